// Small working replacement of Fast Android Networking: a request run on OkHttp in the background,
// parsed with Gson, answered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.io.StringReader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest<T extends ANRequest> {
    private static final int GET = 0, POST = 1, MULTIPART = 2;
    /**
     * A cached pool of daemon threads runs each request at once, unlike the library, which queues
     * requests by Priority, so setPriority changes nothing here.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ANRequest");
        thread.setDaemon(true);
        return thread;
    });

    private final Builder builder;

    private ANRequest(Builder builder) {
        this.builder = builder;
    }

    public <R> void getAsObject(final Class<R> objectClass, final ParsedRequestListener<R> listener) {
        execute(new Delivery() {
            public void parse(String body) throws Exception {
                Gson gson = AndroidNetworking.getParserFactory().gson;
                final R value = gson.getAdapter(objectClass).read(gson.newJsonReader(new StringReader(body)));
                post(() -> listener.onResponse(value));
            }

            public void error(ANError error) {
                listener.onError(error);
            }
        });
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        execute(new Delivery() {
            public void parse(String body) throws Exception {
                final JSONObject value = new JSONObject(body);
                post(() -> listener.onResponse(value));
            }

            public void error(ANError error) {
                listener.onError(error);
            }
        });
    }

    private interface Delivery {
        void parse(String body) throws Exception;

        void error(ANError error);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void execute(final Delivery delivery) {
        EXECUTOR.execute(() -> {
            ANError error;
            OkHttpClient client = builder.okHttpClient != null ? builder.okHttpClient : AndroidNetworking.getClient();
            try (Response response = client.newCall(okHttpRequest()).execute()) {
                String body = response.body() != null ? response.body().string() : "";
                if (response.code() >= 400) {
                    error = new ANError();
                    error.setErrorBody(body);
                    error.setErrorCode(response.code());
                    error.setErrorDetail("responseFromServerError");
                } else {
                    try {
                        delivery.parse(body);
                        return;
                    } catch (Exception e) {
                        error = new ANError(e);
                        error.setErrorDetail("parseError");
                    }
                }
            } catch (Exception e) {
                error = new ANError(e);
                error.setErrorDetail("connectionError");
            }
            final ANError result = error;
            post(() -> delivery.error(result));
        });
    }

    private Request okHttpRequest() {
        HttpUrl.Builder url = HttpUrl.parse(builder.url).newBuilder();
        for (Map.Entry<String, String> entry : builder.query.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Headers.Builder headers = new Headers.Builder();
        try {
            for (Map.Entry<String, String> entry : builder.headers.entrySet()) {
                headers.add(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request.Builder request = new Request.Builder().url(url.build()).headers(headers.build());
        if (builder.method == GET) {
            return request.get().build();
        }
        if (builder.method == POST) {
            FormBody.Builder form = new FormBody.Builder();
            try {
                for (Map.Entry<String, String> entry : builder.body.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return request.post(form.build()).build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        try {
            for (Map.Entry<String, String> entry : builder.multipart.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, List<File>> entry : builder.files.entrySet()) {
                for (File file : entry.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(
                            MediaType.parse(type != null ? type : "application/octet-stream"), file));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request.post(multipart.build()).build();
    }

    public static class Builder {
        final int method;
        final String url;
        final HashMap<String, String> query = new HashMap<>(), headers = new HashMap<>(),
                body = new HashMap<>(), multipart = new HashMap<>();
        final HashMap<String, List<File>> files = new HashMap<>();
        Priority priority = Priority.MEDIUM;
        OkHttpClient okHttpClient;

        Builder(int method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder addQueryParameter(Map<String, String> params) {
            if (params != null) query.putAll(params);
            return this;
        }

        public Builder addHeaders(Map<String, String> params) {
            if (params != null) headers.putAll(params);
            return this;
        }

        public Builder addBodyParameter(Map<String, String> params) {
            if (params != null) body.putAll(params);
            return this;
        }

        public Builder addMultipartParameter(Map<String, String> params) {
            if (params != null) multipart.putAll(params);
            return this;
        }

        public Builder addMultipartFile(Map<String, File> fileMap) {
            if (fileMap != null) {
                for (Map.Entry<String, File> entry : fileMap.entrySet()) {
                    List<File> list = new ArrayList<>();
                    list.add(entry.getValue());
                    addMultipartFileList(entry.getKey(), list);
                }
            }
            return this;
        }

        public Builder addMultipartFileList(String key, List<File> fileList) {
            if (fileList != null) {
                if (!files.containsKey(key)) files.put(key, new ArrayList<>());
                files.get(key).addAll(fileList);
            }
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class GetRequestBuilder extends Builder {
        public GetRequestBuilder(String url) {
            super(GET, url);
        }
    }

    public static class PostRequestBuilder extends Builder {
        public PostRequestBuilder(String url) {
            super(POST, url);
        }
    }

    public static class MultiPartBuilder extends Builder {
        public MultiPartBuilder(String url) {
            super(MULTIPART, url);
        }
    }
}

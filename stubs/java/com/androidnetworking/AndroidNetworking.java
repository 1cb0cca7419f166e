// Small working replacement of Fast Android Networking: entry point (OkHttp for HTTP, Gson for parsing).
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    static OkHttpClient client;
    static GsonParserFactory parserFactory;

    public static void initialize(Context context) {
        initialize(context, new OkHttpClient());
    }

    /**
     * The context is ignored in this stub; only the client is stored.
     */
    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setParserFactory(GsonParserFactory factory) {
        parserFactory = factory;
    }

    public static OkHttpClient getClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static GsonParserFactory getParserFactory() {
        if (parserFactory == null) parserFactory = new GsonParserFactory();
        return parserFactory;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}

/*
 * Wraps each server endpoint in a method that fills a field map, turns it into a request through
 * one of the private builders, and sends it asynchronously. Most calls use buildRequest as a
 * form-encoded POST. File uploads use the two multipart builders with a 30-second read timeout,
 * and getRoute uses a cached GET. Every builder attaches getDefaultHeaders when the request is
 * built, so the logged-in user, locale and device id are read at call time, not when the singleton
 * was created. Most replies are parsed into a model class and passed to a ResponseHandler holding
 * the static progress dialog, which runs its super method and then forwards the result or error to
 * the caller's ParsedRequestListener. Several methods read shared AppController state
 * (selectedRequest, selectedBudget, the logged-in user), so that state must be set before they are
 * called.
 */
package com.go.flet.web;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.go.flet.AppController;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.ActiveCouponsApi;
import com.go.flet.models.AdditionalInformation;
import com.go.flet.models.AppConfigApi;
import com.go.flet.models.BudgetListApi;
import com.go.flet.models.ChatSuggestionListApi;
import com.go.flet.models.MessageListApi;
import com.go.flet.models.NearByFleteApi;
import com.go.flet.models.PackageListApi;
import com.go.flet.models.Request;
import com.go.flet.models.RequestListApi;
import com.go.flet.models.RequestLocation;
import com.go.flet.models.ResponseAddPackage;
import com.go.flet.models.StripeTokenResponse;
import com.go.flet.models.SuccessResponse;
import com.go.flet.models.TypeTransportResponseApi;
import com.go.flet.models.UpdateLocationResponse;
import com.go.flet.models.User;
import com.go.flet.models.UserAddressResponse;
import com.go.flet.models.UserLoginApi;
import com.go.flet.models.VehicleCapacityApi;
import com.go.flet.models.VehiclePricesListApi;
import com.go.flet.models.ViewBudgetApi;
import com.go.flet.models.ViewRequestApi;
import com.go.flet.utils.CommonUtils;
import com.go.flet.utils.Preferences;
import com.kaopiz.kprogresshud.KProgressHUD;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * One shared instance builds every API call. Each call gets the default headers, runs
 * asynchronously, and reports back through the ParsedRequestListener it was given.
 */
public class FleteNetworkHelper {

    /**
     * Log tag; in the shown code only updateRequest writes with it.
     */
    private static final String TAG = "FleteNetworkHelper";

    /**
     * Read timeout, in seconds, given to the OkHttpClient that each multipart builder creates.
     * buildRequest and buildRequestWithCache do not use it.
     */
    public static final int TIMEOUT_SECONDS = 30;
    /**
     * The single shared helper. It is created lazily by getInstance or getInstanceWithoutDialog,
     * whichever runs first, and is then returned by both.
     */
    private static FleteNetworkHelper instance;
    /**
     * Application context captured by the first getInstance or getInstanceWithoutDialog call.
     * updateToken and updateLocation use it when they write to Preferences.
     */
    private Context context;
    /**
     * Static progress dialog that getInstance replaces on every call. Each request method passes
     * its current value into the ResponseHandler it builds, so a handler keeps the dialog that was
     * current when its request started, even if a later getInstance call replaces the field.
     */
    private static KProgressHUD dialog;

    private FleteNetworkHelper() {
    }

    private FleteNetworkHelper(final Context context) {
        this.context = context;
    }


    /**
     * Builds a new header map on every call, so a login or logout between two requests changes the
     * headers of the second one. When no user is logged in, the map has neither "uid" nor
     * "Authorization", and the server only sees the device and locale fields.
     */
    public HashMap<String, String> getDefaultHeaders() {
        Locale current = AppController.getInstance().getResources().getConfiguration().locale;
        // ANDROID_ID from Settings.Secure. It is read again in logOut and updateToken, so all
        // three send the same device_id value.
        String deviceId = Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        HashMap<String, String> params = new HashMap<>();
        // Accept-Language and device_lang both carry the bare language code of the current locale,
        // for example "es" for a Spanish locale, without a country part.
        params.put("Accept-Language", current.getLanguage());
        params.put("app_id", "com.example.user");
        // The version headers are fixed literals rather than values read from the package.
        // updateToken sends the same 51 as app_version, so both places must change together.
        params.put("version_code", String.valueOf(51));
        params.put("version_name", "0.1.51");
        params.put("device_id", deviceId);
        params.put("device_name", CommonUtils.getDeviceName());
        params.put("device_type", "0");
        params.put("device_lang", current.getLanguage());
        // The logged-in user is looked up separately for each of the two headers. Both are added
        // only when a user is present.
        if (AppController.getLoggedInUser()!=null){
            params.put("uid", AppController.getLoggedInUser().getId());
        }
        if (AppController.getLoggedInUser()!=null){
            params.put("Authorization", "Bearer "+AppController.getLoggedInUser().getToken());
        }

        return params;
    }



    /**
     * Builds a multipart upload in which every file in fileList goes under the same part name
     * fileType. For example, three files with fileType "image[]" give three parts all named
     * "image[]", plus one text part for each params entry. A new OkHttpClient is built for each
     * call, carrying only the 30-second read timeout.
     */
    private ANRequest buildMultiFileMultipartRequest(HashMap<String, String> params, String url, String fileType, List<File> fileList) {
        HashMap<String, String> headers = getDefaultHeaders();
        // A separate client is needed here because the read timeout has to be set on the client
        // itself, and only the upload builders set one.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().
                readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();
        return AndroidNetworking.upload(url)
                .addMultipartFileList(fileType, fileList)
                .addHeaders(headers)
                .setOkHttpClient(okHttpClient)
                .addMultipartParameter(params)
                .setPriority(Priority.HIGH)
                .build();
    }

    /**
     * Single-file-per-key upload: each fileHashMap entry becomes a part named by its key, and each
     * params entry becomes a text part. updateProfilePicture is the only shown caller, and it
     * passes an empty params map.
     */
    private ANRequest buildMultipartRequest(HashMap<String, String> params, String url,
                                            HashMap<String, File> fileHashMap) {
        HashMap<String, String> headers = getDefaultHeaders();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().
                readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();
        return AndroidNetworking.upload(url)
                .addMultipartParameter(params)
                .addHeaders(headers)
                .setOkHttpClient(okHttpClient)
                .addMultipartFile(fileHashMap)
                .setPriority(Priority.HIGH)
                .build();
    }

    /**
     * Default builder used by almost every endpoint: a POST whose body is the params map sent as
     * form fields, with the default headers. No client is set here, so none of the timeout or
     * cache settings of the other builders apply.
     */
    private ANRequest buildRequest(HashMap<String, String> params, String url) {
        HashMap<String, String> headers = getDefaultHeaders();
        return AndroidNetworking.post(url)
                .addBodyParameter(params)
                .addHeaders(headers)
                .setPriority(Priority.HIGH)
                .build();
    }

    /**
     * HTTP cache shared by all buildRequestWithCache calls for the lifetime of the process. It is
     * created on the first such call and never replaced.
     */
    private static Cache cache;

    /**
     * GET variant. The params are sent as query parameters rather than in a body, through a
     * client with one HTTP cache kept for the process.
     */
    private ANRequest buildRequestWithCache(HashMap<String, String> params, String url) {
        // The cache lives in the "http-cache" folder under the app's cache directory, so the
        // system may clear it along with other cached files.
        File cacheDir = new File(AppController.getInstance().getCacheDir(), "http-cache");
        // 50 * 1024 * 1024 = 52,428,800 bytes, the largest size the cache may reach on disk.
        int cacheSize = 50 * 1024 * 1024; // 50 MiB
        // The null check keeps a single Cache object on that directory. Each call still builds its
        // own OkHttpClient, but every one of them points at this same cache.
        if (cache == null)
            cache = new Cache(cacheDir, cacheSize);
        HashMap<String, String> headers = getDefaultHeaders();
        return AndroidNetworking.get(url)
                .addQueryParameter(params)
                .addHeaders(headers)
                .setOkHttpClient(new OkHttpClient.Builder().cache(cache).build())
                .setPriority(Priority.HIGH)
                .build();
    }

    /**
     * Each call replaces the shared progress dialog with one built for the given context, but the
     * singleton keeps the application context of the first call. Response handlers created after
     * this call get the new dialog.
     */
    public static FleteNetworkHelper getInstance(Context context) {
        // The dialog is built for the caller's context, which may be an Activity, and replaces the
        // previous one even when the singleton already exists. This is why every call through
        // getInstance shows a dialog.
        dialog = CommonUtils.getProgressDialog(context);
        // show() is called only when the new dialog is not already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Once created, the instance is reused. A later context passed here only changes the
        // dialog, never the stored context field.
        if (instance != null) {
            return instance;
        }
        // Only the application context is kept, so the long-lived singleton does not hold on to
        // the Activity that first asked for it.
        instance = new FleteNetworkHelper(context.getApplicationContext());
        return instance;
    }

    /**
     * Same instance as getInstance, but the dialog field is left unchanged. Handlers built after
     * this call therefore get whatever dialog the last getInstance call left, or null if
     * getInstance has never run.
     */
    public static FleteNetworkHelper getInstanceWithoutDialog(Context context) {
        if (instance != null) {
            return instance;
        }
        instance = new FleteNetworkHelper(context.getApplicationContext());
        return instance;
    }


    /**
     * Sends the credentials with a fixed user_type to URL_LOGIN. The whole parsed UserLoginApi,
     * not just its inner payload, is passed to the listener.
     */
    public void login(boolean phone, String emailOrPhone, String password, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        // When phone is false, the value is sent under "email". When it is true, the value is sent
        // under "phone".
        if (!phone) {
            params.put("email", emailOrPhone);
        } else {
            params.put("phone", emailOrPhone);
        }
        // user_type is the same literal "0" sent by authenticate, signUp, forgetPassword and
        // verifyOtp.
        params.put("user_type", "0");
        params.put("password", password);
        ANRequest loginRequest = buildRequest(params, WebConstants.getInstance().URL_LOGIN);
        // In this pattern, repeated by most methods below, the handler is built with the current
        // dialog. Each callback first runs the ResponseHandler super method and then forwards the
        // same object or error to completeListener.
        loginRequest.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Token-based sign-in: sends the provider's id_token and the provider name to URL_AUTH, and
     * returns the whole UserLoginApi, just as login does.
     */
    public void authenticate(String idToken, String authProvider, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_token", idToken);
        params.put("user_type", "0");
        // device_type goes in the body here as well as in the default headers, with the same "0"
        // value in both.
        params.put("device_type", "0");
        params.put("auth_provider", authProvider);
        ANRequest authenticateRequest = buildRequest(params, WebConstants.getInstance().URL_AUTH);
        authenticateRequest.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    public void authenticateWithEmailAndPhone(String idToken, String authProvider,
                                              String email, String phone, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_token", idToken);
        params.put("user_type", "0");
        params.put("device_type", "0");
        params.put("auth_provider", authProvider);
        // TextUtils.isEmpty treats both null and "" as empty, so neither ever reaches the body as
        // a blank field.
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        ANRequest authenticateRequest = buildRequest(params, WebConstants.getInstance().URL_AUTH);
        authenticateRequest.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Registers an account from the User's fields plus the plain password. The result is returned
     * as a UserLoginApi, the same model login uses.
     */
    public void signUp(User user, String password, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", user.getFullName());
        params.put("email", user.getEmail());
        params.put("phone", user.getPhone());
        params.put("password", password);
        params.put("id_code", user.getIdCode());
        params.put("country_code", user.getCountryCode());
        params.put("user_type", "0");
        ANRequest signUpRequest = buildRequest(params, WebConstants.getInstance().URL_SIGN_UP);
        signUpRequest.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Uses the same endpoint as signUp but sends is_phone and omits country_code. All other fields
     * are read from the User in the same way.
     */
    public void phoneSignUp(User user, String password, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", user.getFullName());
        params.put("email", user.getEmail());
        params.put("phone", user.getPhone());
        params.put("password", password);
        params.put("id_code", user.getIdCode());
        params.put("user_type", "0");
        // String.valueOf(true) sends the text "true".
        params.put("is_phone", String.valueOf(true));
        ANRequest signUpRequest = buildRequest(params, WebConstants.getInstance().URL_SIGN_UP);
        signUpRequest.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Sends only the email and user_type to URL_FORGOT_PASSWORD. The listener gets the whole
     * SuccessResponse, whatever its status.
     */
    public void forgetPassword(String email, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("user_type", "0");
        ANRequest forgetPasswordRequest = buildRequest(params, WebConstants.getInstance().URL_FORGOT_PASSWORD);
        forgetPasswordRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * The body names no user. Any user identity can only come from the uid and Authorization
     * headers, which exist only while someone is logged in.
     */
    public void changePassword(String oldPassword, String newPassword, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        ANRequest changePasswordRequest = buildRequest(params, WebConstants.getInstance().URL_CHANGE_PASSWORD);
        changePasswordRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Requests budgets with a fixed status "0". Unlike most methods, it unwraps the reply and
     * passes only response.getResponse() to the listener.
     */
    public void getBudgetList(final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "0");
        ANRequest budgetListRequest = buildRequest(params, WebConstants.getInstance().URL_BUDGET_LIST);
        budgetListRequest.getAsObject(BudgetListApi.class, new ResponseHandler<BudgetListApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(BudgetListApi response) {
                super.onResponse(response);
                // The listener receives the inner payload, so callers must expect that type rather
                // than BudgetListApi.
                completeListener.onResponse(response.getResponse());
            }
        });
    }

    /**
     * Fetches one budget by id and passes only its inner payload on.
     */
    public void viewBudget(String budgetId, final ParsedRequestListener completeListener) {
        // With no logged-in user the method returns at once: no request is sent and the listener
        // is never called.
        if (AppController.getLoggedInUser() == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("budget_id", budgetId);
        ANRequest viewBudgetRequest = buildRequest(params, WebConstants.getInstance().URL_VIEW_BUDGET);
        viewBudgetRequest.getAsObject(ViewBudgetApi.class, new ResponseHandler<ViewBudgetApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(ViewBudgetApi response) {
                super.onResponse(response);
                // When the reply's status is false, neither listener method is called. Only a
                // successful status produces a callback with the payload.
                if (response.isStatus()) {
                    completeListener.onResponse(response.getResponse());
                }
            }
        });
    }

    /**
     * Convenience form that passes page 0, so the paged overload sends no page or limit and asks
     * for the full list.
     */
    public void getMyRequestList(final ParsedRequestListener completeListener) {
        getMyRequestList(0, 0, completeListener);
    }

    /** Asks one page of limit requests when page is 1 or more; page 0 asks the whole list. */
    public void getMyRequestList(long page, long limit, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        // Reads the logged-in user three times and dereferences it, so a user must be logged in
        // before this is called. Latitude and longitude are sent exactly as stored on the user,
        // with no fallback.
        params.put("uid", AppController.getLoggedInUser().getId());
        params.put("is_accepted", "0");
        params.put("latitude", AppController.getLoggedInUser().getLatitude());
        params.put("longitude", AppController.getLoggedInUser().getLongitude());
        // Only a positive page adds paging fields. Page 2 with limit 10 sends "page"="2" and
        // "limit"="10". Page 0 or a negative page sends neither, and limit is then ignored.
        if (page > 0) {
            params.put("page", String.valueOf(page));
            params.put("limit", String.valueOf(limit));
        }
        ANRequest myRequestListRequest = buildRequest(params, WebConstants.getInstance().URL_REQUEST_LIST);
        myRequestListRequest.getAsObject(RequestListApi.class, new ResponseHandler<RequestListApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(RequestListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Asks the same list endpoint as getMyRequestList but with is_accepted "1". Like it, it
     * dereferences the logged-in user, so a user must be present.
     */
    public void getRequestList(boolean byDate, final ParsedRequestListener completeListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", AppController.getLoggedInUser().getId());
        params.put("is_accepted", "1");
        // The flag is inverted on the way out: byDate true sends "0" and byDate false sends "1".
        params.put("date_search", byDate ? "0" : "1");
        // Each coordinate falls back to the last position stored by updateLocation in
        // AppController when the user's own value is null or empty. For example, a user latitude
        // of "" with AppController.latitude 10.5 sends "10.5". The explicit null check is also
        // covered by TextUtils.isEmpty.
        params.put("latitude", AppController.getLoggedInUser().getLatitude() != null &&
                !TextUtils.isEmpty(AppController.getLoggedInUser().getLatitude()) ? AppController.getLoggedInUser().getLatitude() : String.valueOf(AppController.latitude));
        params.put("longitude", AppController.getLoggedInUser().getLongitude() != null && !TextUtils.isEmpty(AppController.getLoggedInUser().getLongitude())
                ? AppController.getLoggedInUser().getLongitude() : String.valueOf(AppController.longitude));
        ANRequest requestListRequest = buildRequest(params, WebConstants.getInstance().URL_REQUEST_LIST);
        requestListRequest.getAsObject(RequestListApi.class, new ResponseHandler<RequestListApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(RequestListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Builds its own GET with only the default headers and no parameters. It does not go through
     * buildRequestWithCache, so this call uses no cache client.
     */
    public void getActiveCoupons(final ParsedRequestListener completeListener) {

        HashMap<String, String> headers = getDefaultHeaders();
        ANRequest request = AndroidNetworking.get(WebConstants.getInstance().URL_COUPONS_ACTIVE)
                .addHeaders(headers)
                .setPriority(Priority.HIGH)
                .build();

        request.getAsObject(ActiveCouponsApi.class, new ResponseHandler<ActiveCouponsApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(ActiveCouponsApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Fetches one request by id. Like viewBudget, it does nothing without a logged-in user and
     * forwards only the inner payload.
     */
    public void viewRequest(String requestId, final ParsedRequestListener completeListener) {
        if (AppController.getLoggedInUser() == null) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        ANRequest viewRequestRequest = buildRequest(params, WebConstants.getInstance().URL_VIEW_REQUEST);
        viewRequestRequest.getAsObject(ViewRequestApi.class, new ResponseHandler<ViewRequestApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(ViewRequestApi response) {
                super.onResponse(response);
                // A false status leaves the listener without any callback, just as in viewBudget.
                if (response.isStatus()) {
                    completeListener.onResponse(response.getResponse());
                }
            }
        });
    }

    /**
     * Looks up any user by the given uid and returns the whole UserLoginApi, the same model that
     * login and signUp use.
     */
    public void viewProfile(final String uid, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        ANRequest viewProfileRequest = buildRequest(params, WebConstants.getInstance().URL_VIEW_PROFILE);
        viewProfileRequest.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Acts on AppController.selectedBudget, which must be set, and must carry its request, before
     * this is called.
     */
    public void acceptBudget(final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        // Both ids come from the shared selection, so the budget and request sent always belong
        // together.
        params.put("budget_id", AppController.selectedBudget.getId());
        params.put("request_id", AppController.selectedBudget.getRequest().getId());
        ANRequest acceptBudgetRequest = buildRequest(params, WebConstants.getInstance().URL_BUDGET_ACCEPT);
        acceptBudgetRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Needs only the budget id of AppController.selectedBudget. Unlike acceptBudget, it does not
     * read the budget's request.
     */
    public void rejectBudget(final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("budget_id", AppController.selectedBudget.getId());
        ANRequest rejectBudgetRequest = buildRequest(params, WebConstants.getInstance().URL_BUDGET_REJECT);
        rejectBudgetRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Marks AppController.selectedRequest as published by sending its id with published "1". That
     * request must already have a server id.
     */
    public void publishRequest(boolean compress, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", AppController.selectedRequest.getId());
        params.put("published", "1");
        ANRequest publishRequestRequest = buildRequest(params, WebConstants.getInstance().URL_PUBLISH_REQUEST);
        publishRequestRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Creates a request on the server from AppController.selectedRequest, using its date, first
     * location and transport name.
     */
    public void addRequest(final ParsedRequestListener completeListener) {
        Request request = AppController.selectedRequest;
        // The sticky event is posted before any field is read or the request is sent, so it goes
        // out even if the request later fails or a field access throws.
        GlobalBus.getBus().postSticky(new EventRequestSelected(request));
        // Only the first RequestLocation is sent. An empty location list throws at get(0) before
        // any request is built.
        RequestLocation requestLocation = request.getRequestLocation().get(0);

        HashMap<String, String> params = new HashMap<>();
        params.put("date_time", request.getDateTime());
        params.put("start_location", requestLocation.getStartLocation());
        params.put("end_location", requestLocation.getEndLocation());
        params.put("start_longitude", requestLocation.getStartLongitude());
        params.put("start_latitude", requestLocation.getStartLatitude());
        params.put("end_longitude", requestLocation.getEndLongitude());
        params.put("end_latitude", requestLocation.getEndLatitude());
        params.put("start_full_address", requestLocation.getStartFullAddress());
        params.put("end_full_address", requestLocation.getEndFullAddress());
        // type_of_delivery is the transport model's name, so the request must have a transport
        // model set.
        params.put("type_of_delivery", request.getTransportModel().getTransportName());
        ANRequest addRequestRequest = buildRequest(params, WebConstants.getInstance().URL_ADD_REQUEST);
        addRequestRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Variant of addRequest for a request with no chosen date. It also sends both countries, a
     * fixed capacity and the contact data from additionalInformation, which must not be null.
     */
    public void addRequestWithoutDate(AdditionalInformation additionalInformation, final ParsedRequestListener completeListener) {
        Request request = AppController.selectedRequest;
        GlobalBus.getBus().postSticky(new EventRequestSelected(request));
        RequestLocation requestLocation = request.getRequestLocation().get(0);

        HashMap<String, String> params = new HashMap<>();
        // The literal "pending_date" stands in the date_time field in place of a real date.
        params.put("date_time", "pending_date");
        params.put("start_location", requestLocation.getStartLocation());
        params.put("end_location", requestLocation.getEndLocation());
        params.put("start_longitude", requestLocation.getStartLongitude());
        params.put("start_latitude", requestLocation.getStartLatitude());
        params.put("end_longitude", requestLocation.getEndLongitude());
        params.put("end_latitude", requestLocation.getEndLatitude());
        params.put("start_full_address", requestLocation.getStartFullAddress());
        params.put("end_full_address", requestLocation.getEndFullAddress());
        // required_capacity is always "1" here, and updateRequest sends the same value.
        params.put("required_capacity", "1");
        params.put("start_country", requestLocation.getStartCountry());
        params.put("end_country", requestLocation.getEndCountry());
        params.put("type_of_delivery", request.getTransportModel().getTransportName());
        // These six contact fields match those sent later by updateRequestAdditionalInfo.
        params.put("location_info", additionalInformation.getLocationInformation());
        params.put("location_zipcode", additionalInformation.getLocationZipCode());
        params.put("contact_name", additionalInformation.getContactName());
        params.put("contact_document_number", additionalInformation.getContactDocumentNumber());
        params.put("contact_email", additionalInformation.getContactEmail());
        params.put("contact_phone", additionalInformation.getContactPhone());
        ANRequest addRequestRequest = buildRequest(params, WebConstants.getInstance().URL_ADD_REQUEST);
        addRequestRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }


    /**
     * Uploads the images of AppController.selectedRequest. Each name in getImageFileNames is
     * looked up under request_images in the app cache directory.
     */
    public void addRequestImages(final ParsedRequestListener completeListener) {
        Request request = AppController.selectedRequest;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("request_id", request.getId());
        request.getImages();
        List<File> fileList = new ArrayList<File>();
        // For example, names ["a.jpg", "b.jpg"] give <cacheDir>/request_images/a.jpg and
        // <cacheDir>/request_images/b.jpg. An empty name list sends a multipart body holding only
        // request_id.
        for (int i = 0; i < request.getImageFileNames().size(); i++) {
            File file = new File((AppController.getInstance().getCacheDir().getPath() +
                    "/request_images/" + request.getImageFileNames().get(i)));

            // Each path is turned into a file Uri and resolved back through
            // CommonUtils.getRealPathFromUri, and the result is the file that gets uploaded.
            fileList.add(new File(CommonUtils.getRealPathFromUri(Uri.fromFile(file))));
        }
        // All images share the part name "image[]", and request_id travels as a text part. This
        // upload uses the builder with the 30-second read timeout.
        ANRequest addRequestImageRequest = buildMultiFileMultipartRequest(params,
                WebConstants.getInstance().URL_ADD_REQUEST_IMAGES, "image[]", fileList);
        addRequestImageRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Attaches packages to the given request. packageId is sent as-is under "packages", and the
     * whole ResponseAddPackage is returned.
     */
    public void addRequestPackage(Request request, String packageId,
                                  boolean isInstantRequest, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("request_id", request.getId());
        params.put("packages", packageId);
        // shouldSave is the text "true" or "false", taken from isInstantRequest.
        params.put("shouldSave", String.valueOf(isInstantRequest));
        ANRequest addRequestPackageRequest = buildRequest(params, WebConstants.getInstance().URL_UPDATE_REQUEST_PACKAGES);
        addRequestPackageRequest.getAsObject(ResponseAddPackage.class, new ResponseHandler<ResponseAddPackage>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(ResponseAddPackage response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }
    /**
     * Sends the same fields to the same endpoint as addRequestPackage and forwards the reply in
     * the same way.
     */
    public void addRequestPackages(Request request, String packageId,
                                  boolean isInstantRequest, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("request_id", request.getId());
        params.put("packages", packageId);
        params.put("shouldSave", String.valueOf(isInstantRequest));
        ANRequest addRequestPackageRequest = buildRequest(params, WebConstants.getInstance().URL_UPDATE_REQUEST_PACKAGES);
        addRequestPackageRequest.getAsObject(ResponseAddPackage.class, new ResponseHandler<ResponseAddPackage>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(ResponseAddPackage response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Sends only the transport and destination fields of AppController.selectedRequest to the same
     * update endpoint that updateRequest uses, and no other request field.
     */
    public void updateRequestTransport(final ParsedRequestListener completeListener) {
        Request request = AppController.selectedRequest;
        HashMap<String, String> params = new HashMap<String, String>();
        // The first location entry is taken without a check, so the selected request needs at
        // least one location.
        RequestLocation requestLocation = request.getRequestLocation().get(0);
        params.put("request_id", request.getId());
        params.put("type_of_delivery", request.getTransportModel().getTransportName());
        params.put("start_country", requestLocation.getStartCountry());
        params.put("end_country", requestLocation.getEndCountry());
        params.put("end_longitude", requestLocation.getEndLongitude());
        params.put("end_latitude", requestLocation.getEndLatitude());
        ANRequest updateRequestRequest = buildRequest(params, WebConstants.getInstance().URL_UPDATE_REQUEST);
        updateRequestRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Asks package rates for the route and transport of AppController.selectedRequest. Only
     * destination coordinates and both countries are sent, not the start point.
     */
    public void getPackagePrices(final ParsedRequestListener completeListener) {
        Request request = AppController.selectedRequest;
        // This sticky post comes first, so subscribers get the selected request even if the rate
        // call fails.
        GlobalBus.getBus().postSticky(new EventRequestSelected(request));
        RequestLocation requestLocation = request.getRequestLocation().get(0);

        HashMap<String, String> params = new HashMap<>();
        params.put("start_country", requestLocation.getStartCountry());
        params.put("end_country", requestLocation.getEndCountry());
        params.put("end_latitude", requestLocation.getEndLatitude());
        params.put("end_longitude", requestLocation.getEndLongitude());
        params.put("type_of_delivery", request.getTransportModel().getTransportName());
        ANRequest packageListRequest = buildRequest(params, WebConstants.getInstance().URL_GET_PACKAGE_RATE);
        packageListRequest.getAsObject(PackageListApi.class, new ResponseHandler<PackageListApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(PackageListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Claims a coupon for the logged-in user. This call skips ResponseHandler, so no dialog is
     * passed along with it.
     */
    public void couponClaim(String couponCode,final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("coupon_code", couponCode);
        // Dereferences the logged-in user, so someone must be logged in.
        params.put("user_id", AppController.getLoggedInUser().getId());
        ANRequest couponClaimRequest = buildRequest(params, WebConstants.getInstance().URL_COUPON_CLAIM);
        // The reply is not mapped to a model: the listener gets the raw JSONObject on success and
        // the ANError on failure.
        couponClaimRequest.getAsJSONObject(new JSONObjectRequestListener() {
             @Override
            public void onError(ANError error) {
                completeListener.onError(error);
            }

            @Override
            public void onResponse(JSONObject response) {
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Builds a partial update from whatever the given Request holds: most fields are added only
     * when present, so a value left null is not sent. For example, a request with id "r1", no
     * date, an empty location list, no coupon and not instant sends request_id,
     * articles_electronic, required_capacity "1" and request_type "0", plus any other non-null
     * field.
     */
    public void updateRequest(Request request, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Without an id, the body names no request_id at all.
        if (request.getId() != null) {
            params.put("request_id", request.getId());
        }

        // An empty date string is skipped in the same way as a null date.
        if (request.getDateTime() != null && !request.getDateTime().isEmpty()) {
            params.put("date_time", request.getDateTime());
        }

        // Location fields come only from the first entry, and each is sent only if it is non-null.
        // A null or empty list sends no location data.
        if (request.getRequestLocation() != null && !request.getRequestLocation().isEmpty()) {
            RequestLocation requestLocation = request.getRequestLocation().get(0);
            if (requestLocation.getStartLocation() != null) {
                params.put("start_location", requestLocation.getStartLocation());
            }
            if (requestLocation.getEndLocation() != null) {
                params.put("end_location", requestLocation.getEndLocation());
            }
            if (requestLocation.getStartLongitude() != null) {
                params.put("start_longitude", requestLocation.getStartLongitude());
            }
            if (requestLocation.getStartLatitude() != null) {
                params.put("start_latitude", requestLocation.getStartLatitude());
            }
            if (requestLocation.getEndLongitude() != null) {
                params.put("end_longitude", requestLocation.getEndLongitude());
            }
            if (requestLocation.getEndLatitude() != null) {
                params.put("end_latitude", requestLocation.getEndLatitude());
            }
            if (requestLocation.getStartFullAddress() != null) {
                params.put("start_full_address", requestLocation.getStartFullAddress());
            }
            if (requestLocation.getEndFullAddress() != null) {
                params.put("end_full_address", requestLocation.getEndFullAddress());
            }
            if (requestLocation.getStartCountry() != null) {
                params.put("start_country", requestLocation.getStartCountry());
            }
            if (requestLocation.getEndCountry() != null) {
                params.put("end_country", requestLocation.getEndCountry());
            }
        }

        if (request.getRequestNotes()!=null){
            params.put("request_notes",request.getRequestNotes());
        }
        if (request.getEmployeeCount()!=null){
            params.put("employee_count",request.getEmployeeCount());
        }

        if (request.getTransportModel() != null && request.getTransportModel().getTransportName() != null) {
            params.put("type_of_delivery", request.getTransportModel().getTransportName());
        }
        // Always sent, as the String.valueOf text of the request's value.
        params.put("articles_electronic", String.valueOf(request.getArticleElectronic()));
        // A coupon code of "" is left out, so this update cannot clear a coupon by sending an
        // empty code.
        if (request.getCouponCode() != null && !request.getCouponCode().isEmpty()) {
            params.put("coupon_code", request.getCouponCode());
        }
        // status is sent only when getRequestStatus() is true and a status value exists. Otherwise
        // any status on the request is not sent.
        if (request.getRequestStatus() && request.getStatus() != null) {
            params.put("status", request.getStatus());
        }
        if (request.getShipmentPrice() != null) {
            params.put("price", request.getShipmentPrice());
        }

        // required_capacity and request_type are always sent, whatever the request holds.
        params.put("required_capacity", "1");
        if (request.isInstantRequest()) {
            params.put("request_type", "2");  // when instant request
        } else {
            params.put("request_type", "0");  // when normal request
        }
        Log.e(TAG,"params-->"+params);
        ANRequest updateRequestRequest = buildRequest(params, WebConstants.getInstance().URL_UPDATE_REQUEST);
        updateRequestRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Sends the contact and location details of an existing request, by id, to the separate
     * additional-info endpoint.
     */
    public void updateRequestAdditionalInfo(String requestId, AdditionalInformation additionalInformation,
                                            final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("location_info", additionalInformation.getLocationInformation());
        params.put("location_zipcode", additionalInformation.getLocationZipCode());
        params.put("contact_name", additionalInformation.getContactName());
        params.put("contact_document_number", additionalInformation.getContactDocumentNumber());
        params.put("contact_email", additionalInformation.getContactEmail());
        params.put("contact_phone", additionalInformation.getContactPhone());
        ANRequest updateRequestRequest = buildRequest(params, WebConstants.getInstance().URL_UPDATE_ADDITIONAL_REQUEST);
        updateRequestRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Sends a package approval or rejection for a request. The int status is sent as decimal text,
     * for example 1 becomes "1".
     */
    public void approveRejectRequestPackageNotify(String requestId, int status,
                                                  final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("request_id", requestId);
        // The numeric status is passed straight through with no check of its range.
        params.put("status", String.valueOf(status));
        ANRequest approveRejectPackageRequest = buildRequest(params, WebConstants.getInstance().URL_APPROVE_PACKAGE);
        approveRejectPackageRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Asks chat suggestion templates for a fixed category_id "1" in the current locale's language,
     * the same language code the default headers send.
     */
    public void getSuggestionList(final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        Locale current = AppController.getInstance().getResources().getConfiguration().locale;
        params.put("category_id", "1");
        params.put("lang", current.getLanguage());
        ANRequest suggestionListRequest = buildRequest(params, WebConstants.getInstance().URL_TEMPLATE_LIST);
        suggestionListRequest.getAsObject(ChatSuggestionListApi.class, new ResponseHandler<ChatSuggestionListApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(ChatSuggestionListApi response) {
                super.onResponse(response);
                // Only the inner payload reaches the listener, not the ChatSuggestionListApi
                // wrapper.
                completeListener.onResponse(response.getResponse());
            }
        });
    }

    /**
     * Deletes a request by id. Without a logged-in user it returns at once and sends nothing.
     */
    public void deleteRequest(final String requestId,final ParsedRequestListener completeListener) {
        if (AppController.getLoggedInUser() == null) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        ANRequest deleteRequestRequest = buildRequest(params, WebConstants.getInstance().URL_DELETE_REQUEST);
        deleteRequestRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                // A reply with a false status produces no callback at all.
                if (response.isStatus()) {
                    completeListener.onResponse(response);
                }
            }
        });
    }

    /**
     * On success only the "response" string is passed on. An error, or a reply without that key,
     * goes to the listener's onError.
     */
    public void getRoute(String requestId, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        // This is the only caller of the cached GET builder, so route replies may come from the
        // disk cache, with request_id sent as a query parameter.
        ANRequest routeRequest = buildRequestWithCache(params, WebConstants.getInstance().URL_GET_REQUEST_ROUTE);
        routeRequest.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError error) {
                completeListener.onError(error);
            }

            @Override
            public void onResponse(JSONObject response) {
                // response.getString throws when the "response" key is absent or null, and the
                // catch turns that into an ANError. An exception thrown by the listener's own
                // onResponse is also caught here and passed to its onError.
                try {
                    String content = response.getString("response");
                    completeListener.onResponse(content);
                } catch (Exception e) {
                    // The failure is wrapped so that callers see a single error type both for
                    // network errors and for a reply in an unexpected shape.
                    completeListener.onError(new ANError(e));
                }
            }
        });
    }

    /**
     * Tells the server to drop this device by sending its ANDROID_ID. Only the server reply
     * reaches the listener.
     */
    public void logOut(final ParsedRequestListener completeListener) {
        // With no logged-in user this returns without sending anything, and completeListener is
        // never called.
        if (AppController.getLoggedInUser() == null) return;
        // This is the same device id that getDefaultHeaders sends as device_id.
        String deviceId = Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", deviceId);
        ANRequest logoutRequest = buildRequest(params, WebConstants.getInstance().URL_LOGOUT);
        logoutRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Registers the push token together with device details. It takes no listener, so the caller
     * learns nothing of success or failure.
     */
    public void updateToken(final String fcmToken) {
        if (AppController.getLoggedInUser() == null) return;
        String deviceId = Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Kept in a final local because the handler below reads the same language when it saves
        // it.
        final Locale current = AppController.getInstance().getResources().getConfiguration().locale;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", fcmToken);
        params.put("device_id", deviceId);
        params.put("device_name", CommonUtils.getDeviceName());
        params.put("device_type", "0");
        params.put("device_lang", current.getLanguage());
        // This 51 must match the version_code literal in getDefaultHeaders.
        params.put("app_version", String.valueOf(51));
        ANRequest updateTokenRequest = buildRequest(params, WebConstants.getInstance().URL_UPDATE_TOKEN);
        updateTokenRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                // The token and language are saved only after a successful status. After a
                // failure, neither stored value changes.
                if (response.isStatus()) {
                    Preferences.getInstance().put(context, "token", fcmToken);
                    Preferences.getGlobalInstance().put(context, "device_lang",
                            current.getLanguage());
                }
            }
        });
    }

    /**
     * Sends the full profile from the User object, including every address field, and forwards the
     * whole SuccessResponse.
     */
    public void updateProfile(User user, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", user.getFullName());
        params.put("email", user.getEmail());
        params.put("phone", user.getPhone());
        params.put("country", user.getCountry());
        params.put("state", user.getState());
        params.put("municipality", user.getMunicipality());
        params.put("sector", user.getSector());
        params.put("street", user.getStreet());
        params.put("home_building", user.getHome_building());
        params.put("flat", user.getFlat());
        params.put("portal_zone", user.getPortal_zone());
        params.put("id_code", user.getIdCode());
        ANRequest updateProfileRequest = buildRequest(params, WebConstants.getInstance().URL_UPDATE_PROFILE);
        updateProfileRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Records the device position for the app and, when a user is logged in, for the server. No
     * listener is taken.
     */
    public void updateLocation(double longitude, double latitude, double alt) {
        // The shared coordinates are stored before the login check, so they are kept even when
        // nobody is logged in. getRequestList falls back to them.
        AppController.latitude = latitude;
        AppController.longitude = longitude;
        // Past this point a logged-in user is required. Without one, only the AppController values
        // above change.
        if (AppController.getLoggedInUser() == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("altitude", String.valueOf(alt));
        ANRequest updateLocationRequest = buildRequest(params, WebConstants.getInstance().URL_UPDATE_LOCATION);
        updateLocationRequest.getAsObject(UpdateLocationResponse.class, new ResponseHandler<UpdateLocationResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
            }

            @Override
            public void onResponse(UpdateLocationResponse response) {
                // Only a true status copies the sent coordinates onto the cached user. The user is
                // read again here because it may have logged out since the request started.
                if (response.isStatus()) {
                    User user = AppController.getLoggedInUser();
                    if (user != null) {
                        user.setLatitude(String.valueOf(latitude));
                        user.setLongitude(String.valueOf(longitude));
                        user.setAltitude(String.valueOf(alt));
                        // The updated user is saved under the "user" key as its toString() form,
                        // so a later read of that key sees the new coordinates.
                        Preferences.getInstance().put(context, "user", user.toString());
                    }
                }
                // Unlike the other handlers, the super call runs after the local update rather
                // than before it.
                super.onResponse(response);
            }
        });
    }

    /**
     * Uploads one picture as the "profile_pic" part with no text fields. This uses the single-file
     * multipart builder and its 30-second read timeout.
     */
    public void updateProfilePicture(Uri profilePic, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, File> fileHashMap = new HashMap<>();
        // The Uri is resolved to a file path first, and the File built from that path is what gets
        // uploaded.
        File file = new File(CommonUtils.getRealPathFromUri(profilePic));
        fileHashMap.put("profile_pic", file);
        ANRequest uploadRequest = buildMultipartRequest(params, WebConstants.getInstance().URL_UPDATE_PROFILE_PIC, fileHashMap);
        uploadRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Asks the server to send a one-time code to the given email. The whole SuccessResponse
     * reaches the listener.
     */
    public void sendOtp(String email, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        ANRequest sendOtpRequest = buildRequest(params, WebConstants.getInstance().URL_GET_OTP);
        sendOtpRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Checks the code that the user typed for this email, sent together with the fixed user_type.
     */
    public void verifyOtp(String email, String otp, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("otp", otp);
        params.put("user_type", "0");
        ANRequest verifyOtpRequest = buildRequest(params, WebConstants.getInstance().URL_VERIFY_OTP);
        verifyOtpRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Sets a request's status to the string given in type, passed through unchanged.
     */
    public void updateStatus(String requestId, String type, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("status", type);
        ANRequest updateStatusRequest = buildRequest(params, WebConstants.getInstance().URL_UPDATE_STATUS);
        updateStatusRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Posts a rating for user uid on one request. The review argument is sent under "rating".
     */
    public void rateUser(String uid, String requestId, String review, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("rating", review);
        // Reads the logged-in user's name, so a user must be logged in or this line throws.
        params.put("review_comment", AppController.getLoggedInUser().getFullName());
        params.put("request_id", requestId);
        ANRequest addReviewRequest = buildRequest(params, WebConstants.getInstance().URL_ADD_REVIEW);
        addReviewRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Sends a chat message with no listener, so neither failure nor success reaches the caller. It
     * does nothing without a logged-in user.
     */
    public void sendMessage(String toUid, String requestId, String message) {
        if (AppController.getLoggedInUser() == null) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("to_uid", toUid);
        params.put("text", message);
        params.put("request_id", requestId);
        ANRequest sendMessageRequest = buildRequest(params, WebConstants.getInstance().URL_MESSAGE_SEND);
        sendMessageRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
            }
        });
    }

    /**
     * Loads the messages with one user on one request. Only the inner payload is passed on.
     */
    public void getMessageList(String toUid, String requestId, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("to_uid", toUid);
        params.put("request_id", requestId);
        ANRequest messageListRequest = buildRequest(params, WebConstants.getInstance().URL_MESSAGE_LIST);
        messageListRequest.getAsObject(MessageListApi.class, new ResponseHandler<MessageListApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(MessageListApi response) {
                super.onResponse(response);
                // Callers receive the inner list payload rather than MessageListApi.
                completeListener.onResponse(response.getResponse());
            }
        });
    }

    /**
     * Asks several configuration values in one call. The keys are joined with commas into a single
     * "key" field, so ["a", "b"] becomes "a,b".
     */
    public void getConfiguration(List<String> configParams, final ParsedRequestListener completeListener) {

        HashMap<String, String> params = new HashMap<>();
        // A key that itself contains a comma would be split apart by this joining.
        params.put("key", TextUtils.join(",", configParams));
        ANRequest configRequest = buildRequest(params, WebConstants.getInstance().URL_GET_CONFIG);
        configRequest.getAsObject(AppConfigApi.class, new ResponseHandler<AppConfigApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(AppConfigApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }


    /**
     * Same joining and reply model as getConfiguration, but posted to the types-of-shipping config
     * endpoint.
     */
    public void getConfigurationTypesShipping(List<String> configParams, final ParsedRequestListener completeListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("key", TextUtils.join(",", configParams));
        ANRequest configRequest = buildRequest(params, WebConstants.getInstance().URL_GET_CONFIG_TYPES_SHIPPING);
        configRequest.getAsObject(AppConfigApi.class, new ResponseHandler<AppConfigApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(AppConfigApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }


    /**
     * Asks for a payment token tied to a request. A reply with a false status is dropped, and the
     * listener gets no callback for it.
     */
    public void getStripeToken(String requestId, final ParsedRequestListener completeListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        ANRequest stripeTokenRequest = buildRequest(params, WebConstants.getInstance().URL_STRIPE_TOKEN);
        stripeTokenRequest.getAsObject(StripeTokenResponse.class, new ResponseHandler<StripeTokenResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);

                Log.i("**stripe","Ok");
                completeListener.onError(error);
            }

            @Override
            public void onResponse(StripeTokenResponse response) {
                super.onResponse(response);
                // Only a successful reply reaches the listener, and it receives the whole
                // StripeTokenResponse.
                if (response.isStatus()) {
                    completeListener.onResponse(response);
                }
            }
        });
    }

    /**
     * Asks which transport types serve the countries of AppController.selectedRequest. Like
     * addRequest, it first posts that request as a sticky event.
     */
    public void getTypeTransportByService(final ParsedRequestListener completeListener) {
        Request request = AppController.selectedRequest;
        GlobalBus.getBus().postSticky(new EventRequestSelected(request));
        RequestLocation requestLocation = request.getRequestLocation().get(0);

        HashMap<String, String> params = new HashMap<>();
        // Only the two countries of the first location are sent, and no coordinates.
        params.put("start_country", requestLocation.getStartCountry());
        params.put("end_country", requestLocation.getEndCountry());
        ANRequest typeTransportListRequest = buildRequest(params, WebConstants.getInstance().URL_GET_TYPE_TRANSPORT_SERVICE);
        typeTransportListRequest.getAsObject(TypeTransportResponseApi.class, new ResponseHandler<TypeTransportResponseApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(TypeTransportResponseApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Fetches the saved addresses of the current user.
     */
    public void getUserAddress(final ParsedRequestListener completeListener) {

        HashMap<String, String> params = new HashMap<>();
        // The body is an empty map, so the user can only be identified by the uid and
        // Authorization headers, which exist only while someone is logged in.
        ANRequest userAddressRequest = buildRequest(params, WebConstants.getInstance().URL_USER_ADDRESSES);
        userAddressRequest.getAsObject(UserAddressResponse.class, new ResponseHandler<UserAddressResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(UserAddressResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Records the terms as accepted with a fixed status "1". The user is identified only by the
     * headers.
     */
    public void acceptTerms(final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "1");
        ANRequest termRequest = buildRequest(params, WebConstants.getInstance().URL_UPDATE_TERMS_STATUS);
        termRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Finds nearby vehicles of one capacity around a point. Note the argument order: longitude
     * comes before latitude, but each is stored under its own key.
     */
    public void getNearByFlete(String vehicleCapacityId, String longitude, String latitude,
                               final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        // All three values are sent exactly as given, with no empty or null check.
        params.put("vehicle_capacity_id", vehicleCapacityId);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        ANRequest nearByFleteRequest = buildRequest(params, WebConstants.getInstance().URL_GET_NEAR_BY_FLETE);
        nearByFleteRequest.getAsObject(NearByFleteApi.class, new ResponseHandler<NearByFleteApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(NearByFleteApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Fetches the list of vehicle capacities with an empty body. The listener gets
     * response.getCapacities(), not the wrapper.
     */
    public void getVehicleCapacities(final ParsedRequestListener completeListener) {

        HashMap<String, String> params = new HashMap<>();
        ANRequest vehicleCapacitiesRequest = buildRequest(params, WebConstants.getInstance().URL_GET_VEHICLE_CAPACITIES);
        vehicleCapacitiesRequest.getAsObject(VehicleCapacityApi.class, new ResponseHandler<VehicleCapacityApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(VehicleCapacityApi response) {
                super.onResponse(response);
                // Callers must expect the capacities list type here, not VehicleCapacityApi.
                completeListener.onResponse(response.getCapacities());
            }
        });
    }

    /**
     * Fetches vehicle prices and passes the whole VehiclePricesListApi to the listener.
     */
    public void getVehiclePrices(final ParsedRequestListener completeListener) {

        HashMap<String, String> params = null;
        ANRequest vehiclePriceListRequest = buildRequest(params, WebConstants.getInstance().URL_GET_VEHICLE_PRICE);
        vehiclePriceListRequest.getAsObject(VehiclePricesListApi.class, new ResponseHandler<VehiclePricesListApi>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(VehiclePricesListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }
        });
    }

    /**
     * Removes every image stored for the given request, using only its id.
     */
    public void deleteImagesFromRequest(String requestId, final ParsedRequestListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);

        ANRequest imageDeleteRequest = buildRequest(params, WebConstants.getInstance().URL_REQUEST_IMAGES_DELETE);
        imageDeleteRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onError(ANError error) {
                super.onError(error);
                completeListener.onError(error);
            }

            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                // As with deleteRequest, a false status leaves the listener without any callback.
                if (response.isStatus()) {
                    completeListener.onResponse(response);
                }
            }
        });
    }
}

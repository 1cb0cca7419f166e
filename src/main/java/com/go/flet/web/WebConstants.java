/*
 * Each instance resolves the base once, at construction. Every endpoint URL is then plain
 * concatenation of that base and a fixed path, so a base B gives URL_LOGIN as B + "login". orLocal
 * applies the same property to URLs of other services. getInstance builds a fresh object on each
 * call, so a property change affects later instances but never the fields of one already built.
 */
package com.go.flet.web;

import com.go.flet.BuildConfig;

/**
 * Full URLs of the backend endpoints. The base is the "flet.api.base" system property when set,
 * otherwise BuildConfig.API; it is read on every getInstance call.
 */
public class WebConstants {

    /**
     * Must stay above the URL fields. Java runs field initializers in textual order, and naming
     * base in an initializer placed before its declaration is a compile error (an illegal forward
     * reference).
     */
    private final String base = System.getProperty("flet.api.base", BuildConfig.API);

    /**
     * No separator is added between base and path, so the base must end with one. A base without a
     * trailing slash runs straight into "login".
     */
    public final String URL_LOGIN = base + "login";
    public final String URL_AUTH = base + "auth";
    public final String URL_SIGN_UP = base + "sign_up";
    public final String URL_FORGOT_PASSWORD = base + "forgot_password";
    public final String URL_CHANGE_PASSWORD = base + "change_password";
    public final String URL_BUDGET_LIST = base + "budget_list";
    public final String URL_VIEW_BUDGET = base + "view_budget";
    public final String URL_REQUEST_LIST = base + "request_list";
    public final String URL_COUPONS_ACTIVE = base + "coupons_active";
    public final String URL_VIEW_REQUEST = base + "view_request";
    public final String URL_VIEW_PROFILE = base + "view_profile";
    public final String URL_BUDGET_ACCEPT = base + "budget_accept";
    public final String URL_BUDGET_REJECT = base + "budget_reject";
    public final String URL_PUBLISH_REQUEST = base + "publish_request";
    public final String URL_ADD_REQUEST = base + "add_request";
    public final String URL_ADD_REQUEST_IMAGES = base + "add_request_images";
    public final String URL_UPDATE_REQUEST_PACKAGES = base + "update_request_packages";
    public final String URL_UPDATE_REQUEST = base + "update_request";
    public final String URL_GET_PACKAGE_RATE = base + "get_package_rate";
    public final String URL_COUPON_CLAIM = base + "coupon_claim";
    public final String URL_UPDATE_ADDITIONAL_REQUEST = base + "update_additional_request";
    public final String URL_APPROVE_PACKAGE = base + "approve_package";
    public final String URL_TEMPLATE_LIST = base + "template_list";
    public final String URL_DELETE_REQUEST = base + "delete_request";
    public final String URL_GET_REQUEST_ROUTE = base + "get_request_route";
    public final String URL_LOGOUT = base + "logout";
    public final String URL_UPDATE_TOKEN = base + "update_token";
    public final String URL_UPDATE_PROFILE = base + "update_profile";
    public final String URL_UPDATE_LOCATION = base + "update_location";
    public final String URL_UPDATE_PROFILE_PIC = base + "update_profile_pic";
    public final String URL_GET_OTP = base + "get_otp";
    public final String URL_VERIFY_OTP = base + "verify_otp";
    public final String URL_UPDATE_STATUS = base + "update_status";
    public final String URL_ADD_REVIEW = base + "add_review";
    public final String URL_MESSAGE_SEND = base + "message_send";
    public final String URL_MESSAGE_LIST = base + "message_list";
    public final String URL_GET_CONFIG = base + "get_config";
    public final String URL_GET_CONFIG_TYPES_SHIPPING = base + "get_config_types_shipping";
    public final String URL_STRIPE_TOKEN = base + "stripe_token";
    public final String URL_GET_TYPE_TRANSPORT_SERVICE = base + "get_type_transport_service";
    public final String URL_USER_ADDRESSES = base + "user_addresses";
    public final String URL_UPDATE_TERMS_STATUS = base + "update_terms_status";
    public final String URL_GET_NEAR_BY_FLETE = base + "get_near_by_flete";
    public final String URL_GET_VEHICLE_CAPACITIES = base + "get_vehicle_capacities";
    public final String URL_GET_VEHICLE_PRICE = base + "get_vehicle_price";
    public final String URL_REQUEST_IMAGES_DELETE = base + "request_images_delete";

    /** An outside service's URL, or the given path on the base URL when flet.api.base is set. */
    public static String orLocal(String url, String path) {
        // Reads the property directly rather than falling back to BuildConfig.API. When the
        // property is unset, url is returned unchanged; when it is set to L, the result is L +
        // path.
        String local = System.getProperty("flet.api.base");
        return local == null ? url : local + path;
    }

    /**
     * A caller that keeps an instance keeps its URLs, even if the property changes later.
     */
    public static WebConstants getInstance() {
        return new WebConstants();
    }
}

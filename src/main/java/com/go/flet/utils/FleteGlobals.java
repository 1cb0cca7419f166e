/*
 * Holds app-wide constants: notification IDs, trip status codes stored as numeric strings, and
 * transport type labels. It also maps a status code to display text or to an indicator drawable,
 * and normalizes a service-type label. The text lookups read strings through
 * AppController.getInstance(), so they depend on that instance being available.
 */
package com.go.flet.utils;

import com.go.flet.AppController;
import com.go.flet.R;

public class FleteGlobals {
    /**
     * This differs from NOTIFICATION_ID_TRIP_STATUS, so a location-service notification and a trip
     * notification do not replace each other.
     */
    public static final int NOTIFICATION_ID_LOCATION_SERVICE = 123456;
    public static final int NOTIFICATION_ID_TRIP_STATUS = 1234567;

    /**
     * Status codes are compared as raw strings in the switches below. Values "7" to "10" continue
     * the same numbering.
     */
    public static final String STATUS_PENDING = "0";
    public static final String STATUS_ASSIGNED = "1";
    public static final String STATUS_STARTED = "2";
    public static final String STATUS_UNLOADED = "3";
    public static final String STATUS_COMPLETED = "4";
    public static final String STATUS_CANCELED = "5";
    public static final String STATUS_EXPIRED = "6";

    public static final String INTERNATIONAL_TRAFFIC = "7";
    public static final String HUB_ORIGIN = "8";
    public static final String HUB_DESTINE = "9";
    public static final String IN_ROUTE_DESTINE = "10";

    public static final String TYPE_MARITIME = "Maritime";

    public static final String TYPE_AIR = "Air";
    public static final String TYPE_AIR2 = "Aéreo";
    public static final String TYPE_LOCAL = "Local";



    /**
     * status must not be null, because a switch on a null String throws NullPointerException.
     * STATUS_PENDING ("0") has no case, so it gets the unknown text, the same as any unlisted code
     * such as "11".
     */
    public static String getStatusText(String status) {
        switch (status) {
            case STATUS_ASSIGNED:
                return AppController.getInstance().getString(R.string.trip_status_assigned);
            case STATUS_STARTED:
                return AppController.getInstance().getString(R.string.trip_status_in_progress);
            case STATUS_COMPLETED:
                return AppController.getInstance().getString(R.string.trip_status_completed);
            case STATUS_CANCELED:
                return AppController.getInstance().getString(R.string.trip_status_canceled);
            case STATUS_EXPIRED:
                return AppController.getInstance().getString(R.string.trip_status_expired);
            case HUB_ORIGIN:
                return AppController.getInstance().getString(R.string.trip_status_hub_origin);
            case HUB_DESTINE:
                return AppController.getInstance().getString(R.string.trip_status_hub_destine);
            case IN_ROUTE_DESTINE:
                return AppController.getInstance().getString(R.string.trip_status_hub_in_route_destine);
            case INTERNATIONAL_TRAFFIC:
                return AppController.getInstance().getString(R.string.trip_status_international_traffic);
            case STATUS_UNLOADED:
                return AppController.getInstance().getString(R.string.trip_status_unloaded);
            default:
                return AppController.getInstance().getString(R.string.unknown);
        }
    }

    /**
     * Maps a status code to its indicator drawable; canceled and expired share one.
     */
    public static int getStatusBackgroundResource(String status){
        // Same null rule as getStatusText. "0" and any unlisted code fall to the unknown drawable.
        switch (status){
            case STATUS_UNLOADED:
                return R.drawable.ic_circle_status_unloaded;
            case STATUS_ASSIGNED:
                return R.drawable.ic_circle_status_assigned;
            case STATUS_STARTED:
                return R.drawable.ic_circle_status_in_progress;
            case STATUS_COMPLETED:
                return R.drawable.ic_circle_status_completed;
            case STATUS_CANCELED:
            case STATUS_EXPIRED:
                return R.drawable.ic_circle_status_canceled;
            case INTERNATIONAL_TRAFFIC:
                return R.drawable.ic_circle_status_traffic;
            case HUB_ORIGIN:
                return R.drawable.ic_circle_status_hub_origin;
            case HUB_DESTINE:
                return R.drawable.ic_circle_status_hub_destine;
            case IN_ROUTE_DESTINE:
                return R.drawable.ic_circle_status_hub_in_route_destine;
            default:
                return R.drawable.ic_circle_status_unknow;
        }
    }

    /**
     * Collapses English and Spanish variants to one Spanish label, with or without the accent.
     * "Air", "Aereo" and "Aéreo" all give "Aereo", and "Local" gives "Terrestre". Unrecognized
     * values come back unchanged, and null throws NullPointerException.
     */
    public static String getTypeService(String service){
        switch (service) {
            case "Terrestre":
            case TYPE_LOCAL: {
                return "Terrestre";
            }
            case TYPE_AIR:
            case "Aereo":
            case TYPE_AIR2: {
                return "Aereo";
            }
            case TYPE_MARITIME:
            case "Maritimo": {
                return "Maritimo";
            }
            default:{
                return service;
            }
        }
    }
}

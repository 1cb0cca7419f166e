/*
 * Builds an OkHttp client whose connect, read and write timeouts all use
 * FleteNetworkHelper.TIMEOUT_SECONDS.
 */
package com.go.flet.web;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp client that Fast Android Networking is initialized with.
 */
public class ApiClient {

    /**
     * Returns a new client on each call, so each caller gets its own connection pool.
     */
    public static OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(FleteNetworkHelper.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(FleteNetworkHelper.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(FleteNetworkHelper.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }
}

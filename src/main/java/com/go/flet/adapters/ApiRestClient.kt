/*
 * Builds the Retrofit service for the REST API on the first getApiService call and returns that
 * same instance afterwards. Its OkHttp client sends every request through AuthInterceptor, which
 * is created with the context passed to that first call.
 */
package com.go.flet.adapters

import android.content.Context
import com.go.flet.web.ApiRestService
import com.go.flet.web.WebConstants
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiRestClient {

    var gson: Gson = GsonBuilder().setLenient().create()

    private fun okhttpClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(
                AuthInterceptor(context)
            )
            .build()
    }

    private var apiService: ApiRestService? = null

    fun getApiService(context: Context): ApiRestService {
        if (apiService == null) {
            apiService = Retrofit.Builder()
                .baseUrl(WebConstants.orLocal("https://api.freight.example", "../"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpClient(context))
                .build()
                .create(ApiRestService::class.java)
        }

        // The branch above assigns the service whenever it was null, so it is non-null here. Later
        // calls with a different context still get the service built with the first context.
        return apiService!!
    }
}

package com.go.flet.adapters

import android.content.Context
import com.go.flet.AppController
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the user id and bearer token headers to every outgoing request, as FleteNetworkHelper does.
 */
class AuthInterceptor(context: Context): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // Reads the token on every request, so a later login takes effect without rebuilding the
        // client.
        request.addHeader("uid", AppController.getLoggedInUser().id)
        request.addHeader("Authorization", "Bearer ${AppController.getLoggedInUser().token}")

        return chain.proceed(request.build())
    }
}

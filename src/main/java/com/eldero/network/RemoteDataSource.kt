/*
 * Creates Retrofit implementations of a service interface such as ApiInterface. Each buildApi call
 * builds a new OkHttpClient with a logging interceptor, HTTP/1.1 only, 45-second timeouts and a
 * Gson converter. The base URL is fixed once, when the companion first loads.
 */
package com.eldero.network

import app.core2.AppUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class RemoteDataSource() {

    fun <Api> buildApi(api: Class<Api>): Api {


        val retrofitBuilder = Retrofit.Builder().baseUrl(BASE_URL)

        val client = OkHttpClient.Builder()

        val logging = HttpLoggingInterceptor()

        // Request and response bodies are logged everywhere except on the live environment
        if (API.AMS_ENVIRONMENT != "live") {
            logging.level = HttpLoggingInterceptor.Level.BODY
        } else {
            logging.level = HttpLoggingInterceptor.Level.NONE
        }

        client.addInterceptor(logging)
        // Restricting the client to HTTP/1.1 keeps OkHttp from negotiating HTTP/2 with the server.
        client.protocols(listOf(Protocol.HTTP_1_1))

        client.connectTimeout(45, TimeUnit.SECONDS)
        client.readTimeout(45, TimeUnit.SECONDS)
        client.writeTimeout(45, TimeUnit.SECONDS)

        return retrofitBuilder.client(client.build()).addConverterFactory(GsonConverterFactory.create())
            .build().create(api)



    }

    companion object {
        var BASE_URL: String

        /**
         * This runs once, on first access to the class, and sets the AppUtils environment before
         * BASE_URL is read. Retrofit's baseUrl throws if that URL does not end in "/". Because the
         * field is mutable, a later change affects only later buildApi calls.
         */
        init {
            AppUtils.setEnvironment(API.AMS_ENVIRONMENT)
            BASE_URL = API.BASE_URL
        }
    }

}

package com.eldero.network

import com.eldero.network.models.login.LogoutData
import com.obvomex.baselibrary.myapp.AMSAllAppValue
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for the admin side (API.ADMIN_BASE_URL): the signed-in app builder's apps and
 * the admin logout. Every call carries the admin token pushed at sign-in.
 */
interface AdminInterface {

    /** One page (from 1) of the admin's apps whose name contains [search]; "" lists them all. */
    @GET("apps")
    suspend fun getAllApps(
        @Query("search") search: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): AllAppsResponse

    @POST("logout")
    suspend fun logout(): LogoutData

    companion object {
        val apiService: AdminInterface by lazy {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Authorization", API.AMSAdminTokenType + " " + API.AMSAdminToken)
                        .header("Accept", "application/json").build()
                )
            }.build()
            Retrofit.Builder().baseUrl(API.ADMIN_BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(AdminInterface::class.java)
        }
    }
}

/** A page of the admin's apps and how many there are in all. */
data class AllAppsResponse(val data: List<AMSAllAppValue> = emptyList(), val total: Int = 0)

/*
 * Declares the app's HTTP API as a Retrofit service interface, and RemoteDataSource.buildApi turns
 * it into a working implementation. Every call is a suspend function that takes its headers as a
 * map on each call, so callers supply any token on every request. Request bodies are key/value
 * maps, which the Gson converter turns into JSON objects. Query options are passed the same way
 * through query maps. Gson parses the JSON replies into the response classes, except the bookmark
 * calls, which hand back the raw ResponseBody.
 */
package com.eldero.network

import com.eldero.network.models.login.ForgotPasswordData
import com.eldero.network.models.login.LoginData
import com.eldero.network.models.login.LogoutData
import com.eldero.network.models.login.VerifyUserData
import com.eldero.network.models.userProfile.ProfileData
import com.eldero.network.response.Categories
import com.eldero.network.response.GetAllPagesResponseList
import com.eldero.network.response.GetAllPostResponse
import com.eldero.network.response.InitApiResponse
import com.eldero.network.response.MasterTokenResponse
import com.eldero.network.response.Tags
import com.eldero.network.response.TagsResponse
import com.eldero.network.response.settingsResponse.SettingsResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit throws an IllegalArgumentException if a header map holds a null value, even though the
 * types allow null. Both body maps typed with Any or ArrayList values carry JvmSuppressWildcards,
 * because Kotlin would otherwise emit a wildcard type that Retrofit refuses for a body parameter.
 * The two getAllTags overloads hit the same "tags" endpoint and differ only in the query map and
 * in the parsed type. In getAllPostsQuery the endpoint value is URL-encoded, so a "/" inside it is
 * sent as %2F rather than as a path separator. A non-2xx reply makes the suspend call throw
 * retrofit2.HttpException.
 */
interface ApiInterface {

    /**
     * Paths without a leading slash are resolved against the full base URL, including its path.
     * For example, with a base URL ending in "/api/", "pages" resolves to ".../api/pages".
     */
    @GET("pages")
    suspend fun getAllPages(
        @HeaderMap headers: Map<String, String?>
    ):List<GetAllPagesResponseList?>?

    @GET("posts")
    suspend fun getAllPosts(@HeaderMap headers: Map<String, String?>):List<GetAllPagesResponseList?>?


    @GET("{endpoint}/")
    suspend fun getAllPostsQuery(
        @Path("endpoint") endpoint: String,
        @HeaderMap headers: Map<String, String?>,
        @QueryMap queryData: MutableMap<String, String>
    ): GetAllPostResponse?


    @GET("get-latest-timestamp")
    suspend fun getInitApi(@HeaderMap headers: Map<String, String?>):InitApiResponse?

    @GET("categories")
    suspend fun getAllCategories(@HeaderMap headers: Map<String, String?>):List<Categories?>?

    @GET("tags")
    suspend fun getAllTags(@HeaderMap headers: Map<String, String?>):List<Tags?>?

    @GET("tags")
    suspend fun getAllTagsSearch(@HeaderMap headers: Map<String, String?>,
                                 @QueryMap queryData: MutableMap<String, String>):List<Tags?>?

    @GET("tags")
    suspend fun getAllTags(@HeaderMap headers: Map<String, String?>,
                           @QueryMap queryData: MutableMap<String, String>):TagsResponse?

    @GET("master-token")
    suspend fun getToken(@HeaderMap headers: Map<String, String?>):MasterTokenResponse?

    @GET("settings")
    suspend fun getSettings(@HeaderMap headers: Map<String, String?>):SettingsResponse?

    @POST("login")
    suspend fun login(
        @HeaderMap headers: Map<String, String?>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): LoginData?

    @POST("register")
    suspend fun registerUser(
        @HeaderMap headers: Map<String, String?>,
        @Body body: Map<String, String?>
    ):LoginData?

    @POST("verify-user")
    suspend fun verifyUser(
        @HeaderMap headers: Map<String, String?>,
        @Body body: Map<String, String?>
    ):VerifyUserData?

    @POST("lost-password")
    suspend fun forgotPassword(
        @HeaderMap headers: Map<String, String?>,
        @Body body: Map<String, String?>
    ):ForgotPasswordData?

    @POST("user/change-password")
    suspend fun changePassword(
        @HeaderMap headers: Map<String, String?>,
        @Body body: Map<String, String?>
    ): ProfileData?

    @PUT("user/update-profile")
    suspend fun editUserProfile(
        @HeaderMap headers: Map<String, String?>,
        @Body body: Map<String, String?>
    ): ProfileData?

    @GET("user/profile")
    suspend fun getUserProfile(@HeaderMap headers: Map<String, String?>):ProfileData?

    @POST("logout")
    suspend fun logoutUser(@HeaderMap headers: Map<String, String?>):LogoutData?

    @POST("user/delete")
    suspend fun deleteUser(@HeaderMap headers: Map<String, String?>): LogoutData?

    @GET("bookmarks")
    suspend fun getAllBookmarks(
        @HeaderMap headerMap: Map<String, String?>,
    ): ResponseBody?

    @PUT("bookmarks/remove")
    suspend fun removeBookmark(
        @HeaderMap headerMap: Map<String, String?>,
        @Body body: HashMap<String, ArrayList<String>>,
    ): ResponseBody?

    @POST("bookmarks/add")
    suspend fun addBookmark(
        @HeaderMap headerMap: Map<String, String?>,
        @Body body: Map<String, @JvmSuppressWildcards ArrayList<String>>,
    ): ResponseBody

    /**
     * Because of the leading slash, this path replaces the base URL's whole path and keeps only
     * its scheme and host. The id is URL-encoded into the {id} segment.
     */
    @GET("/api/pages/{id}")
    suspend fun getPages(
        @HeaderMap headerMap: MutableMap<String, String?>,
        @Path(value = "id") id: String,
    ): GetAllPagesResponseList?

    @GET("/api/posts/{id}")
    suspend fun getPost(
        @HeaderMap headerMap: MutableMap<String, String?>,
        @Path(value = "id") id: String,
    ): GetAllPagesResponseList?

}

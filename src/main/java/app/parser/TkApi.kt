/*
 * Declares the Retrofit service the parsers call. Each method maps to one HTTP request: its
 * annotations set the path, headers, query and form fields, and the reply is decoded into the bean
 * type the method returns. Each suspend method sends its request when called and either returns
 * the decoded body or throws. fetchAwemeFeed alone returns a Call, so nothing is sent until the
 * caller runs it. Relative paths resolve against the base url of the Retrofit instance, so one
 * method can reach different hosts through different instances.
 */
package app.parser

import downloader.tk.model.TKParseBean
import downloader.tk.model.TKParseBean3
import downloader.tk.model.TkParseBean7
import downloader.tk.model.TkVideoListBean
import downloader.tk.model.TkVideoListBean3
import downloader.tk.model.video_.VideoOriginalBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit service. The suspend methods return the decoded body; fetchAwemeFeed instead returns a
 * Call that the caller executes itself.
 * (Kotlin form of TkApi.java, which stays out of the build: Kotlin callers can't call its
 * Continuation-taking methods as suspend functions.)
 */
interface TkApi {
    @Streaming
    @GET
    suspend fun fetchByUrl(@Url url: String, @Header("User-Agent") userAgent: String): ResponseBody

    /**
     * The Host header is taken from the first argument, so the request can name a host other than
     * the one in the base url; aweme_id picks the post.
     */
    @GET("/aweme/v1/feed/")
    fun fetchAwemeFeed(
        @Header("Host") url: String,
        @Header("User-Agent") userAgent: String,
        @Query("iid") xHttpHost: String,
        @Query("device_id") did: String,
        @Query("channel") channel: String,
        @Query("device_platform") operatingSystem: String,
        @Query("device_type") deviceBrand: String,
        @Query("os_version") operatingSystemVersion: String,
        @Query("aweme_id") awemeId: String
    ): Call<VideoOriginalBean>

    /**
     * Form-encoded POST: count, cursor, web and hd travel in the body while url goes in the query
     * string, and the three fixed headers go with every call.
     */
    @FormUrlEncoded
    @Headers(
        "accept: application/json, text/javascript, */*; q=0.01",
        "content-type: application/x-www-form-urlencoded; charset=UTF-8",
        "referer: https://tikwm.com/",
    )
    @POST("/api")
    suspend fun fetchTikwmParse(
        @Header("User-Agent") userAgent: String,
        @Query("url") videoUrl: String,
        @Field("count") count: Int,
        @Field("cursor") cursor: Int,
        @Field("web") web: Int,
        @Field("hd") hd: Int
    ): TKParseBean

    @GET("/")
    suspend fun fetchParseWithApiKey(
        @Header("User-Agent") userAgent: String,
        @Header("api-key") apiKey: String,
        @Query("url") videoUrl: String,
        @Query("hd") hd: Int
    ): TKParseBean

    /**
     * Same request as fetchParseWithApiKey except for the header that carries the key.
     */
    @GET("/")
    suspend fun fetchParseRapidApi(
        @Header("User-Agent") userAgent: String,
        @Header("X-RapidAPI-Key") apiKey: String,
        @Query("url") videoUrl: String,
        @Query("hd") hd: Int
    ): TKParseBean

    /**
     * Adds hd to the user-posts request and sends the key as api-key, where fetchUserPosts uses
     * X-RapidAPI-Key; both page with a string cursor.
     */
    @GET("/user/posts")
    suspend fun fetchUserPostsHd(
        @Header("User-Agent") userAgent: String,
        @Header("api-key") apiKey: String,
        @Query("unique_id") uniqueId: String,
        @Query("count") count: Int,
        @Query("cursor") cursor: String,
        @Query("hd") hd: Int
    ): TkVideoListBean

    @GET("/user/posts")
    suspend fun fetchUserPosts(
        @Header("User-Agent") userAgent: String,
        @Header("X-RapidAPI-Key") apiKey: String,
        @Query("unique_id") uniqueId: String,
        @Query("count") count: Int,
        @Query("cursor") cursor: String
    ): TkVideoListBean

    /**
     * Pages by offset and username instead of cursor and unique_id, and decodes into
     * TkVideoListBean3.
     */
    @GET("/v1/post/user/posts")
    suspend fun fetchUserPostsV1(
        @Header("User-Agent") userAgent: String,
        @Header("X-RapidAPI-Key") apiKey: String,
        @Query("username") uniqueId: String,
        @Query("count") count: Int,
        @Query("offset") cursor: String
    ): TkVideoListBean3

    /**
     * A POST with no body: the video url goes only in the query string.
     */
    @POST("/wp-json/aio-dl/video-data")
    suspend fun fetchAioVideoData(
        @Header("User-Agent") userAgent: String,
        @Query("url") param: String
    ): TKParseBean3

    /**
     * Only the key header and a video_url query are sent.
     */
    @GET("/v1/post")
    suspend fun fetchPostByUrl(
        @Header("User-Agent") userAgent: String,
        @Header("X-RapidAPI-Key") apiKey: String,
        @Query("video_url") tikTokUrl: String
    ): TkParseBean7
}

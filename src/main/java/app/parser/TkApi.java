/*
 * Retrofit service for the HTTP calls the parsers make: a streamed download of any URL, a feed
 * lookup returned as a Call, and suspending queries for a single video or a user's posts. Each
 * suspending method takes a Continuation as its last parameter and goes to the base URL of the
 * Retrofit instance that created it. A path starting with '/' replaces any path in that base URL.
 */
package app.parser;

import downloader.tk.model.TKParseBean;
import downloader.tk.model.TKParseBean3;
import downloader.tk.model.TkParseBean7;
import downloader.tk.model.TkVideoListBean;
import downloader.tk.model.TkVideoListBean3;
import downloader.tk.model.video_.VideoOriginalBean;

import nf.Continuation;
import oh.Call;
import qh.Field;
import qh.FormUrlEncoded;
import qh.GET;
import qh.Header;
import qh.Headers;
import qh.POST;
import qh.Query;
import qh.Streaming;
import qh.Url;
import wg.ResponseBody;

public interface TkApi {
    @Streaming
    @GET
    Object fetchByUrl(
            @Url String url,
            @Header("User-Agent") String userAgent,
            Continuation<? super ResponseBody> continuation
    );

    /**
     * Returns a Call instead of suspending, so the caller decides when and on which thread to run
     * it. The Host header is supplied per call.
     */
    @GET("/aweme/v1/feed/")
    Call<VideoOriginalBean> fetchAwemeFeed(
            @Header("Host") String host,
            @Header("User-Agent") String ua,
            @Query("iid") String iid,
            @Query("device_id") String deviceId,
            @Query("channel") String channel,
            @Query("device_platform") String platform,
            @Query("device_type") String deviceType,
            @Query("os_version") String osVersion,
            @Query("aweme_id") String awemeId
    );

    @FormUrlEncoded
    @Headers({
            "accept: application/json, text/javascript, */*; q=0.01",
            "content-type: application/x-www-form-urlencoded; charset=UTF-8",
            "referer: https://tikwm.com/",
    })
    @POST("/api")
    Object fetchTikwmParse(
            @Header("User-Agent") String userAgent,
            @Query("url") String videoUrl,
            @Field("count") int count,
            @Field("cursor") int cursor,
            @Field("web") int web,
            @Field("hd") int hd,
            Continuation<? super TKParseBean> continuation
    );

    /**
     * Sends the key in an api-key header.
     */
    @GET("/")
    Object fetchParseWithApiKey(
            @Header("User-Agent") String userAgent,
            @Header("api-key") String apiKey,
            @Query("url") String videoUrl,
            @Query("hd") int hd,
            Continuation<? super TKParseBean> continuation
    );

    /**
     * Same path and query as fetchParseWithApiKey, but the key goes in the X-RapidAPI-Key header.
     */
    @GET("/")
    Object fetchParseRapidApi(
            @Header("User-Agent") String userAgent,
            @Header("X-RapidAPI-Key") String apiKey,
            @Query("url") String videoUrl,
            @Query("hd") int hd,
            Continuation<? super TKParseBean> continuation
    );

    /**
     * Here cursor is a string, while fetchTikwmParse takes an int cursor.
     */
    @GET("/user/posts")
    Object fetchUserPostsHd(
            @Header("User-Agent") String userAgent,
            @Header("api-key") String apiKey,
            @Query("unique_id") String uniqueId,
            @Query("count") int count,
            @Query("cursor") String cursor,
            @Query("hd") int hd,
            Continuation<? super TkVideoListBean> continuation
    );

    /**
     * Same path as fetchUserPostsHd, with no hd parameter and the key in X-RapidAPI-Key.
     */
    @GET("/user/posts")
    Object fetchUserPosts(
            @Header("User-Agent") String userAgent,
            @Header("X-RapidAPI-Key") String apiKey,
            @Query("unique_id") String uniqueId,
            @Query("count") int count,
            @Query("cursor") String cursor,
            Continuation<? super TkVideoListBean> continuation
    );

    /**
     * The server receives these parameters as username and offset, and the response is parsed into
     * TkVideoListBean3.
     */
    @GET("/v1/post/user/posts")
    Object fetchUserPostsV1(
            @Header("User-Agent") String userAgent,
            @Header("X-RapidAPI-Key") String apiKey,
            @Query("username") String uniqueId,
            @Query("count") int count,
            @Query("offset") String cursor,
            Continuation<? super TkVideoListBean3> continuation
    );


    /**
     * POST with no body, since the video link travels in the query string.
     */
    @POST("/wp-json/aio-dl/video-data")
    Object fetchAioVideoData(
            @Header("User-Agent") String userAgent,
            @Query("url") String param,
            Continuation<? super TKParseBean3> continuation
    );

    /**
     * Sends the link as video_url and parses the response into TkParseBean7.
     */
    @GET("/v1/post")
    Object fetchPostByUrl(
            @Header("User-Agent") String userAgent,
            @Header("X-RapidAPI-Key") String apiKey,
            @Query("video_url") String tikTokUrl,
            Continuation<? super TkParseBean7> continuation
    );
}

/*
 * Declares the suspend operations Kotlin callers use to insert, delete and look up stored
 * VideoBean rows.
 */
package app.video.query

import downloader.tk.model.VideoBean

/** The DAO as Kotlin callers see it (suspend members); VideoDao is Room's implementation. */
interface VideoBeanDao {
    /**
     * These mutations return Any?, so a caller must cast the result to the type it expects.
     */
    suspend fun deleteVideo(videoBean: VideoBean): Any?
    suspend fun insert(videoBean: VideoBean): Any?
    suspend fun delete(videoBean: VideoBean): Any?
    suspend fun insertAll(videos: ArrayList<*>): Any?
    suspend fun deleteAll(videos: ArrayList<*>): Any?
    suspend fun queryVideosByIds(arrayList: ArrayList<*>, isMedia: Int, isMp3: Int): Any?
    suspend fun queryVideoById(str: String): VideoBean?
    suspend fun queryDownloadedVideoIds(): List<String>
    /**
     * authorId may be null, so a page can be requested without naming an author.
     */
    suspend fun queryPage(type: Int, status: Int, sort: Int, authorId: String?): List<VideoBean>
}

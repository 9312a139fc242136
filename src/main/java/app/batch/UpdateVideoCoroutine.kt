/*
 * Writes a VideoBean through the DAO's insert call, the same call that insertVideo uses.
 */
package app.batch

import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean

suspend fun updateVideo(videoInfo: VideoBean) {
        MyDataBase.instance.videoDao().insert(videoInfo)
    }

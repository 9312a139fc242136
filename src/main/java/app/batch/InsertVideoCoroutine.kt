/*
 * Inserts one VideoBean through the shared database's video DAO.
 */
package app.batch

import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean

suspend fun insertVideo(videoInfo: VideoBean) {
        MyDataBase.instance.videoDao().insert(videoInfo)
    }

/*
 * Fetches the downloaded video ids from the video DAO; loadVideoList calls this on Dispatchers.IO.
 */
package app.batch

import downloader.tk.database.MyDataBase

suspend fun queryDownloadedIds(): List<String> =
        MyDataBase.instance.videoDao().queryDownloadedVideoIds()

package app.batch

import downloader.tk.database.MyDataBase

class LoadDownloadedVideoIds {
    /**
     * The result is untyped; RefreshSelectionState casts it to List<String>?.
     */
    suspend fun run(): Any? {
        // The DAO's queryDownloadedVideoIds runs the same query:
        // SELECT video_id FROM video_bean WHERE (is_video = 1 OR is_image = 1) and video_status = 3
        val vd = MyDataBase.instance.videoDao()
        return vd.queryDownloadedVideoIds()
    }
}

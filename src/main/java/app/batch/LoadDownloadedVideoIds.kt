package app.batch

import android.os.CancellationSignal
import app.files.FileHelper
import app.video.query.VideoQueryTask
import downloader.tk.database.MyDataBase
import o1.e0_2

class LoadDownloadedVideoIds {
    /**
     * The result is untyped; RefreshSelectionState casts it to List<String>?.
     */
    suspend fun run(): Any? {
        val vd = MyDataBase.instance.videoDao()
        val query = e0_2.a(
            0,
            "SELECT video_id FROM video_bean WHERE is_video = 1 OR is_image = 1 and video_status = 3"
        )
        val cs = CancellationSignal()
        return FileHelper.execute(vd.database, cs, VideoQueryTask(vd, query, 18))
    }
}

package app.download2

import android.os.CancellationSignal
import downloader.tk.database.MyDataBase
import downloader.tk.model.DayDataBean
import androidx.room.RoomSQLiteQuery
import app.video.query.DayDataBeanDao
import app.video.query.DayDataQueryCallable

class LatestDayDataQuery {
    suspend fun queryLatest(): DayDataBean? {
        val dao: DayDataBeanDao = MyDataBase.instance.dayDataBeanDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM day_data_bean ORDER BY createTime DESC", 0)
        val signal = CancellationSignal()
        val list = androidx.room.CoroutinesRoom.execute(dao.db, false, signal, DayDataQueryCallable(dao, query, 0)) as List<*>
        // Rows sort by createTime descending, so this returns the latest-created row, or null
        // when the table is empty.
        return if (list.isNotEmpty()) list[0] as DayDataBean? else null
    }
}

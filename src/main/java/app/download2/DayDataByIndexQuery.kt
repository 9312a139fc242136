/*
 * Looks up the day_data_bean row whose dayIndex equals the shared DayIndexHolder.index, running
 * the bound query through CoroutinesRoom with a cancellation signal.
 */
package app.download2

import android.os.CancellationSignal
import downloader.tk.database.MyDataBase
import downloader.tk.model.DayDataBean
import androidx.room.RoomSQLiteQuery
import oh.DayIndexHolder
import app.video.query.DayDataBeanDao
import app.video.query.DayDataQueryCallable

class DayDataByIndexQuery {
    suspend fun queryByIndex(): DayDataBean? {
        val dao: DayDataBeanDao = MyDataBase.instance.dayDataBeanDao()
        val index: Int = DayIndexHolder.index
        val query = RoomSQLiteQuery.acquire("SELECT * FROM day_data_bean WHERE dayIndex = ?", 1)
        query.bindLong(1, index.toLong())
        val signal = CancellationSignal()
        val list = androidx.room.CoroutinesRoom.execute(dao.db, false, signal, DayDataQueryCallable(dao, query, 1)) as List<*>
        // If several rows share that dayIndex, only the first returned is used; no match yields
        // null.
        return if (list.isNotEmpty()) list[0] as DayDataBean? else null
    }
}

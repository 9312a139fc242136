package app.download2

import android.os.CancellationSignal
import downloader.tk.database.MyDataBase
import downloader.tk.model.DayDataBean
import o1.a0_2
import o1.e0_2
import app.video.query.DayDataBeanDao
import app.video.query.DayDataQueryCallable

class LatestDayDataQuery {
    suspend fun queryLatest(): DayDataBean? {
        val dao: DayDataBeanDao = MyDataBase.instance.dayDataBeanDao()
        val query = e0_2.a(0, "SELECT * FROM day_data_bean ORDER BY createTime ASC")
        val signal = CancellationSignal()
        val list = f8.a_2.r(dao.db as a0_2, signal, DayDataQueryCallable(dao, query, 0)) as List<*>
        // Rows sort by createTime ascending, so this returns the earliest-created row, or null
        // when the table is empty.
        return if (list.isNotEmpty()) list[0] as DayDataBean? else null
    }
}

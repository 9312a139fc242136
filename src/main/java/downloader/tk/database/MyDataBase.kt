package downloader.tk.database

import androidx.room.Room
import androidx.room.RoomDatabase
import app.holders.AppContext
import app.video.query.DayDataBeanDao
import app.video.query.VideoBeanDao

/**
 * The app's Room database: the video_bean and day_data_bean tables. Room's generated code is
 * MyDataBase_Impl, which Room.databaseBuilder finds by name.
 */
abstract class MyDataBase : RoomDatabase() {
    // Typed as the Kotlin DAO interface so that Kotlin callers see its suspend members with their
    // result types; the object is a VideoDao.
    abstract fun videoDao(): VideoBeanDao
    abstract fun dayDataBeanDao(): DayDataBeanDao

    val videoDao: VideoBeanDao
        get() = videoDao()

    companion object {
        @JvmStatic
        val instance: MyDataBase by lazy {
            Room.databaseBuilder(AppContext.get(), MyDataBase::class.java, "video_database").build()
        }
    }
}

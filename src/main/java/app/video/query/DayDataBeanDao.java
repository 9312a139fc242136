package app.video.query;

import androidx.room.RoomDatabase;

/**
 * The day_data_bean DAO. Its queries are written out at their callers (DayDataByIndexQuery,
 * LatestDayDataQuery), which run DayDataQueryCallable on this database.
 */
public final class DayDataBeanDao {
   public final RoomDatabase __db;

   public DayDataBeanDao(RoomDatabase db) {
      this.__db = db;
   }

   public final RoomDatabase getDb() {
      return this.__db;
   }
}

package app.video.query;

import android.database.Cursor;

import downloader.tk.model.DayDataBean;

import concurrency.Analytics;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import room.RoomDatabase;
import room.RoomSqlQuery;

/**
 * Maps every row of the query to a DayDataBean. Both kinds run identical mapping code.
 */
public final class DayDataQueryCallable implements Callable {
   public final int kind;
   public final DayDataDao dao;
   public final RoomSqlQuery statement;

   public DayDataQueryCallable(DayDataDao dao, RoomSqlQuery statement, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.statement = statement;
   }

   public final ArrayList queryDayData() {
      RoomSqlQuery query = this.statement;
      switch (this.kind) {
         case 0:
            {
               Cursor cursor = Analytics.query((RoomDatabase)this.dao.__db, query);
               ArrayList list;
               try {
                  // Column positions are looked up once by name, before the rows are walked.
                  int dayIndexColumn = com.bumptech.glide.d_2.B0(cursor, "dayIndex");
                  int createTimeColumn = com.bumptech.glide.d_2.B0(cursor, "createTime");
                  int downloadCountColumn = com.bumptech.glide.d_2.B0(cursor, "downloadCount");
                  int downloadWithAdCountColumn = com.bumptech.glide.d_2.B0(cursor, "downloadWithAdCount");
                  int adRevenueColumn = com.bumptech.glide.d_2.B0(cursor, "adRevenue");
                  // Sized to the row count. An empty result gives an empty list, never null.
                  list = new ArrayList<>(cursor.getCount());
                  while (cursor.moveToNext()) {
                     int dayIndex = cursor.getInt(dayIndexColumn);
                     long createTime = cursor.getLong(createTimeColumn);
                     int downloadCount = cursor.getInt(downloadCountColumn);
                     int downloadWithAdCount = cursor.getInt(downloadWithAdCountColumn);
                     double adRevenue = cursor.getDouble(adRevenueColumn);
                     list.add(new DayDataBean(dayIndex, createTime, downloadCount, downloadWithAdCount, adRevenue));
                  }
               } finally {
                  // The cursor and the query are both released even if mapping throws, so an
                  // instance runs its query once.
                  cursor.close();
                  query.release();
               }
               return list;
            }
         default:
            {
               Cursor cursor = Analytics.query((RoomDatabase)this.dao.__db, query);
               ArrayList list;
               try {
                  int dayIndexColumn = com.bumptech.glide.d_2.B0(cursor, "dayIndex");
                  int createTimeColumn = com.bumptech.glide.d_2.B0(cursor, "createTime");
                  int downloadCountColumn = com.bumptech.glide.d_2.B0(cursor, "downloadCount");
                  int downloadWithAdCountColumn = com.bumptech.glide.d_2.B0(cursor, "downloadWithAdCount");
                  int adRevenueColumn = com.bumptech.glide.d_2.B0(cursor, "adRevenue");
                  list = new ArrayList<>(cursor.getCount());
                  while (cursor.moveToNext()) {
                     int dayIndex = cursor.getInt(dayIndexColumn);
                     long createTime = cursor.getLong(createTimeColumn);
                     int downloadCount = cursor.getInt(downloadCountColumn);
                     int downloadWithAdCount = cursor.getInt(downloadWithAdCountColumn);
                     double adRevenue = cursor.getDouble(adRevenueColumn);
                     list.add(new DayDataBean(dayIndex, createTime, downloadCount, downloadWithAdCount, adRevenue));
                  }
               } finally {
                  cursor.close();
                  query.release();
               }
               return list;
            }
      }
   }

   @Override
   public final Object call() {
      // Both kinds take the same path.
      switch (this.kind) {
         case 0:
            return this.queryDayData();
         default:
            return this.queryDayData();
      }
   }
}

/*
 * Runs a prepared Room day-data query on the DAO's database and turns each result row into a
 * DayDataBean. The DAO supplies the database handle and the caller supplies a RoomSQLiteQuery that
 * is already bound. call() is the entry point Room's executor invokes, and it hands straight to
 * queryDayData. The query is released once its rows are read, so each instance can run only once
 * and the statement must not be reused afterwards. Both values of kind take the same read path.
 */
package app.video.query;

import android.database.Cursor;

import downloader.tk.model.DayDataBean;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DayDataQueryCallable implements Callable {
   /**
    * Picks a branch in both methods, but every value reads the same five columns into a
    * DayDataBean.
    */
   public final int kind;
   public final DayDataBeanDao dao;
   /**
    * Once constructed, this callable owns the query: queryDayData returns it to Room's pool in its
    * finally block.
    */
   public final RoomSQLiteQuery statement;

   public DayDataQueryCallable(DayDataBeanDao dao, RoomSQLiteQuery statement, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.statement = statement;
   }

   public final ArrayList queryDayData() {
      RoomSQLiteQuery query = this.statement;
      switch (this.kind) {
         case 0:
            {
               // maybeCopy is false and no cancellation signal is passed, so the cursor is read
               // directly and can't be cancelled from here.
               Cursor cursor = DBUtil.query((RoomDatabase)this.dao.__db, query, false, null);
               ArrayList list;
               try {
                  // Column indexes are looked up by name once, before the loop. A missing column
                  // throws IllegalArgumentException, and the finally block still frees the cursor
                  // and the query.
                  int dayIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dayIndex");
                  int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                  int downloadCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadCount");
                  int downloadWithAdCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadWithAdCount");
                  int adRevenueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "adRevenue");
                  // Sized to the row count so the list doesn't grow while it fills. An empty
                  // result gives an empty list, never null.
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
                  // Runs on success and on failure alike, so a throwing lookup or read still
                  // closes the cursor and releases the query.
                  cursor.close();
                  query.release();
               }
               return list;
            }
         default:
            {
               Cursor cursor = DBUtil.query((RoomDatabase)this.dao.__db, query, false, null);
               ArrayList list;
               try {
                  int dayIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dayIndex");
                  int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                  int downloadCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadCount");
                  int downloadWithAdCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadWithAdCount");
                  int adRevenueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "adRevenue");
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
      // Both branches run the same query, so kind has no effect on the result, an ArrayList of
      // DayDataBean.
      switch (this.kind) {
         case 0:
            return this.queryDayData();
         default:
            return this.queryDayData();
      }
   }
}

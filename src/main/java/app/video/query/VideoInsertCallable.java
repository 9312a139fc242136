/*
 * Applies one write to a whole list of VideoBeans in a single Room transaction: kind 0 inserts
 * every element, and any other kind deletes each one by key. One statement is acquired from the
 * matching DAO adapter, then rebound and executed for each element, and finally released. This way
 * the SQL is prepared once per batch rather than once per row. call() runs this work and returns
 * Unit.
 */
package app.video.query;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import adapters.InsertAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoInsertCallable implements Callable {
   // 0 inserts the videos, any other value deletes them
   public final int kind;
   public final VideoDao dao;
   /**
    * The list is iterated once. An empty list still opens and commits a transaction, without
    * touching any row.
    */
   public final List videos;

   public VideoInsertCallable(VideoDao dao, ArrayList videos, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.videos = videos;
   }

   public final Unit insertVideos() {
      Unit unit = Unit.INSTANCE;
      Iterable entities = this.videos;
      switch (this.kind) {
         case 0:
            ((RoomDatabase)this.dao.database).beginTransaction();
            try {
               InsertAdapter adapter = (InsertAdapter)this.dao.insertAdapter;
               SupportSQLiteStatement statement = adapter.acquire();
               try {
                  for (Object entity : entities) {
                     // Each bind overwrites the previous element's values in the same prepared
                     // statement before it runs again.
                     adapter.bind(statement, entity);
                     statement.executeInsert();
                  }
               } finally {
                  // The statement is released even on failure, so the adapter can hand it out
                  // again.
                  adapter.release(statement);
               }
               ((RoomDatabase)this.dao.database).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)this.dao.database).endTransaction();
            }
            return unit;
         default:
            ((RoomDatabase)this.dao.database).beginTransaction();
            try {
               EntityDeleteStatement adapter = (EntityDeleteStatement)this.dao.deleteAdapter;
               SupportSQLiteStatement statement = adapter.acquire();
               try {
                  // If any element fails, setTransactionSuccessful is skipped and endTransaction
                  // rolls back the deletes already run in this batch.
                  for (Object entity : entities) {
                     adapter.bind(statement, entity);
                     statement.executeUpdateDelete();
                  }
               } finally {
                  adapter.release(statement);
               }
               ((RoomDatabase)this.dao.database).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)this.dao.database).endTransaction();
            }
            return unit;
      }
   }

   @Override
   public final Object call() {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            {
               this.insertVideos();
               return unit;
            }
         default:
            {
               this.insertVideos();
               return unit;
            }
      }
   }
}

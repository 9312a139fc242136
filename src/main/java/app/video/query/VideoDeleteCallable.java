/*
 * Performs one write on a single VideoBean inside a Room transaction. Kind 0 passes the bean to
 * the DAO's insert adapter; any other kind deletes it through the DAO's shared delete statement.
 * call() runs that work and returns Unit, which CoroutinesRoom.execute hands back to the suspended
 * caller.
 */
package app.video.query;

import downloader.tk.model.VideoBean;

import java.util.concurrent.Callable;

import kotlin.Unit;

import adapters.InsertAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoDeleteCallable implements Callable {
   // 0 inserts the video, any other value deletes it
   public final int kind;
   public final VideoDao dao;
   public final VideoBean video;

   public VideoDeleteCallable(VideoDao dao, VideoBean video, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.video = video;
   }

   public final Unit deleteVideo() {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         // setTransactionSuccessful is reached only if the write doesn't throw. endTransaction in
         // the finally block then commits, or rolls back on failure.
         case 0:
            ((RoomDatabase)this.dao.database).beginTransaction();
            try {
               ((InsertAdapter)this.dao.insertAdapter).insert(this.video);
               ((RoomDatabase)this.dao.database).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)this.dao.database).endTransaction();
            }
            return unit;
         default:
            ((RoomDatabase)this.dao.database).beginTransaction();
            try {
               EntityDeleteStatement adapter = (EntityDeleteStatement)this.dao.deleteAdapter;
               // The delete adapter hands out a reusable statement. Releasing it in finally lets
               // later deletes reuse it even if binding or execution throws.
               SupportSQLiteStatement statement = adapter.acquire();
               try {
                  adapter.bind(statement, this.video);
                  // A key with no matching row changes nothing and doesn't throw.
                  statement.executeUpdateDelete();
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
               this.deleteVideo();
               return unit;
            }
         default:
            {
               this.deleteVideo();
               return unit;
            }
      }
   }
}

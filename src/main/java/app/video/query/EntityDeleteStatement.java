/*
 * Gives Room a one-parameter DELETE statement and binds an entity's key into it. Depending on
 * kind, it targets either the day-data table or the video table. Room's adapter base class
 * prepares the SQL from createQuery and calls bind for each entity before running it.
 */
package app.video.query;

import downloader.tk.model.DayDataBean;
import downloader.tk.model.VideoBean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityDeleteStatement extends EntityDeletionOrUpdateAdapter<Object> {
   // 0 deletes a day data row, any other value deletes a video row
   public final int kind;
   public final Object dao;

   public EntityDeleteStatement(Object dao, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            return "DELETE FROM `day_data_bean` WHERE `dayIndex` = ?";
         default:
            return "DELETE FROM `video_bean` WHERE `video_id` = ?";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch (this.kind) {
         case 0:
            // The entity must be a DayDataBean here and a VideoBean below, or a ClassCastException
            // is thrown. The key binds at index 1, the only placeholder.
            statement.bindLong(1, ((DayDataBean)entity).getDayIndex());
            return;
         default:
            statement.bindString(1, ((VideoBean)entity).getVideo_id());
            return;
      }
   }
}

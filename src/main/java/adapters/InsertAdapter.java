package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DownloadStateDefault;
import downloader.tk.model.VideoBean;

/**
 * Room's insertion adapter of VideoDao (kind 8): INSERT OR REPLACE of a video_bean row, so a
 * second write of the same video_id replaces the row.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
   public final int kind;
   public final Object dao;

   public InsertAdapter(Object dao, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `video_bean` (`origin_url`,`video_id`,`video_url`,`video_hd_url`,`video_cover`,`desc`,`author_id`,`author`,`author_cover`,`music_name`,`music_author`,`music_url`,`music_cover`,`is_video`,`is_video_hd`,`is_mp3`,`is_image`,`image_urls`,`video_status`,`mp3_status`,`create_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      VideoBean video = (VideoBean) entity;
      statement.bindString(1, video.getOrigin_url());
      statement.bindString(2, video.getVideo_id());
      String[] texts = {video.getVideo_url(), video.getVideo_hd_url(), video.getVideo_cover(), video.getDesc(), video.getAuthor_id(), video.getAuthor(), video.getAuthor_cover(), video.getMusic_name(), video.getMusic_author(), video.getMusic_url(), video.getMusic_cover()};
      for (int i = 0; i < texts.length; i++) {
         if (texts[i] == null) {
            statement.bindNull(3 + i);
         } else {
            statement.bindString(3 + i, texts[i]);
         }
      }
      Boolean[] flags = {video.is_video(), video.is_video_hd(), video.is_mp3()};
      for (int i = 0; i < flags.length; i++) {
         if (flags[i] == null) {
            statement.bindNull(14 + i);
         } else {
            statement.bindLong(14 + i, flags[i] ? 1 : 0);
         }
      }
      statement.bindLong(17, video.is_image() ? 1 : 0);
      String imageUrls = DownloadStateDefault.imageUrlsToString(video.getImage_urls());
      if (imageUrls == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, imageUrls);
      }
      Integer[] statuses = {video.getVideo_status(), video.getMp3_status()};
      for (int i = 0; i < statuses.length; i++) {
         if (statuses[i] == null) {
            statement.bindNull(19 + i);
         } else {
            statement.bindLong(19 + i, statuses[i]);
         }
      }
      statement.bindLong(21, video.getCreate_time());
   }
}

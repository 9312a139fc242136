/*
 * Data access object for the video_bean table. Each write builds a callable that runs inside a
 * Room transaction, and each read builds a bound RoomSQLiteQuery that is handed to VideoQueryTask.
 * Writes go through CoroutinesRoom.execute with inTransaction set to true. Reads pass false plus a
 * CancellationSignal, so cancelling the calling coroutine can stop the query. The two adapters
 * built in the constructor are shared by every write callable, which reach them through this
 * object's fields, and every method delivers its result through the given Continuation.
 */
package app.video.query;

import android.os.CancellationSignal;

import adapters.InsertAdapter;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import converter.DownloadStateDefault;

import downloader.tk.database.MyDataBase;
import downloader.tk.model.VideoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

// Room's generated VideoBeanDao_Impl. The other roles R8 merged into this class live in
// VideoDaoRoles, which stays out of the build.
public final class VideoDao implements VideoBeanDao {
   public Object database;
   public Object insertAdapter;
   public Object pool;
   public Object deleteAdapter;

   /**
    * The adapters must exist before any write runs, since the callables read them from this
    * object's fields.
    */
   public VideoDao(MyDataBase database) {
      this.pool = new DownloadStateDefault();
      this.database = database;
      this.insertAdapter = new InsertAdapter(this, database, 8);
      // Kind 1 selects the video_bean delete keyed on video_id. The callables cast this field back
      // to EntityDeleteStatement.
      this.deleteAdapter = new EntityDeleteStatement(this, database, 1);
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   // Kind 0 writes the row (INSERT OR REPLACE): the download flow saves a finished video through it.
   public final Object deleteVideo(VideoBean videoBean, Continuation continuation) {
      return CoroutinesRoom.execute((RoomDatabase) this.database, true, new VideoDeleteCallable(this, videoBean, 0), continuation);
   }

   public final Object insert(VideoBean videoBean, Continuation continuation) {
      // Kind 0 passes the single video to the insert adapter inside one transaction and resumes
      // with Unit.
      return CoroutinesRoom.execute((RoomDatabase) this.database, true, new VideoDeleteCallable(this, videoBean, 0), continuation);
   }

   public final Object delete(VideoBean videoBean, Continuation continuation) {
      // Kind 1 deletes the row whose video_id matches the bean's video_id.
      return CoroutinesRoom.execute((RoomDatabase) this.database, true, new VideoDeleteCallable(this, videoBean, 1), continuation);
   }

   public final Object insertAll(ArrayList videos, Continuation continuation) {
      // All elements go through one reused insert statement in a single transaction, so a failure
      // on any element rolls back the whole list.
      return CoroutinesRoom.execute((RoomDatabase) this.database, true, new VideoInsertCallable(this, videos, 0), continuation);
   }

   public final Object deleteAll(ArrayList videos, Continuation continuation) {
      // Uses the same batching as insertAll, but deletes each element by video_id.
      return CoroutinesRoom.execute((RoomDatabase) this.database, true, new VideoInsertCallable(this, videos, 1), continuation);
   }

   public final Object queryVideosByIds(ArrayList arrayList, int isMedia, int isMp3, Continuation continuation) {
      // Builds one placeholder per id. With ids [a, b, c] the SQL ends in (?,?,?) and argCount is
      // 6: the ids bind at 1 to 3, isMedia at 4 and 5, and isMp3 at 6.
      StringBuilder sb = new StringBuilder("SELECT * FROM video_bean WHERE video_id in (");
      int inTypes = arrayList.size();
      for (int i3 = 0; i3 < inTypes; i3++) {
         sb.append("?");
         if (i3 < inTypes - 1) {
            sb.append(",");
         }
      }
      String sql = sb.append(") and (is_video = ? or is_image = ?) and is_mp3 = ?").toString();
      int argCount = inTypes + 3;
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, argCount);
      int stmtIndex = 1;
      // Each element is treated as a String, and any other element type throws ClassCastException
      // here.
      for (String str : (ArrayList<String>) arrayList) {
         acquire.bindString(stmtIndex, str);
         stmtIndex++;
      }
      long mediaFlag = isMedia;
      // The same value is bound to both is_video and is_image, so a row matches when either column
      // equals isMedia.
      acquire.bindLong(inTypes + 1, mediaFlag);
      acquire.bindLong(inTypes + 2, mediaFlag);
      acquire.bindLong(argCount, isMp3);
      return CoroutinesRoom.execute((RoomDatabase) this.database, false, new CancellationSignal(), new VideoQueryTask(this, acquire, 16), continuation);
   }

   public final Object queryVideoById(String str, Continuation continuation) {
      // LIMIT 1 keeps the result to at most one row.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM video_bean WHERE video_id = ? LIMIT 1", 1);
      query.bindString(1, str);
      return CoroutinesRoom.execute((RoomDatabase) this.database, false, new CancellationSignal(), new VideoQueryTask(this, query, 17), continuation);
   }

   public final Object queryDownloadedVideoIds(Continuation continuation) {
      // The query has no parameters, so it is acquired with zero arguments, and only the video_id
      // column is selected.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT video_id FROM video_bean WHERE (is_video = 1 OR is_image = 1) and video_status = 3", 0);
      return CoroutinesRoom.execute((RoomDatabase) this.database, false, new CancellationSignal(), new VideoQueryTask(this, query, 18), continuation);
   }

   /**
    * One page of the downloads tab. type is the page's P_TYPE: 1 videos (is_video), 2 mp3s
    * (is_mp3, status from mp3_status), 3 photo posts (is_image). status 0 takes every status.
    * sort: 1 description A–Z, 2 Z–A, 4 oldest first, anything else newest first. A null authorId
    * takes every author.
    */
   public final Object queryPage(int type, int status, int sort, String authorId, Continuation continuation) {
      // Types 2 and 3 pick their own flag column; any other type, including 1, falls back to
      // is_video. Only type 2 reads status from mp3_status.
      String flagColumn = type == 2 ? "is_mp3" : type == 3 ? "is_image" : "is_video";
      String statusColumn = type == 2 ? "mp3_status" : "video_status";
      StringBuilder sql = new StringBuilder("SELECT * FROM video_bean WHERE ").append(flagColumn).append(" = ?");
      // A status of 0 adds neither a clause nor an argument.
      if (status != 0) {
         sql.append(" AND ").append(statusColumn).append(" = ?");
      }
      if (authorId != null) {
         sql.append(" AND author_id = ?");
      }
      // desc is backquoted because DESC is an SQL keyword. COLLATE NOCASE makes the text sort
      // ignore ASCII case.
      sql.append(" ORDER BY ").append(sort == 1 ? "`desc` COLLATE NOCASE ASC" : sort == 2 ? "`desc` COLLATE NOCASE DESC" : sort == 4 ? "create_time ASC" : "create_time DESC");
      // Must equal the number of ? appended above. For example, type 2, status 3 and authorId a1
      // give WHERE is_mp3 = ? AND mp3_status = ? AND author_id = ?, and argCount is 3.
      int argCount = 1 + (status != 0 ? 1 : 0) + (authorId != null ? 1 : 0);
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), argCount);
      int index = 1;
      // Binding follows the append order: the flag is fixed to 1, then comes status, then author.
      query.bindLong(index++, 1);
      if (status != 0) {
         query.bindLong(index++, status);
      }
      if (authorId != null) {
         // This is the last parameter, so index isn't advanced.
         query.bindString(index, authorId);
      }
      return CoroutinesRoom.execute((RoomDatabase) this.database, false, new CancellationSignal(), new VideoQueryTask(this, query, 1), continuation);
   }
}

/*
 * Implements MyDataBase on Room's runtime. createOpenHelper builds a RoomOpenHelper whose
 * delegate, at schema version 1, creates both tables and the room_master_table row. The delegate
 * drops the tables on destructive migration, and each time an existing file opens it checks the
 * live schema column by column against the expected one. The DAOs are created lazily, once per
 * database, under a lock on the database object. createInvalidationTracker names the two tables
 * Room watches for changes, and clearAllTables empties both in one transaction before it
 * checkpoints and vacuums the file.
 */
package downloader.tk.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.video.query.DayDataBeanDao;
import app.video.query.VideoDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What room-compiler generates for MyDataBase, written against room-runtime 2.6.1. */
public final class MyDataBase_Impl extends MyDataBase {
   /**
    * Volatile, so the unlocked first read in videoDao() sees a DAO that another thread published
    * under the lock.
    */
   private volatile VideoDao _videoDao;

   private volatile DayDataBeanDao _dayDataBeanDao;

   @Override
   @NonNull
   protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
      // RoomOpenHelper compares version 1 with the file's version to choose create, migrate or
      // plain open. When an existing file opens, it checks the identity_hash stored in
      // room_master_table against the two strings passed after this delegate, and throws on a
      // mismatch.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
            // The column types and NOT NULL flags here must agree with onValidateSchema. Because
            // video_id is the primary key, no two rows can share a video id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `video_bean` (`origin_url` TEXT NOT NULL, `video_id` TEXT NOT NULL, `video_url` TEXT, `video_hd_url` TEXT, `video_cover` TEXT, `desc` TEXT, `author_id` TEXT, `author` TEXT, `author_cover` TEXT, `music_name` TEXT, `music_author` TEXT, `music_url` TEXT, `music_cover` TEXT, `is_video` INTEGER, `is_video_hd` INTEGER, `is_mp3` INTEGER, `is_image` INTEGER NOT NULL, `image_urls` TEXT, `video_status` INTEGER, `mp3_status` INTEGER, `create_time` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
            // dayIndex is the primary key, so the table holds at most one row per day index.
            db.execSQL("CREATE TABLE IF NOT EXISTS `day_data_bean` (`dayIndex` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `downloadCount` INTEGER NOT NULL, `downloadWithAdCount` INTEGER NOT NULL, `adRevenue` REAL NOT NULL, PRIMARY KEY(`dayIndex`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 must carry the same string as the first hash passed to RoomOpenHelper below,
            // or the next open of this file fails the identity check.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6d1c0a7e3f24c5d9a8e7f6b5c4d3e21')");
         }

         @Override
         public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `video_bean`");
            db.execSQL("DROP TABLE IF EXISTS `day_data_bean`");
            // Reached when Room falls back to destructive migration. Callbacks hear of it only
            // after both tables are gone, and createAllTables then rebuilds them empty.
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
               for (RoomDatabase.Callback _callback : _callbacks) {
                  _callback.onDestructiveMigration(db);
               }
            }
         }

         @Override
         public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            // Runs once, when the file is first created and its tables have been made.
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
               for (RoomDatabase.Callback _callback : _callbacks) {
                  _callback.onCreate(db);
               }
            }
         }

         @Override
         public void onOpen(@NonNull final SupportSQLiteDatabase db) {
            // The connection is stored and change tracking is set up before user callbacks run, so
            // queries made from a callback see a ready database.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
               for (RoomDatabase.Callback _callback : _callbacks) {
                  _callback.onOpen(db);
               }
            }
         }

         @Override
         public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
            // Clears FTS sync triggers before a migration; neither table here is FTS, so it finds
            // none of its own.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
         }

         @Override
         @NonNull
         public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
            // The capacity of 21 matches video_bean's 21 columns: the 2 put next, 12 nullable
            // TEXT, 5 nullable INTEGER, then is_image and create_time.
            final HashMap<String, TableInfo.Column> _columnsVideoBean = new HashMap<String, TableInfo.Column>(21);
            _columnsVideoBean.put("origin_url", new TableInfo.Column("origin_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // A primary-key position of 1 marks video_id as the key; 0 means a column is not part
            // of the key.
            _columnsVideoBean.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            for (String _name : new String[] {"video_url", "video_hd_url", "video_cover", "desc", "author_id", "author", "author_cover", "music_name", "music_author", "music_url", "music_cover", "image_urls"}) {
               _columnsVideoBean.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            }
            for (String _name : new String[] {"is_video", "is_video_hd", "is_mp3", "video_status", "mp3_status"}) {
               _columnsVideoBean.put(_name, new TableInfo.Column(_name, "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            }
            _columnsVideoBean.put("is_image", new TableInfo.Column("is_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsVideoBean.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo _infoVideoBean = new TableInfo("video_bean", _columnsVideoBean, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            final TableInfo _existingVideoBean = TableInfo.read(db, "video_bean");
            // TableInfo equality compares columns, foreign keys and indices. Any difference, such
            // as a changed NOT NULL flag, fails validation with both descriptions in the message,
            // and RoomOpenHelper then throws.
            if (!_infoVideoBean.equals(_existingVideoBean)) {
               return new RoomOpenHelper.ValidationResult(false, "video_bean(downloader.tk.model.VideoBean).\n"
                       + " Expected:\n" + _infoVideoBean + "\n"
                       + " Found:\n" + _existingVideoBean);
            }
            // The capacity of 5 matches day_data_bean's five columns, of which only dayIndex is
            // the key.
            final HashMap<String, TableInfo.Column> _columnsDayDataBean = new HashMap<String, TableInfo.Column>(5);
            _columnsDayDataBean.put("dayIndex", new TableInfo.Column("dayIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDayDataBean.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDayDataBean.put("downloadCount", new TableInfo.Column("downloadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDayDataBean.put("downloadWithAdCount", new TableInfo.Column("downloadWithAdCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDayDataBean.put("adRevenue", new TableInfo.Column("adRevenue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo _infoDayDataBean = new TableInfo("day_data_bean", _columnsDayDataBean, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            final TableInfo _existingDayDataBean = TableInfo.read(db, "day_data_bean");
            if (!_infoDayDataBean.equals(_existingDayDataBean)) {
               return new RoomOpenHelper.ValidationResult(false, "day_data_bean(downloader.tk.model.DayDataBean).\n"
                       + " Expected:\n" + _infoDayDataBean + "\n"
                       + " Found:\n" + _existingDayDataBean);
            }
            // Both tables matched, so the open goes ahead.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "b6d1c0a7e3f24c5d9a8e7f6b5c4d3e21", "5e4f3a2b1c0d9e8f7a6b5c4d3e2f1a0b");
      // The helper takes its file name and factory from the configuration that MyDataBase's
      // builder supplied, so the name here is video_database.
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   @NonNull
   protected InvalidationTracker createInvalidationTracker() {
      // There are no FTS shadow tables and no views, so the tracker watches only the two named
      // tables.
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_bean", "day_data_bean");
   }

   @Override
   public void clearAllTables() {
      // Throws when called on the main thread unless main-thread queries were allowed, because the
      // deletes, checkpoint and VACUUM all block.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // Both deletes share one transaction, so either both tables empty or neither does.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `video_bean`");
         _db.execSQL("DELETE FROM `day_data_bean`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs even if a delete threw. A full WAL checkpoint writes the changes into the main
         // file. VACUUM, which SQLite refuses inside a transaction, then shrinks the file, and the
         // inTransaction check skips it while an outer transaction is still open.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   @NonNull
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // Room checks these lists when the database is initialized, to make sure every type
      // converter a DAO requires was supplied; DayDataBeanDao requires none.
      _typeConvertersMap.put(VideoDao.class, VideoDao.getRequiredConverters());
      _typeConvertersMap.put(DayDataBeanDao.class, Collections.<Class<?>>emptyList());
      return _typeConvertersMap;
   }

   @Override
   @NonNull
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // No auto-migrations are declared, so this set and the list below are empty.
      return new HashSet<Class<? extends AutoMigrationSpec>>();
   }

   @Override
   @NonNull
   public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return new ArrayList<Migration>();
   }

   @Override
   public VideoDao videoDao() {
      // Double-checked creation: once the DAO exists, the unlocked read is the fast path, and the
      // re-check under the lock stops two threads from each making one.
      if (_videoDao != null) {
         return _videoDao;
      } else {
         synchronized (this) {
            if (_videoDao == null) {
               _videoDao = new VideoDao(this);
            }
            return _videoDao;
         }
      }
   }

   @Override
   public DayDataBeanDao dayDataBeanDao() {
      // The same once-only lazy creation as videoDao().
      if (_dayDataBeanDao != null) {
         return _dayDataBeanDao;
      } else {
         synchronized (this) {
            if (_dayDataBeanDao == null) {
               _dayDataBeanDao = new DayDataBeanDao(this);
            }
            return _dayDataBeanDao;
         }
      }
   }
}

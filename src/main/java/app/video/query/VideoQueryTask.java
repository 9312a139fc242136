/*
 * Runs one prepared Room query against the database held by a VideoDao and turns the cursor it
 * returns into Java objects, with the shape chosen by the integer kind given at construction.
 * call() is the entry point: kind 17 yields a single VideoBean or null, kinds 1 to 14 go to
 * private list readers, and kind 0, 15, 16 and every other value go to execute(). execute()
 * switches on kind again: it builds an ArrayList of VideoBean for kinds 0 to 16 and, for any other
 * kind, a list holding the first column of each row as a string. Every path opens a cursor, finds
 * column positions by name once, maps rows, and then closes the cursor and releases the query in a
 * finally block, so one instance serves a single run.
 */
package app.video.query;

import android.database.Cursor;

import downloader.tk.model.VideoBean;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import converter.DownloadStateDefault;

/**
 * Implements the raw Callable type, so call() returns Object and the caller must cast the result:
 * to VideoBean, which may be null, for kind 17, and to ArrayList for every other kind. All three
 * fields are final and set only by the constructor. The query is released at the end of the first
 * run, so running a statement again needs a new task holding a new query.
 */
public final class VideoQueryTask implements Callable {
    /**
     * Selects both the branch and the result shape. Values 0 to 17 each have an explicit branch in
     * call() or execute(). Any other value, negative or above 17, reaches the default branch of
     * execute() and returns a list of strings read from column 0.
     */
    public final int kind;
    /**
     * Only the database field of this DAO is used. It is cast to RoomDatabase before the query runs on it.
     */
    public final VideoDao holder;
    /**
     * Prepared statement that every branch runs once and then hands back with release(). This
     * class only reads it; nothing here binds arguments to it, so it must arrive ready to run.
     * After release() Room's pool may give the same object to another caller, so it must not be
     * used once call() has returned.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three arguments without checking them, so a null DAO or query only fails later,
     * when call() dereferences it. The integer comes last in the parameter list but becomes kind,
     * which drives all dispatch.
     */
    public VideoQueryTask(VideoDao videoDao, RoomSQLiteQuery sqlQuery, int i) {
        this.kind = i;
        this.holder = videoDao;
        this.query = sqlQuery;
    }

    /**
     * Dispatches on kind. Kinds 1 to 14 map to the private readers in a crossed order: kind 1 runs
     * readVideoList7, kind 3 runs readVideoList11, and kind 13 runs readVideoList1. Those readers
     * decode rows in the same way, so a kind's effect depends on the query it is paired with. Kind
     * 0 and the default both go to execute(), which switches on kind a second time.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            // execute() reads kind again, so this lands in its case 0 branch and returns a
            // VideoBean for every row.
            case 0:
                return execute();
            // Kinds 1 to 6 go to readVideoList7, 8, 11, 12, 13 and 14 in that order, and each
            // returns an ArrayList of VideoBean built from all rows.
            case 1:
                return readVideoList7();
            case 2:
                return readVideoList8();
            case 3:
                return readVideoList11();
            case 4:
                return readVideoList12();
            case 5:
                return readVideoList13();
            case 6:
                return readVideoList14();
            // Kinds 7 to 12 go to readVideoList3, 4, 5, 6, 9 and 10 in that order. Each builds one
            // VideoBean per row with the same column rules as the other readers.
            case 7:
                return readVideoList3();
            case 8:
                return readVideoList4();
            case 9:
                return readVideoList5();
            case 10:
                return readVideoList6();
            case 11:
                return readVideoList9();
            case 12:
                return readVideoList10();
            // Kind 13 pairs with readVideoList1 and kind 14 with readVideoList2. execute() also
            // has branches labelled 13 and 14, but this switch sends those kinds to the private
            // readers first.
            case 13:
                return readVideoList1();
            case 14:
                return readVideoList2();
            // This branch returns one object, not a list, so a caller that casts call()'s result
            // to ArrayList fails with ClassCastException for kind 17.
            case 17:
                // Reads only the first row; null when the query returns nothing
                VideoDao videoDao = this.holder;
                // The cast runs before the cursor is opened. If the field holds something other
                // than a RoomDatabase, ClassCastException is thrown while there is still no cursor
                // to close.
                RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
                RoomSQLiteQuery roomSqlQuery = this.query;
                // maybeCopy is false, so Room uses the cursor as the database returns it and does
                // not copy it into memory. The null CancellationSignal means nothing outside can
                // cancel the read once it starts.
                Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
                // Column lookup and row mapping both sit inside this try. The cursor is closed and
                // the query released even when a column is missing or building the bean throws.
                try {
                    // Each position is looked up by name once, before any row is read. The SELECT
                    // can therefore list these twenty-one columns in any order and add others. A
                    // name the cursor lacks makes getColumnIndexOrThrow throw
                    // IllegalArgumentException, which still passes through the finally.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
                    // Both locals start as null. An empty result returns null without entering the
                    // block, and an SQL NULL in mp3_status leaves num null.
                    VideoBean videoBean = null;
                    Integer num = null;
                    // Even when the statement matches, say, five rows, nothing past the first is
                    // read, so the ordering in the SQL decides which row becomes the result.
                    if (query.moveToFirst()) {
                        // origin_url and video_id are read without an isNull check, unlike the
                        // eleven text columns after them. They reach the constructor exactly as
                        // the cursor's getString returns them.
                        String string = query.getString(columnIndex);
                        String string2 = query.getString(columnIndex2);
                        // Each of these columns maps SQL NULL to a Java null and anything else to
                        // its text, so an empty string and a missing value stay distinct.
                        String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                        String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                        String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                        String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                        String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                        String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                        String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                        String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                        String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                        String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                        String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                        // is_video becomes a three-state Boolean: SQL NULL stays null, 0 gives
                        // FALSE and any other integer gives TRUE. A stored 2 or -1 therefore also
                        // reads as TRUE.
                        Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                        Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                        // is_video_hd and is_mp3 follow the same three-state rule. A row holding
                        // 1, NULL and 0 in these three flag columns produces TRUE, null and FALSE.
                        Integer valueOf3 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                        Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                        Integer valueOf5 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                        Boolean valueOf6 = valueOf5 == null ? null : Boolean.valueOf(valueOf5.intValue() != 0);
                        // is_image has no isNull check, so it has no null state. The value is true
                        // only when the stored integer is nonzero.
                        boolean z = query.getInt(columnIndex17) != 0;
                        // image_urls is read as raw text or null and converted to a list by
                        // DownloadStateDefault.parseImageUrls. The bean receives that list, not
                        // the stored text.
                        String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                        // Arguments follow the lookup order: thirteen strings, the three nullable
                        // Booleans, the is_image flag and the parsed image list.
                        VideoBean videoBean2 = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, valueOf2, valueOf4, valueOf6, z, DownloadStateDefault.parseImageUrls(string14));
                        // video_status, mp3_status and create_time are not constructor parameters,
                        // so they are applied through setters once the object exists. video_status
                        // keeps SQL NULL as null.
                        videoBean2.setVideo_status(query.isNull(columnIndex19) ? null : Integer.valueOf(query.getInt(columnIndex19)));
                        if (!query.isNull(columnIndex20)) {
                            num = Integer.valueOf(query.getInt(columnIndex20));
                        }
                        videoBean2.setMp3_status(num);
                        // create_time is read with getLong and no isNull check, so unlike the two
                        // status fields it always carries a primitive value.
                        videoBean2.setCreate_time(query.getLong(columnIndex21));
                        videoBean = videoBean2;
                    }
                    // The return value is computed inside the try. The finally then closes the
                    // cursor and releases the query before control leaves call().
                    return videoBean;
                } finally {
                    // The cursor is closed before the query is released, and the same order is
                    // kept in every branch of this class. After release() the query may be reused
                    // by Room's pool.
                    query.close();
                    roomSqlQuery.release();
                }
            // Kind 15, kind 16 and every value outside 0 to 17 end up here. execute() then picks
            // its VideoBean list branch for 15 and 16 and its first-column string reader for the
            // rest.
            default:
                return execute();
        }
    }

    /**
     * Public, so it can be called directly as well as through call(). It switches on kind itself:
     * every branch from 0 to 16 maps each row to a VideoBean, and the default branch collects one
     * string per row. It never returns null, because an empty result set gives an empty list. The
     * raw ArrayList holds VideoBean or String elements depending on kind.
     */
    public final ArrayList execute() {
        switch (this.kind) {
            // Reached for kind 0 both from call() and from a direct execute() call. It maps every
            // row, in cursor order, into a VideoBean.
            case 0:
                VideoDao videoDao = this.holder;
                // The DAO's database field is cast here, before the try. A wrong type fails while
                // no cursor exists yet.
                RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
                RoomSQLiteQuery roomSqlQuery = this.query;
                // Runs the bound statement through Room with copying disabled and no
                // CancellationSignal. The cursor it returns is owned by this branch until the
                // finally closes it.
                Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
                try {
                    // Positions are found by column name, not by SELECT order. If any of these
                    // twenty-one names is absent the lookup throws and no rows are read, though
                    // the finally still runs.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
                    // getCount sizes the list before the loop. A 3-row result gives initial
                    // capacity 3 and final size 3, and a 0-row result gives an empty list rather
                    // than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // A new cursor sits before the first row, so the first moveToNext lands on row
                    // 0. The loop ends when moveToNext returns false after the last row, adding
                    // exactly one bean per row.
                    while (query.moveToNext()) {
                        // The first two columns skip the isNull check that guards the eleven text
                        // columns after them.
                        String string = query.getString(columnIndex);
                        String string2 = query.getString(columnIndex2);
                        String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                        String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                        String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                        String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                        String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                        String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                        String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                        String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                        String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                        String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                        String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                        // Integer first, then Boolean, so that SQL NULL becomes null instead of
                        // false. For example, 0 gives FALSE, 1 gives TRUE and NULL gives null.
                        Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                        Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                        Integer valueOf3 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                        Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                        Integer valueOf5 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                        Boolean valueOf6 = valueOf5 == null ? null : Boolean.valueOf(valueOf5.intValue() != 0);
                        // Only a nonzero integer counts as true here. There is no isNull branch,
                        // so is_image never becomes null the way the other three flags can.
                        boolean z = query.getInt(columnIndex17) != 0;
                        String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                        // The raw image_urls text, or null, is turned into a list by
                        // DownloadStateDefault.parseImageUrls before it reaches the constructor.
                        // The bean holds the parsed form.
                        VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, valueOf2, valueOf4, valueOf6, z, DownloadStateDefault.parseImageUrls(string14));
                        // Both status columns stay nullable Integers, so a NULL status is passed
                        // to its setter as null rather than as 0.
                        videoBean.setVideo_status(query.isNull(columnIndex19) ? null : Integer.valueOf(query.getInt(columnIndex19)));
                        videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                        // create_time is taken with getLong and no null check. It is the last
                        // value set before the bean is added to the list.
                        videoBean.setCreate_time(query.getLong(columnIndex21));
                        arrayList.add(videoBean);
                    }
                    // Returned from inside the try, so the finally below closes the cursor and
                    // releases the query after the list is complete.
                    return arrayList;
                } finally {
                    // Closing the cursor first and releasing the query second keeps the statement
                    // valid while the cursor may still depend on it.
                    query.close();
                    roomSqlQuery.release();
                }
            // Uses the same column set and rules as case 0. call() sends kind 1 to readVideoList7,
            // so this branch runs when execute() itself is called with kind 1.
            case 1:
                VideoDao videoDao2 = this.holder;
                RoomDatabase roomDatabase2 = (RoomDatabase) videoDao2.database;
                RoomSQLiteQuery roomSqlQuery2 = this.query;
                // Opens the cursor before the try. Everything that can fail on a missing column or
                // a bad row happens inside the try, so the finally covers it.
                Cursor query2 = DBUtil.query(roomDatabase2, roomSqlQuery2, false, null);
                try {
                    // The twenty-one names are resolved once here, and the loop below reuses these
                    // integer positions for every row instead of searching by name again.
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(query2, "origin_url");
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(query2, "video_id");
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(query2, "video_url");
                    int columnIndex25 = CursorUtil.getColumnIndexOrThrow(query2, "video_hd_url");
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(query2, "video_cover");
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(query2, "desc");
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(query2, "author_id");
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(query2, "author");
                    int columnIndex30 = CursorUtil.getColumnIndexOrThrow(query2, "author_cover");
                    int columnIndex31 = CursorUtil.getColumnIndexOrThrow(query2, "music_name");
                    int columnIndex32 = CursorUtil.getColumnIndexOrThrow(query2, "music_author");
                    int columnIndex33 = CursorUtil.getColumnIndexOrThrow(query2, "music_url");
                    int columnIndex34 = CursorUtil.getColumnIndexOrThrow(query2, "music_cover");
                    int columnIndex35 = CursorUtil.getColumnIndexOrThrow(query2, "is_video");
                    int columnIndex36 = CursorUtil.getColumnIndexOrThrow(query2, "is_video_hd");
                    int columnIndex37 = CursorUtil.getColumnIndexOrThrow(query2, "is_mp3");
                    int columnIndex38 = CursorUtil.getColumnIndexOrThrow(query2, "is_image");
                    int columnIndex39 = CursorUtil.getColumnIndexOrThrow(query2, "image_urls");
                    int columnIndex40 = CursorUtil.getColumnIndexOrThrow(query2, "video_status");
                    int columnIndex41 = CursorUtil.getColumnIndexOrThrow(query2, "mp3_status");
                    int columnIndex42 = CursorUtil.getColumnIndexOrThrow(query2, "create_time");
                    // With getCount at 0 the list starts empty and the loop body never runs, so
                    // the caller receives an empty list.
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    // Each pass reads one row and appends one bean, so list order matches the
                    // order the statement returns rows in.
                    while (query2.moveToNext()) {
                        String string15 = query2.getString(columnIndex22);
                        String string16 = query2.getString(columnIndex23);
                        String string17 = query2.isNull(columnIndex24) ? null : query2.getString(columnIndex24);
                        String string18 = query2.isNull(columnIndex25) ? null : query2.getString(columnIndex25);
                        String string19 = query2.isNull(columnIndex26) ? null : query2.getString(columnIndex26);
                        String string20 = query2.isNull(columnIndex27) ? null : query2.getString(columnIndex27);
                        String string21 = query2.isNull(columnIndex28) ? null : query2.getString(columnIndex28);
                        String string22 = query2.isNull(columnIndex29) ? null : query2.getString(columnIndex29);
                        String string23 = query2.isNull(columnIndex30) ? null : query2.getString(columnIndex30);
                        String string24 = query2.isNull(columnIndex31) ? null : query2.getString(columnIndex31);
                        String string25 = query2.isNull(columnIndex32) ? null : query2.getString(columnIndex32);
                        String string26 = query2.isNull(columnIndex33) ? null : query2.getString(columnIndex33);
                        String string27 = query2.isNull(columnIndex34) ? null : query2.getString(columnIndex34);
                        // Three-state conversion: is_video, is_video_hd and is_mp3 each give null
                        // for SQL NULL, FALSE for 0 and TRUE for any other integer such as 5.
                        Integer valueOf7 = query2.isNull(columnIndex35) ? null : Integer.valueOf(query2.getInt(columnIndex35));
                        Boolean valueOf8 = valueOf7 == null ? null : Boolean.valueOf(valueOf7.intValue() != 0);
                        Integer valueOf9 = query2.isNull(columnIndex36) ? null : Integer.valueOf(query2.getInt(columnIndex36));
                        Boolean valueOf10 = valueOf9 == null ? null : Boolean.valueOf(valueOf9.intValue() != 0);
                        Integer valueOf11 = query2.isNull(columnIndex37) ? null : Integer.valueOf(query2.getInt(columnIndex37));
                        Boolean valueOf12 = valueOf11 == null ? null : Boolean.valueOf(valueOf11.intValue() != 0);
                        // is_image gives true for any nonzero value and false for 0. It is passed
                        // as a primitive boolean, so it cannot be null.
                        boolean z2 = query2.getInt(columnIndex38) != 0;
                        String string28 = query2.isNull(columnIndex39) ? null : query2.getString(columnIndex39);
                        // The constructor receives strings and flags in lookup order, with
                        // image_urls already parsed into a list.
                        VideoBean videoBean2 = new VideoBean(string15, string16, string17, string18, string19, string20, string21, string22, string23, string24, string25, string26, string27, valueOf8, valueOf10, valueOf12, z2, DownloadStateDefault.parseImageUrls(string28));
                        // The setters run after construction because status and create_time are
                        // not constructor parameters. A NULL status column becomes a null Integer.
                        videoBean2.setVideo_status(query2.isNull(columnIndex40) ? null : Integer.valueOf(query2.getInt(columnIndex40)));
                        videoBean2.setMp3_status(query2.isNull(columnIndex41) ? null : Integer.valueOf(query2.getInt(columnIndex41)));
                        videoBean2.setCreate_time(query2.getLong(columnIndex42));
                        arrayList2.add(videoBean2);
                    }
                    // Leaving from inside the try still runs the finally, so the caller never gets
                    // a list while its cursor is still open.
                    return arrayList2;
                } finally {
                    // The cursor is released first and the prepared query is handed back to Room
                    // afterwards. Nothing in this branch touches the query once release() has run.
                    query2.close();
                    roomSqlQuery2.release();
                }
            // Case 2 decodes rows exactly as case 0 does. call() routes kind 2 to readVideoList8,
            // so this path is taken when execute() is called directly with kind 2.
            case 2:
                VideoDao videoDao3 = this.holder;
                RoomDatabase roomDatabase3 = (RoomDatabase) videoDao3.database;
                RoomSQLiteQuery roomSqlQuery3 = this.query;
                // The statement runs through DBUtil.query without copying and without a
                // cancellation signal, and the cursor is closed only in the finally below.
                Cursor query3 = DBUtil.query(roomDatabase3, roomSqlQuery3, false, null);
                try {
                    // A name lookup that fails throws IllegalArgumentException before any bean is
                    // built. The finally still closes the cursor and releases the query.
                    int columnIndex43 = CursorUtil.getColumnIndexOrThrow(query3, "origin_url");
                    int columnIndex44 = CursorUtil.getColumnIndexOrThrow(query3, "video_id");
                    int columnIndex45 = CursorUtil.getColumnIndexOrThrow(query3, "video_url");
                    int columnIndex46 = CursorUtil.getColumnIndexOrThrow(query3, "video_hd_url");
                    int columnIndex47 = CursorUtil.getColumnIndexOrThrow(query3, "video_cover");
                    int columnIndex48 = CursorUtil.getColumnIndexOrThrow(query3, "desc");
                    int columnIndex49 = CursorUtil.getColumnIndexOrThrow(query3, "author_id");
                    int columnIndex50 = CursorUtil.getColumnIndexOrThrow(query3, "author");
                    int columnIndex51 = CursorUtil.getColumnIndexOrThrow(query3, "author_cover");
                    int columnIndex52 = CursorUtil.getColumnIndexOrThrow(query3, "music_name");
                    int columnIndex53 = CursorUtil.getColumnIndexOrThrow(query3, "music_author");
                    int columnIndex54 = CursorUtil.getColumnIndexOrThrow(query3, "music_url");
                    int columnIndex55 = CursorUtil.getColumnIndexOrThrow(query3, "music_cover");
                    int columnIndex56 = CursorUtil.getColumnIndexOrThrow(query3, "is_video");
                    int columnIndex57 = CursorUtil.getColumnIndexOrThrow(query3, "is_video_hd");
                    int columnIndex58 = CursorUtil.getColumnIndexOrThrow(query3, "is_mp3");
                    int columnIndex59 = CursorUtil.getColumnIndexOrThrow(query3, "is_image");
                    int columnIndex60 = CursorUtil.getColumnIndexOrThrow(query3, "image_urls");
                    int columnIndex61 = CursorUtil.getColumnIndexOrThrow(query3, "video_status");
                    int columnIndex62 = CursorUtil.getColumnIndexOrThrow(query3, "mp3_status");
                    int columnIndex63 = CursorUtil.getColumnIndexOrThrow(query3, "create_time");
                    // The initial capacity comes from getCount. A 10-row result reserves 10 slots,
                    // so adding beans needs no resize.
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    // The loop adds one bean for each row the cursor yields, starting from the row
                    // after the cursor's initial position before the first row.
                    while (query3.moveToNext()) {
                        String string29 = query3.getString(columnIndex43);
                        String string30 = query3.getString(columnIndex44);
                        String string31 = query3.isNull(columnIndex45) ? null : query3.getString(columnIndex45);
                        String string32 = query3.isNull(columnIndex46) ? null : query3.getString(columnIndex46);
                        String string33 = query3.isNull(columnIndex47) ? null : query3.getString(columnIndex47);
                        String string34 = query3.isNull(columnIndex48) ? null : query3.getString(columnIndex48);
                        String string35 = query3.isNull(columnIndex49) ? null : query3.getString(columnIndex49);
                        String string36 = query3.isNull(columnIndex50) ? null : query3.getString(columnIndex50);
                        String string37 = query3.isNull(columnIndex51) ? null : query3.getString(columnIndex51);
                        String string38 = query3.isNull(columnIndex52) ? null : query3.getString(columnIndex52);
                        String string39 = query3.isNull(columnIndex53) ? null : query3.getString(columnIndex53);
                        String string40 = query3.isNull(columnIndex54) ? null : query3.getString(columnIndex54);
                        String string41 = query3.isNull(columnIndex55) ? null : query3.getString(columnIndex55);
                        // A stored NULL gives null, 0 gives FALSE and 1 gives TRUE. The Integer
                        // step keeps NULL apart from 0, which a primitive getInt alone would not.
                        Integer valueOf13 = query3.isNull(columnIndex56) ? null : Integer.valueOf(query3.getInt(columnIndex56));
                        Boolean valueOf14 = valueOf13 == null ? null : Boolean.valueOf(valueOf13.intValue() != 0);
                        Integer valueOf15 = query3.isNull(columnIndex57) ? null : Integer.valueOf(query3.getInt(columnIndex57));
                        Boolean valueOf16 = valueOf15 == null ? null : Boolean.valueOf(valueOf15.intValue() != 0);
                        Integer valueOf17 = query3.isNull(columnIndex58) ? null : Integer.valueOf(query3.getInt(columnIndex58));
                        Boolean valueOf18 = valueOf17 == null ? null : Boolean.valueOf(valueOf17.intValue() != 0);
                        // The stored integer becomes true when nonzero. There is no null check, so
                        // the flag is always true or false.
                        boolean z3 = query3.getInt(columnIndex59) != 0;
                        String string42 = query3.isNull(columnIndex60) ? null : query3.getString(columnIndex60);
                        // DownloadStateDefault.parseImageUrls receives the image_urls text, or
                        // null when the column is NULL, and its result becomes the bean's image
                        // list.
                        VideoBean videoBean3 = new VideoBean(string29, string30, string31, string32, string33, string34, string35, string36, string37, string38, string39, string40, string41, valueOf14, valueOf16, valueOf18, z3, DownloadStateDefault.parseImageUrls(string42));
                        // Nullable Integer statuses are set after construction, and create_time
                        // follows as a long.
                        videoBean3.setVideo_status(query3.isNull(columnIndex61) ? null : Integer.valueOf(query3.getInt(columnIndex61)));
                        videoBean3.setMp3_status(query3.isNull(columnIndex62) ? null : Integer.valueOf(query3.getInt(columnIndex62)));
                        videoBean3.setCreate_time(query3.getLong(columnIndex63));
                        arrayList3.add(videoBean3);
                    }
                    // The list is returned from inside the try, and the finally releases both
                    // resources before control reaches the caller.
                    return arrayList3;
                } finally {
                    // Same clean-up order as every other branch: close the cursor, then release
                    // the RoomSQLiteQuery back to Room.
                    query3.close();
                    roomSqlQuery3.release();
                }
            // Case 3 repeats the full VideoBean mapping. call() sends kind 3 to readVideoList11,
            // so this branch applies to a direct execute() call with kind 3.
            case 3:
                VideoDao videoDao4 = this.holder;
                RoomDatabase roomDatabase4 = (RoomDatabase) videoDao4.database;
                RoomSQLiteQuery roomSqlQuery4 = this.query;
                // maybeCopy false and a null CancellationSignal: the cursor is read as returned
                // and cannot be cancelled from outside.
                Cursor query4 = DBUtil.query(roomDatabase4, roomSqlQuery4, false, null);
                try {
                    // Column positions come from names, so a SELECT that renames or drops any of
                    // these columns fails here rather than reading the wrong column.
                    int columnIndex64 = CursorUtil.getColumnIndexOrThrow(query4, "origin_url");
                    int columnIndex65 = CursorUtil.getColumnIndexOrThrow(query4, "video_id");
                    int columnIndex66 = CursorUtil.getColumnIndexOrThrow(query4, "video_url");
                    int columnIndex67 = CursorUtil.getColumnIndexOrThrow(query4, "video_hd_url");
                    int columnIndex68 = CursorUtil.getColumnIndexOrThrow(query4, "video_cover");
                    int columnIndex69 = CursorUtil.getColumnIndexOrThrow(query4, "desc");
                    int columnIndex70 = CursorUtil.getColumnIndexOrThrow(query4, "author_id");
                    int columnIndex71 = CursorUtil.getColumnIndexOrThrow(query4, "author");
                    int columnIndex72 = CursorUtil.getColumnIndexOrThrow(query4, "author_cover");
                    int columnIndex73 = CursorUtil.getColumnIndexOrThrow(query4, "music_name");
                    int columnIndex74 = CursorUtil.getColumnIndexOrThrow(query4, "music_author");
                    int columnIndex75 = CursorUtil.getColumnIndexOrThrow(query4, "music_url");
                    int columnIndex76 = CursorUtil.getColumnIndexOrThrow(query4, "music_cover");
                    int columnIndex77 = CursorUtil.getColumnIndexOrThrow(query4, "is_video");
                    int columnIndex78 = CursorUtil.getColumnIndexOrThrow(query4, "is_video_hd");
                    int columnIndex79 = CursorUtil.getColumnIndexOrThrow(query4, "is_mp3");
                    int columnIndex80 = CursorUtil.getColumnIndexOrThrow(query4, "is_image");
                    int columnIndex81 = CursorUtil.getColumnIndexOrThrow(query4, "image_urls");
                    int columnIndex82 = CursorUtil.getColumnIndexOrThrow(query4, "video_status");
                    int columnIndex83 = CursorUtil.getColumnIndexOrThrow(query4, "mp3_status");
                    int columnIndex84 = CursorUtil.getColumnIndexOrThrow(query4, "create_time");
                    // Sized by getCount. A single-row result gives a list of size 1, and no rows
                    // give an empty list.
                    ArrayList arrayList4 = new ArrayList(query4.getCount());
                    // The cursor starts before its first row, so this loop visits every row
                    // exactly once.
                    while (query4.moveToNext()) {
                        String string43 = query4.getString(columnIndex64);
                        String string44 = query4.getString(columnIndex65);
                        String string45 = query4.isNull(columnIndex66) ? null : query4.getString(columnIndex66);
                        String string46 = query4.isNull(columnIndex67) ? null : query4.getString(columnIndex67);
                        String string47 = query4.isNull(columnIndex68) ? null : query4.getString(columnIndex68);
                        String string48 = query4.isNull(columnIndex69) ? null : query4.getString(columnIndex69);
                        String string49 = query4.isNull(columnIndex70) ? null : query4.getString(columnIndex70);
                        String string50 = query4.isNull(columnIndex71) ? null : query4.getString(columnIndex71);
                        String string51 = query4.isNull(columnIndex72) ? null : query4.getString(columnIndex72);
                        String string52 = query4.isNull(columnIndex73) ? null : query4.getString(columnIndex73);
                        String string53 = query4.isNull(columnIndex74) ? null : query4.getString(columnIndex74);
                        String string54 = query4.isNull(columnIndex75) ? null : query4.getString(columnIndex75);
                        String string55 = query4.isNull(columnIndex76) ? null : query4.getString(columnIndex76);
                        // Each of the three nullable flags is decoded the same way. For example,
                        // is_video 0, is_video_hd 3 and is_mp3 NULL give FALSE, TRUE and null.
                        Integer valueOf19 = query4.isNull(columnIndex77) ? null : Integer.valueOf(query4.getInt(columnIndex77));
                        Boolean valueOf20 = valueOf19 == null ? null : Boolean.valueOf(valueOf19.intValue() != 0);
                        Integer valueOf21 = query4.isNull(columnIndex78) ? null : Integer.valueOf(query4.getInt(columnIndex78));
                        Boolean valueOf22 = valueOf21 == null ? null : Boolean.valueOf(valueOf21.intValue() != 0);
                        Integer valueOf23 = query4.isNull(columnIndex79) ? null : Integer.valueOf(query4.getInt(columnIndex79));
                        Boolean valueOf24 = valueOf23 == null ? null : Boolean.valueOf(valueOf23.intValue() != 0);
                        // is_image is treated as a plain boolean: nonzero gives true and 0 gives
                        // false.
                        boolean z4 = query4.getInt(columnIndex80) != 0;
                        String string56 = query4.isNull(columnIndex81) ? null : query4.getString(columnIndex81);
                        // The raw image_urls value is parsed before construction, and the
                        // resulting list is the last constructor argument.
                        VideoBean videoBean4 = new VideoBean(string43, string44, string45, string46, string47, string48, string49, string50, string51, string52, string53, string54, string55, valueOf20, valueOf22, valueOf24, z4, DownloadStateDefault.parseImageUrls(string56));
                        // The status values pass through as nullable Integers, and create_time
                        // comes from getLong.
                        videoBean4.setVideo_status(query4.isNull(columnIndex82) ? null : Integer.valueOf(query4.getInt(columnIndex82)));
                        videoBean4.setMp3_status(query4.isNull(columnIndex83) ? null : Integer.valueOf(query4.getInt(columnIndex83)));
                        videoBean4.setCreate_time(query4.getLong(columnIndex84));
                        arrayList4.add(videoBean4);
                    }
                    // The list is complete at this point, and the finally runs before it reaches
                    // the caller.
                    return arrayList4;
                } finally {
                    // The cursor is closed before release() returns the query to Room's pool.
                    query4.close();
                    roomSqlQuery4.release();
                }
            // Case 4 decodes rows as case 0 does. call() routes kind 4 to readVideoList12, so this
            // branch runs only on a direct execute() call with kind 4.
            case 4:
                VideoDao videoDao5 = this.holder;
                RoomDatabase roomDatabase5 = (RoomDatabase) videoDao5.database;
                RoomSQLiteQuery roomSqlQuery5 = this.query;
                // The cursor is opened before the try and is owned by this branch until the
                // finally closes it.
                Cursor query5 = DBUtil.query(roomDatabase5, roomSqlQuery5, false, null);
                try {
                    // Twenty-one positions are resolved by name in one pass. Missing any one of
                    // them aborts the branch with IllegalArgumentException, after which the
                    // finally cleans up.
                    int columnIndex85 = CursorUtil.getColumnIndexOrThrow(query5, "origin_url");
                    int columnIndex86 = CursorUtil.getColumnIndexOrThrow(query5, "video_id");
                    int columnIndex87 = CursorUtil.getColumnIndexOrThrow(query5, "video_url");
                    int columnIndex88 = CursorUtil.getColumnIndexOrThrow(query5, "video_hd_url");
                    int columnIndex89 = CursorUtil.getColumnIndexOrThrow(query5, "video_cover");
                    int columnIndex90 = CursorUtil.getColumnIndexOrThrow(query5, "desc");
                    int columnIndex91 = CursorUtil.getColumnIndexOrThrow(query5, "author_id");
                    int columnIndex92 = CursorUtil.getColumnIndexOrThrow(query5, "author");
                    int columnIndex93 = CursorUtil.getColumnIndexOrThrow(query5, "author_cover");
                    int columnIndex94 = CursorUtil.getColumnIndexOrThrow(query5, "music_name");
                    int columnIndex95 = CursorUtil.getColumnIndexOrThrow(query5, "music_author");
                    int columnIndex96 = CursorUtil.getColumnIndexOrThrow(query5, "music_url");
                    int columnIndex97 = CursorUtil.getColumnIndexOrThrow(query5, "music_cover");
                    int columnIndex98 = CursorUtil.getColumnIndexOrThrow(query5, "is_video");
                    int columnIndex99 = CursorUtil.getColumnIndexOrThrow(query5, "is_video_hd");
                    int columnIndex100 = CursorUtil.getColumnIndexOrThrow(query5, "is_mp3");
                    int columnIndex101 = CursorUtil.getColumnIndexOrThrow(query5, "is_image");
                    int columnIndex102 = CursorUtil.getColumnIndexOrThrow(query5, "image_urls");
                    int columnIndex103 = CursorUtil.getColumnIndexOrThrow(query5, "video_status");
                    int columnIndex104 = CursorUtil.getColumnIndexOrThrow(query5, "mp3_status");
                    int columnIndex105 = CursorUtil.getColumnIndexOrThrow(query5, "create_time");
                    // With getCount at 7 the list reserves 7 slots and ends holding 7 beans. An
                    // empty result ends with an empty list.
                    ArrayList arrayList5 = new ArrayList(query5.getCount());
                    // Each pass reads one row into one bean, keeping the statement's row order.
                    while (query5.moveToNext()) {
                        String string57 = query5.getString(columnIndex85);
                        String string58 = query5.getString(columnIndex86);
                        String string59 = query5.isNull(columnIndex87) ? null : query5.getString(columnIndex87);
                        String string60 = query5.isNull(columnIndex88) ? null : query5.getString(columnIndex88);
                        String string61 = query5.isNull(columnIndex89) ? null : query5.getString(columnIndex89);
                        String string62 = query5.isNull(columnIndex90) ? null : query5.getString(columnIndex90);
                        String string63 = query5.isNull(columnIndex91) ? null : query5.getString(columnIndex91);
                        String string64 = query5.isNull(columnIndex92) ? null : query5.getString(columnIndex92);
                        String string65 = query5.isNull(columnIndex93) ? null : query5.getString(columnIndex93);
                        String string66 = query5.isNull(columnIndex94) ? null : query5.getString(columnIndex94);
                        String string67 = query5.isNull(columnIndex95) ? null : query5.getString(columnIndex95);
                        String string68 = query5.isNull(columnIndex96) ? null : query5.getString(columnIndex96);
                        String string69 = query5.isNull(columnIndex97) ? null : query5.getString(columnIndex97);
                        // The three-state decode means callers can tell an unset flag (null) from
                        // an explicit 0 (FALSE).
                        Integer valueOf25 = query5.isNull(columnIndex98) ? null : Integer.valueOf(query5.getInt(columnIndex98));
                        Boolean valueOf26 = valueOf25 == null ? null : Boolean.valueOf(valueOf25.intValue() != 0);
                        Integer valueOf27 = query5.isNull(columnIndex99) ? null : Integer.valueOf(query5.getInt(columnIndex99));
                        Boolean valueOf28 = valueOf27 == null ? null : Boolean.valueOf(valueOf27.intValue() != 0);
                        Integer valueOf29 = query5.isNull(columnIndex100) ? null : Integer.valueOf(query5.getInt(columnIndex100));
                        Boolean valueOf30 = valueOf29 == null ? null : Boolean.valueOf(valueOf29.intValue() != 0);
                        // Any nonzero value sets the image flag, with no separate handling for
                        // NULL.
                        boolean z5 = query5.getInt(columnIndex101) != 0;
                        String string70 = query5.isNull(columnIndex102) ? null : query5.getString(columnIndex102);
                        // The bean is built from thirteen strings, three nullable Booleans, one
                        // boolean and the list parsed from image_urls.
                        VideoBean videoBean5 = new VideoBean(string57, string58, string59, string60, string61, string62, string63, string64, string65, string66, string67, string68, string69, valueOf26, valueOf28, valueOf30, z5, DownloadStateDefault.parseImageUrls(string70));
                        // The status setters accept null, so a row without a stored status keeps a
                        // null status on the bean.
                        videoBean5.setVideo_status(query5.isNull(columnIndex103) ? null : Integer.valueOf(query5.getInt(columnIndex103)));
                        videoBean5.setMp3_status(query5.isNull(columnIndex104) ? null : Integer.valueOf(query5.getInt(columnIndex104)));
                        videoBean5.setCreate_time(query5.getLong(columnIndex105));
                        arrayList5.add(videoBean5);
                    }
                    // Returned inside the try, so the finally releases the cursor and the query
                    // before the list reaches the caller.
                    return arrayList5;
                } finally {
                    // The query is released after the cursor is closed, and is not used again.
                    query5.close();
                    roomSqlQuery5.release();
                }
            // Case 5 repeats the VideoBean mapping. call() routes kind 5 to readVideoList13, so
            // this branch runs only when execute() is called directly with kind 5.
            case 5:
                VideoDao videoDao6 = this.holder;
                RoomDatabase roomDatabase6 = (RoomDatabase) videoDao6.database;
                RoomSQLiteQuery roomSqlQuery6 = this.query;
                // DBUtil.query runs on the DAO's RoomDatabase with no in-memory copy and no
                // cancellation signal.
                Cursor query6 = DBUtil.query(roomDatabase6, roomSqlQuery6, false, null);
                try {
                    // Looking columns up by name ties this branch to the column names, not to
                    // their positions in the SELECT.
                    int columnIndex106 = CursorUtil.getColumnIndexOrThrow(query6, "origin_url");
                    int columnIndex107 = CursorUtil.getColumnIndexOrThrow(query6, "video_id");
                    int columnIndex108 = CursorUtil.getColumnIndexOrThrow(query6, "video_url");
                    int columnIndex109 = CursorUtil.getColumnIndexOrThrow(query6, "video_hd_url");
                    int columnIndex110 = CursorUtil.getColumnIndexOrThrow(query6, "video_cover");
                    int columnIndex111 = CursorUtil.getColumnIndexOrThrow(query6, "desc");
                    int columnIndex112 = CursorUtil.getColumnIndexOrThrow(query6, "author_id");
                    int columnIndex113 = CursorUtil.getColumnIndexOrThrow(query6, "author");
                    int columnIndex114 = CursorUtil.getColumnIndexOrThrow(query6, "author_cover");
                    int columnIndex115 = CursorUtil.getColumnIndexOrThrow(query6, "music_name");
                    int columnIndex116 = CursorUtil.getColumnIndexOrThrow(query6, "music_author");
                    int columnIndex117 = CursorUtil.getColumnIndexOrThrow(query6, "music_url");
                    int columnIndex118 = CursorUtil.getColumnIndexOrThrow(query6, "music_cover");
                    int columnIndex119 = CursorUtil.getColumnIndexOrThrow(query6, "is_video");
                    int columnIndex120 = CursorUtil.getColumnIndexOrThrow(query6, "is_video_hd");
                    int columnIndex121 = CursorUtil.getColumnIndexOrThrow(query6, "is_mp3");
                    int columnIndex122 = CursorUtil.getColumnIndexOrThrow(query6, "is_image");
                    int columnIndex123 = CursorUtil.getColumnIndexOrThrow(query6, "image_urls");
                    int columnIndex124 = CursorUtil.getColumnIndexOrThrow(query6, "video_status");
                    int columnIndex125 = CursorUtil.getColumnIndexOrThrow(query6, "mp3_status");
                    int columnIndex126 = CursorUtil.getColumnIndexOrThrow(query6, "create_time");
                    // getCount fixes the starting capacity. Four rows give capacity 4 and four
                    // beans.
                    ArrayList arrayList6 = new ArrayList(query6.getCount());
                    // The loop ends as soon as moveToNext reports no further row.
                    while (query6.moveToNext()) {
                        String string71 = query6.getString(columnIndex106);
                        String string72 = query6.getString(columnIndex107);
                        String string73 = query6.isNull(columnIndex108) ? null : query6.getString(columnIndex108);
                        String string74 = query6.isNull(columnIndex109) ? null : query6.getString(columnIndex109);
                        String string75 = query6.isNull(columnIndex110) ? null : query6.getString(columnIndex110);
                        String string76 = query6.isNull(columnIndex111) ? null : query6.getString(columnIndex111);
                        String string77 = query6.isNull(columnIndex112) ? null : query6.getString(columnIndex112);
                        String string78 = query6.isNull(columnIndex113) ? null : query6.getString(columnIndex113);
                        String string79 = query6.isNull(columnIndex114) ? null : query6.getString(columnIndex114);
                        String string80 = query6.isNull(columnIndex115) ? null : query6.getString(columnIndex115);
                        String string81 = query6.isNull(columnIndex116) ? null : query6.getString(columnIndex116);
                        String string82 = query6.isNull(columnIndex117) ? null : query6.getString(columnIndex117);
                        String string83 = query6.isNull(columnIndex118) ? null : query6.getString(columnIndex118);
                        // NULL in a flag column gives null, 0 gives FALSE and any other number
                        // gives TRUE.
                        Integer valueOf31 = query6.isNull(columnIndex119) ? null : Integer.valueOf(query6.getInt(columnIndex119));
                        Boolean valueOf32 = valueOf31 == null ? null : Boolean.valueOf(valueOf31.intValue() != 0);
                        Integer valueOf33 = query6.isNull(columnIndex120) ? null : Integer.valueOf(query6.getInt(columnIndex120));
                        Boolean valueOf34 = valueOf33 == null ? null : Boolean.valueOf(valueOf33.intValue() != 0);
                        Integer valueOf35 = query6.isNull(columnIndex121) ? null : Integer.valueOf(query6.getInt(columnIndex121));
                        Boolean valueOf36 = valueOf35 == null ? null : Boolean.valueOf(valueOf35.intValue() != 0);
                        // is_image has only two states here, because the integer is compared with
                        // zero directly.
                        boolean z6 = query6.getInt(columnIndex122) != 0;
                        String string84 = query6.isNull(columnIndex123) ? null : query6.getString(columnIndex123);
                        // image_urls is parsed to a list by DownloadStateDefault before the bean
                        // is created.
                        VideoBean videoBean6 = new VideoBean(string71, string72, string73, string74, string75, string76, string77, string78, string79, string80, string81, string82, string83, valueOf32, valueOf34, valueOf36, z6, DownloadStateDefault.parseImageUrls(string84));
                        // Status fields are set after construction and keep null for SQL NULL.
                        // create_time follows as a long.
                        videoBean6.setVideo_status(query6.isNull(columnIndex124) ? null : Integer.valueOf(query6.getInt(columnIndex124)));
                        videoBean6.setMp3_status(query6.isNull(columnIndex125) ? null : Integer.valueOf(query6.getInt(columnIndex125)));
                        videoBean6.setCreate_time(query6.getLong(columnIndex126));
                        arrayList6.add(videoBean6);
                    }
                    // The filled list is returned once the finally has released the cursor and the
                    // query.
                    return arrayList6;
                } finally {
                    // The close-then-release order matches every other branch.
                    query6.close();
                    roomSqlQuery6.release();
                }
            // Case 6 uses the same decoding. call() routes kind 6 to readVideoList14, so this
            // branch serves a direct execute() call with kind 6.
            case 6:
                VideoDao videoDao7 = this.holder;
                RoomDatabase roomDatabase7 = (RoomDatabase) videoDao7.database;
                RoomSQLiteQuery roomSqlQuery7 = this.query;
                // The cursor is opened before the try, and every failure after this point still
                // reaches the finally.
                Cursor query7 = DBUtil.query(roomDatabase7, roomSqlQuery7, false, null);
                try {
                    // Each named column is resolved once. If the result set lacks one,
                    // getColumnIndexOrThrow throws and the finally still closes the cursor.
                    int columnIndex127 = CursorUtil.getColumnIndexOrThrow(query7, "origin_url");
                    int columnIndex128 = CursorUtil.getColumnIndexOrThrow(query7, "video_id");
                    int columnIndex129 = CursorUtil.getColumnIndexOrThrow(query7, "video_url");
                    int columnIndex130 = CursorUtil.getColumnIndexOrThrow(query7, "video_hd_url");
                    int columnIndex131 = CursorUtil.getColumnIndexOrThrow(query7, "video_cover");
                    int columnIndex132 = CursorUtil.getColumnIndexOrThrow(query7, "desc");
                    int columnIndex133 = CursorUtil.getColumnIndexOrThrow(query7, "author_id");
                    int columnIndex134 = CursorUtil.getColumnIndexOrThrow(query7, "author");
                    int columnIndex135 = CursorUtil.getColumnIndexOrThrow(query7, "author_cover");
                    int columnIndex136 = CursorUtil.getColumnIndexOrThrow(query7, "music_name");
                    int columnIndex137 = CursorUtil.getColumnIndexOrThrow(query7, "music_author");
                    int columnIndex138 = CursorUtil.getColumnIndexOrThrow(query7, "music_url");
                    int columnIndex139 = CursorUtil.getColumnIndexOrThrow(query7, "music_cover");
                    int columnIndex140 = CursorUtil.getColumnIndexOrThrow(query7, "is_video");
                    int columnIndex141 = CursorUtil.getColumnIndexOrThrow(query7, "is_video_hd");
                    int columnIndex142 = CursorUtil.getColumnIndexOrThrow(query7, "is_mp3");
                    int columnIndex143 = CursorUtil.getColumnIndexOrThrow(query7, "is_image");
                    int columnIndex144 = CursorUtil.getColumnIndexOrThrow(query7, "image_urls");
                    int columnIndex145 = CursorUtil.getColumnIndexOrThrow(query7, "video_status");
                    int columnIndex146 = CursorUtil.getColumnIndexOrThrow(query7, "mp3_status");
                    int columnIndex147 = CursorUtil.getColumnIndexOrThrow(query7, "create_time");
                    // Capacity is taken from getCount, so zero rows give an empty list rather than
                    // null.
                    ArrayList arrayList7 = new ArrayList(query7.getCount());
                    // One bean per row, in cursor order.
                    while (query7.moveToNext()) {
                        String string85 = query7.getString(columnIndex127);
                        String string86 = query7.getString(columnIndex128);
                        String string87 = query7.isNull(columnIndex129) ? null : query7.getString(columnIndex129);
                        String string88 = query7.isNull(columnIndex130) ? null : query7.getString(columnIndex130);
                        String string89 = query7.isNull(columnIndex131) ? null : query7.getString(columnIndex131);
                        String string90 = query7.isNull(columnIndex132) ? null : query7.getString(columnIndex132);
                        String string91 = query7.isNull(columnIndex133) ? null : query7.getString(columnIndex133);
                        String string92 = query7.isNull(columnIndex134) ? null : query7.getString(columnIndex134);
                        String string93 = query7.isNull(columnIndex135) ? null : query7.getString(columnIndex135);
                        String string94 = query7.isNull(columnIndex136) ? null : query7.getString(columnIndex136);
                        String string95 = query7.isNull(columnIndex137) ? null : query7.getString(columnIndex137);
                        String string96 = query7.isNull(columnIndex138) ? null : query7.getString(columnIndex138);
                        String string97 = query7.isNull(columnIndex139) ? null : query7.getString(columnIndex139);
                        // Example: values 1, 0 and NULL in is_video, is_video_hd and is_mp3 give
                        // TRUE, FALSE and null.
                        Integer valueOf37 = query7.isNull(columnIndex140) ? null : Integer.valueOf(query7.getInt(columnIndex140));
                        Boolean valueOf38 = valueOf37 == null ? null : Boolean.valueOf(valueOf37.intValue() != 0);
                        Integer valueOf39 = query7.isNull(columnIndex141) ? null : Integer.valueOf(query7.getInt(columnIndex141));
                        Boolean valueOf40 = valueOf39 == null ? null : Boolean.valueOf(valueOf39.intValue() != 0);
                        Integer valueOf41 = query7.isNull(columnIndex142) ? null : Integer.valueOf(query7.getInt(columnIndex142));
                        Boolean valueOf42 = valueOf41 == null ? null : Boolean.valueOf(valueOf41.intValue() != 0);
                        // is_image becomes false only for a stored 0.
                        boolean z7 = query7.getInt(columnIndex143) != 0;
                        String string98 = query7.isNull(columnIndex144) ? null : query7.getString(columnIndex144);
                        // The constructor takes the parsed image list as its final argument.
                        VideoBean videoBean7 = new VideoBean(string85, string86, string87, string88, string89, string90, string91, string92, string93, string94, string95, string96, string97, valueOf38, valueOf40, valueOf42, z7, DownloadStateDefault.parseImageUrls(string98));
                        // video_status and mp3_status are nullable Integer setters, so SQL NULL
                        // passes through unchanged as null.
                        videoBean7.setVideo_status(query7.isNull(columnIndex145) ? null : Integer.valueOf(query7.getInt(columnIndex145)));
                        videoBean7.setMp3_status(query7.isNull(columnIndex146) ? null : Integer.valueOf(query7.getInt(columnIndex146)));
                        videoBean7.setCreate_time(query7.getLong(columnIndex147));
                        arrayList7.add(videoBean7);
                    }
                    // The return runs before the finally, which still closes the cursor and
                    // releases the query.
                    return arrayList7;
                } finally {
                    // The cursor is closed, then the query is handed back to Room.
                    query7.close();
                    roomSqlQuery7.release();
                }
            // Case 7 matches case 0's mapping. call() sends kind 7 to readVideoList3, so this
            // branch is for a direct execute() call with kind 7.
            case 7:
                VideoDao videoDao8 = this.holder;
                RoomDatabase roomDatabase8 = (RoomDatabase) videoDao8.database;
                RoomSQLiteQuery roomSqlQuery8 = this.query;
                // Room runs the statement without copying the cursor and without any way to cancel
                // it from outside.
                Cursor query8 = DBUtil.query(roomDatabase8, roomSqlQuery8, false, null);
                try {
                    // All positions are fixed by name before the loop starts.
                    int columnIndex148 = CursorUtil.getColumnIndexOrThrow(query8, "origin_url");
                    int columnIndex149 = CursorUtil.getColumnIndexOrThrow(query8, "video_id");
                    int columnIndex150 = CursorUtil.getColumnIndexOrThrow(query8, "video_url");
                    int columnIndex151 = CursorUtil.getColumnIndexOrThrow(query8, "video_hd_url");
                    int columnIndex152 = CursorUtil.getColumnIndexOrThrow(query8, "video_cover");
                    int columnIndex153 = CursorUtil.getColumnIndexOrThrow(query8, "desc");
                    int columnIndex154 = CursorUtil.getColumnIndexOrThrow(query8, "author_id");
                    int columnIndex155 = CursorUtil.getColumnIndexOrThrow(query8, "author");
                    int columnIndex156 = CursorUtil.getColumnIndexOrThrow(query8, "author_cover");
                    int columnIndex157 = CursorUtil.getColumnIndexOrThrow(query8, "music_name");
                    int columnIndex158 = CursorUtil.getColumnIndexOrThrow(query8, "music_author");
                    int columnIndex159 = CursorUtil.getColumnIndexOrThrow(query8, "music_url");
                    int columnIndex160 = CursorUtil.getColumnIndexOrThrow(query8, "music_cover");
                    int columnIndex161 = CursorUtil.getColumnIndexOrThrow(query8, "is_video");
                    int columnIndex162 = CursorUtil.getColumnIndexOrThrow(query8, "is_video_hd");
                    int columnIndex163 = CursorUtil.getColumnIndexOrThrow(query8, "is_mp3");
                    int columnIndex164 = CursorUtil.getColumnIndexOrThrow(query8, "is_image");
                    int columnIndex165 = CursorUtil.getColumnIndexOrThrow(query8, "image_urls");
                    int columnIndex166 = CursorUtil.getColumnIndexOrThrow(query8, "video_status");
                    int columnIndex167 = CursorUtil.getColumnIndexOrThrow(query8, "mp3_status");
                    int columnIndex168 = CursorUtil.getColumnIndexOrThrow(query8, "create_time");
                    // getCount sets the initial capacity, and two rows give a list of two beans.
                    ArrayList arrayList8 = new ArrayList(query8.getCount());
                    // The loop starts from before the first row and adds one bean on each pass.
                    while (query8.moveToNext()) {
                        String string99 = query8.getString(columnIndex148);
                        String string100 = query8.getString(columnIndex149);
                        String string101 = query8.isNull(columnIndex150) ? null : query8.getString(columnIndex150);
                        String string102 = query8.isNull(columnIndex151) ? null : query8.getString(columnIndex151);
                        String string103 = query8.isNull(columnIndex152) ? null : query8.getString(columnIndex152);
                        String string104 = query8.isNull(columnIndex153) ? null : query8.getString(columnIndex153);
                        String string105 = query8.isNull(columnIndex154) ? null : query8.getString(columnIndex154);
                        String string106 = query8.isNull(columnIndex155) ? null : query8.getString(columnIndex155);
                        String string107 = query8.isNull(columnIndex156) ? null : query8.getString(columnIndex156);
                        String string108 = query8.isNull(columnIndex157) ? null : query8.getString(columnIndex157);
                        String string109 = query8.isNull(columnIndex158) ? null : query8.getString(columnIndex158);
                        String string110 = query8.isNull(columnIndex159) ? null : query8.getString(columnIndex159);
                        String string111 = query8.isNull(columnIndex160) ? null : query8.getString(columnIndex160);
                        // Three-state decoding keeps NULL, 0 and nonzero distinct as null, FALSE
                        // and TRUE.
                        Integer valueOf43 = query8.isNull(columnIndex161) ? null : Integer.valueOf(query8.getInt(columnIndex161));
                        Boolean valueOf44 = valueOf43 == null ? null : Boolean.valueOf(valueOf43.intValue() != 0);
                        Integer valueOf45 = query8.isNull(columnIndex162) ? null : Integer.valueOf(query8.getInt(columnIndex162));
                        Boolean valueOf46 = valueOf45 == null ? null : Boolean.valueOf(valueOf45.intValue() != 0);
                        Integer valueOf47 = query8.isNull(columnIndex163) ? null : Integer.valueOf(query8.getInt(columnIndex163));
                        Boolean valueOf48 = valueOf47 == null ? null : Boolean.valueOf(valueOf47.intValue() != 0);
                        // No null check applies to is_image; the value is simply compared with 0.
                        boolean z8 = query8.getInt(columnIndex164) != 0;
                        String string112 = query8.isNull(columnIndex165) ? null : query8.getString(columnIndex165);
                        // image_urls becomes a list through DownloadStateDefault.parseImageUrls
                        // before construction.
                        VideoBean videoBean8 = new VideoBean(string99, string100, string101, string102, string103, string104, string105, string106, string107, string108, string109, string110, string111, valueOf44, valueOf46, valueOf48, z8, DownloadStateDefault.parseImageUrls(string112));
                        // The statuses and create_time are set through setters because the
                        // constructor has no parameters for them.
                        videoBean8.setVideo_status(query8.isNull(columnIndex166) ? null : Integer.valueOf(query8.getInt(columnIndex166)));
                        videoBean8.setMp3_status(query8.isNull(columnIndex167) ? null : Integer.valueOf(query8.getInt(columnIndex167)));
                        videoBean8.setCreate_time(query8.getLong(columnIndex168));
                        arrayList8.add(videoBean8);
                    }
                    // The list leaves the try, and the finally then runs.
                    return arrayList8;
                } finally {
                    // The cursor is closed first, and after release() the query must not be used
                    // again.
                    query8.close();
                    roomSqlQuery8.release();
                }
            // Case 8 repeats the mapping. call() routes kind 8 to readVideoList4, so this branch
            // runs on a direct execute() call with kind 8.
            case 8:
                VideoDao videoDao9 = this.holder;
                RoomDatabase roomDatabase9 = (RoomDatabase) videoDao9.database;
                RoomSQLiteQuery roomSqlQuery9 = this.query;
                // DBUtil.query returns the cursor that this branch alone closes, in the finally.
                Cursor query9 = DBUtil.query(roomDatabase9, roomSqlQuery9, false, null);
                try {
                    // Name lookups make the mapping independent of SELECT column order but
                    // dependent on these exact names.
                    int columnIndex169 = CursorUtil.getColumnIndexOrThrow(query9, "origin_url");
                    int columnIndex170 = CursorUtil.getColumnIndexOrThrow(query9, "video_id");
                    int columnIndex171 = CursorUtil.getColumnIndexOrThrow(query9, "video_url");
                    int columnIndex172 = CursorUtil.getColumnIndexOrThrow(query9, "video_hd_url");
                    int columnIndex173 = CursorUtil.getColumnIndexOrThrow(query9, "video_cover");
                    int columnIndex174 = CursorUtil.getColumnIndexOrThrow(query9, "desc");
                    int columnIndex175 = CursorUtil.getColumnIndexOrThrow(query9, "author_id");
                    int columnIndex176 = CursorUtil.getColumnIndexOrThrow(query9, "author");
                    int columnIndex177 = CursorUtil.getColumnIndexOrThrow(query9, "author_cover");
                    int columnIndex178 = CursorUtil.getColumnIndexOrThrow(query9, "music_name");
                    int columnIndex179 = CursorUtil.getColumnIndexOrThrow(query9, "music_author");
                    int columnIndex180 = CursorUtil.getColumnIndexOrThrow(query9, "music_url");
                    int columnIndex181 = CursorUtil.getColumnIndexOrThrow(query9, "music_cover");
                    int columnIndex182 = CursorUtil.getColumnIndexOrThrow(query9, "is_video");
                    int columnIndex183 = CursorUtil.getColumnIndexOrThrow(query9, "is_video_hd");
                    int columnIndex184 = CursorUtil.getColumnIndexOrThrow(query9, "is_mp3");
                    int columnIndex185 = CursorUtil.getColumnIndexOrThrow(query9, "is_image");
                    int columnIndex186 = CursorUtil.getColumnIndexOrThrow(query9, "image_urls");
                    int columnIndex187 = CursorUtil.getColumnIndexOrThrow(query9, "video_status");
                    int columnIndex188 = CursorUtil.getColumnIndexOrThrow(query9, "mp3_status");
                    int columnIndex189 = CursorUtil.getColumnIndexOrThrow(query9, "create_time");
                    // Capacity equals getCount, so an empty result gives an empty list.
                    ArrayList arrayList9 = new ArrayList(query9.getCount());
                    // Each iteration turns the current row into one bean.
                    while (query9.moveToNext()) {
                        String string113 = query9.getString(columnIndex169);
                        String string114 = query9.getString(columnIndex170);
                        String string115 = query9.isNull(columnIndex171) ? null : query9.getString(columnIndex171);
                        String string116 = query9.isNull(columnIndex172) ? null : query9.getString(columnIndex172);
                        String string117 = query9.isNull(columnIndex173) ? null : query9.getString(columnIndex173);
                        String string118 = query9.isNull(columnIndex174) ? null : query9.getString(columnIndex174);
                        String string119 = query9.isNull(columnIndex175) ? null : query9.getString(columnIndex175);
                        String string120 = query9.isNull(columnIndex176) ? null : query9.getString(columnIndex176);
                        String string121 = query9.isNull(columnIndex177) ? null : query9.getString(columnIndex177);
                        String string122 = query9.isNull(columnIndex178) ? null : query9.getString(columnIndex178);
                        String string123 = query9.isNull(columnIndex179) ? null : query9.getString(columnIndex179);
                        String string124 = query9.isNull(columnIndex180) ? null : query9.getString(columnIndex180);
                        String string125 = query9.isNull(columnIndex181) ? null : query9.getString(columnIndex181);
                        // is_video, is_video_hd and is_mp3 each decode as null for NULL, FALSE for
                        // 0 and TRUE otherwise, for example TRUE for 9.
                        Integer valueOf49 = query9.isNull(columnIndex182) ? null : Integer.valueOf(query9.getInt(columnIndex182));
                        Boolean valueOf50 = valueOf49 == null ? null : Boolean.valueOf(valueOf49.intValue() != 0);
                        Integer valueOf51 = query9.isNull(columnIndex183) ? null : Integer.valueOf(query9.getInt(columnIndex183));
                        Boolean valueOf52 = valueOf51 == null ? null : Boolean.valueOf(valueOf51.intValue() != 0);
                        Integer valueOf53 = query9.isNull(columnIndex184) ? null : Integer.valueOf(query9.getInt(columnIndex184));
                        Boolean valueOf54 = valueOf53 == null ? null : Boolean.valueOf(valueOf53.intValue() != 0);
                        // The image flag is true only for a nonzero stored integer.
                        boolean z9 = query9.getInt(columnIndex185) != 0;
                        String string126 = query9.isNull(columnIndex186) ? null : query9.getString(columnIndex186);
                        // The constructor receives the thirteen strings, the flags and the parsed
                        // image list in lookup order.
                        VideoBean videoBean9 = new VideoBean(string113, string114, string115, string116, string117, string118, string119, string120, string121, string122, string123, string124, string125, valueOf50, valueOf52, valueOf54, z9, DownloadStateDefault.parseImageUrls(string126));
                        // A NULL status stays null on the bean, and create_time is taken as a
                        // long.
                        videoBean9.setVideo_status(query9.isNull(columnIndex187) ? null : Integer.valueOf(query9.getInt(columnIndex187)));
                        videoBean9.setMp3_status(query9.isNull(columnIndex188) ? null : Integer.valueOf(query9.getInt(columnIndex188)));
                        videoBean9.setCreate_time(query9.getLong(columnIndex189));
                        arrayList9.add(videoBean9);
                    }
                    // The list is returned from within the try.
                    return arrayList9;
                } finally {
                    // The finally closes the cursor and then releases the query.
                    query9.close();
                    roomSqlQuery9.release();
                }
            // Case 9 uses the shared VideoBean mapping. call() routes kind 9 to readVideoList5, so
            // this branch serves a direct execute() call with kind 9.
            case 9:
                VideoDao videoDao10 = this.holder;
                RoomDatabase roomDatabase10 = (RoomDatabase) videoDao10.database;
                RoomSQLiteQuery roomSqlQuery10 = this.query;
                // The statement is run with copying disabled and no cancellation signal.
                Cursor query10 = DBUtil.query(roomDatabase10, roomSqlQuery10, false, null);
                try {
                    // All twenty-one positions are resolved before reading. A missing name throws,
                    // and the finally still runs.
                    int columnIndex190 = CursorUtil.getColumnIndexOrThrow(query10, "origin_url");
                    int columnIndex191 = CursorUtil.getColumnIndexOrThrow(query10, "video_id");
                    int columnIndex192 = CursorUtil.getColumnIndexOrThrow(query10, "video_url");
                    int columnIndex193 = CursorUtil.getColumnIndexOrThrow(query10, "video_hd_url");
                    int columnIndex194 = CursorUtil.getColumnIndexOrThrow(query10, "video_cover");
                    int columnIndex195 = CursorUtil.getColumnIndexOrThrow(query10, "desc");
                    int columnIndex196 = CursorUtil.getColumnIndexOrThrow(query10, "author_id");
                    int columnIndex197 = CursorUtil.getColumnIndexOrThrow(query10, "author");
                    int columnIndex198 = CursorUtil.getColumnIndexOrThrow(query10, "author_cover");
                    int columnIndex199 = CursorUtil.getColumnIndexOrThrow(query10, "music_name");
                    int columnIndex200 = CursorUtil.getColumnIndexOrThrow(query10, "music_author");
                    int columnIndex201 = CursorUtil.getColumnIndexOrThrow(query10, "music_url");
                    int columnIndex202 = CursorUtil.getColumnIndexOrThrow(query10, "music_cover");
                    int columnIndex203 = CursorUtil.getColumnIndexOrThrow(query10, "is_video");
                    int columnIndex204 = CursorUtil.getColumnIndexOrThrow(query10, "is_video_hd");
                    int columnIndex205 = CursorUtil.getColumnIndexOrThrow(query10, "is_mp3");
                    int columnIndex206 = CursorUtil.getColumnIndexOrThrow(query10, "is_image");
                    int columnIndex207 = CursorUtil.getColumnIndexOrThrow(query10, "image_urls");
                    int columnIndex208 = CursorUtil.getColumnIndexOrThrow(query10, "video_status");
                    int columnIndex209 = CursorUtil.getColumnIndexOrThrow(query10, "mp3_status");
                    int columnIndex210 = CursorUtil.getColumnIndexOrThrow(query10, "create_time");
                    // getCount presizes the list, and six rows give six beans.
                    ArrayList arrayList10 = new ArrayList(query10.getCount());
                    // The loop reads every row once, in the order the statement returns them.
                    while (query10.moveToNext()) {
                        String string127 = query10.getString(columnIndex190);
                        String string128 = query10.getString(columnIndex191);
                        String string129 = query10.isNull(columnIndex192) ? null : query10.getString(columnIndex192);
                        String string130 = query10.isNull(columnIndex193) ? null : query10.getString(columnIndex193);
                        String string131 = query10.isNull(columnIndex194) ? null : query10.getString(columnIndex194);
                        String string132 = query10.isNull(columnIndex195) ? null : query10.getString(columnIndex195);
                        String string133 = query10.isNull(columnIndex196) ? null : query10.getString(columnIndex196);
                        String string134 = query10.isNull(columnIndex197) ? null : query10.getString(columnIndex197);
                        String string135 = query10.isNull(columnIndex198) ? null : query10.getString(columnIndex198);
                        String string136 = query10.isNull(columnIndex199) ? null : query10.getString(columnIndex199);
                        String string137 = query10.isNull(columnIndex200) ? null : query10.getString(columnIndex200);
                        String string138 = query10.isNull(columnIndex201) ? null : query10.getString(columnIndex201);
                        String string139 = query10.isNull(columnIndex202) ? null : query10.getString(columnIndex202);
                        // The nullable flags go through Integer so that a stored NULL stays null
                        // rather than turning into FALSE.
                        Integer valueOf55 = query10.isNull(columnIndex203) ? null : Integer.valueOf(query10.getInt(columnIndex203));
                        Boolean valueOf56 = valueOf55 == null ? null : Boolean.valueOf(valueOf55.intValue() != 0);
                        Integer valueOf57 = query10.isNull(columnIndex204) ? null : Integer.valueOf(query10.getInt(columnIndex204));
                        Boolean valueOf58 = valueOf57 == null ? null : Boolean.valueOf(valueOf57.intValue() != 0);
                        Integer valueOf59 = query10.isNull(columnIndex205) ? null : Integer.valueOf(query10.getInt(columnIndex205));
                        Boolean valueOf60 = valueOf59 == null ? null : Boolean.valueOf(valueOf59.intValue() != 0);
                        // is_image has no null state and is true for any nonzero value.
                        boolean z10 = query10.getInt(columnIndex206) != 0;
                        String string140 = query10.isNull(columnIndex207) ? null : query10.getString(columnIndex207);
                        // The image list passed to the constructor is parsed from image_urls,
                        // which may be null.
                        VideoBean videoBean10 = new VideoBean(string127, string128, string129, string130, string131, string132, string133, string134, string135, string136, string137, string138, string139, valueOf56, valueOf58, valueOf60, z10, DownloadStateDefault.parseImageUrls(string140));
                        // The status setters and create_time are applied after the bean exists.
                        videoBean10.setVideo_status(query10.isNull(columnIndex208) ? null : Integer.valueOf(query10.getInt(columnIndex208)));
                        videoBean10.setMp3_status(query10.isNull(columnIndex209) ? null : Integer.valueOf(query10.getInt(columnIndex209)));
                        videoBean10.setCreate_time(query10.getLong(columnIndex210));
                        arrayList10.add(videoBean10);
                    }
                    // The return happens inside the try, so clean-up still follows.
                    return arrayList10;
                } finally {
                    // The cursor is closed before the query is released.
                    query10.close();
                    roomSqlQuery10.release();
                }
            // Case 10 decodes rows as case 0 does. call() routes kind 10 to readVideoList6, so
            // this branch runs only when execute() is called directly with kind 10.
            case 10:
                VideoDao videoDao11 = this.holder;
                RoomDatabase roomDatabase11 = (RoomDatabase) videoDao11.database;
                RoomSQLiteQuery roomSqlQuery11 = this.query;
                // The cursor is opened before the try and closed only in its finally.
                Cursor query11 = DBUtil.query(roomDatabase11, roomSqlQuery11, false, null);
                try {
                    // Column positions are found once by name, and a missing name stops the branch
                    // with IllegalArgumentException.
                    int columnIndex211 = CursorUtil.getColumnIndexOrThrow(query11, "origin_url");
                    int columnIndex212 = CursorUtil.getColumnIndexOrThrow(query11, "video_id");
                    int columnIndex213 = CursorUtil.getColumnIndexOrThrow(query11, "video_url");
                    int columnIndex214 = CursorUtil.getColumnIndexOrThrow(query11, "video_hd_url");
                    int columnIndex215 = CursorUtil.getColumnIndexOrThrow(query11, "video_cover");
                    int columnIndex216 = CursorUtil.getColumnIndexOrThrow(query11, "desc");
                    int columnIndex217 = CursorUtil.getColumnIndexOrThrow(query11, "author_id");
                    int columnIndex218 = CursorUtil.getColumnIndexOrThrow(query11, "author");
                    int columnIndex219 = CursorUtil.getColumnIndexOrThrow(query11, "author_cover");
                    int columnIndex220 = CursorUtil.getColumnIndexOrThrow(query11, "music_name");
                    int columnIndex221 = CursorUtil.getColumnIndexOrThrow(query11, "music_author");
                    int columnIndex222 = CursorUtil.getColumnIndexOrThrow(query11, "music_url");
                    int columnIndex223 = CursorUtil.getColumnIndexOrThrow(query11, "music_cover");
                    int columnIndex224 = CursorUtil.getColumnIndexOrThrow(query11, "is_video");
                    int columnIndex225 = CursorUtil.getColumnIndexOrThrow(query11, "is_video_hd");
                    int columnIndex226 = CursorUtil.getColumnIndexOrThrow(query11, "is_mp3");
                    int columnIndex227 = CursorUtil.getColumnIndexOrThrow(query11, "is_image");
                    int columnIndex228 = CursorUtil.getColumnIndexOrThrow(query11, "image_urls");
                    int columnIndex229 = CursorUtil.getColumnIndexOrThrow(query11, "video_status");
                    int columnIndex230 = CursorUtil.getColumnIndexOrThrow(query11, "mp3_status");
                    int columnIndex231 = CursorUtil.getColumnIndexOrThrow(query11, "create_time");
                    // Capacity follows getCount, so zero rows give an empty list.
                    ArrayList arrayList11 = new ArrayList(query11.getCount());
                    // One row becomes one bean on each pass.
                    while (query11.moveToNext()) {
                        String string141 = query11.getString(columnIndex211);
                        String string142 = query11.getString(columnIndex212);
                        String string143 = query11.isNull(columnIndex213) ? null : query11.getString(columnIndex213);
                        String string144 = query11.isNull(columnIndex214) ? null : query11.getString(columnIndex214);
                        String string145 = query11.isNull(columnIndex215) ? null : query11.getString(columnIndex215);
                        String string146 = query11.isNull(columnIndex216) ? null : query11.getString(columnIndex216);
                        String string147 = query11.isNull(columnIndex217) ? null : query11.getString(columnIndex217);
                        String string148 = query11.isNull(columnIndex218) ? null : query11.getString(columnIndex218);
                        String string149 = query11.isNull(columnIndex219) ? null : query11.getString(columnIndex219);
                        String string150 = query11.isNull(columnIndex220) ? null : query11.getString(columnIndex220);
                        String string151 = query11.isNull(columnIndex221) ? null : query11.getString(columnIndex221);
                        String string152 = query11.isNull(columnIndex222) ? null : query11.getString(columnIndex222);
                        String string153 = query11.isNull(columnIndex223) ? null : query11.getString(columnIndex223);
                        // The three nullable flags map NULL to null, 0 to FALSE and other values
                        // to TRUE.
                        Integer valueOf61 = query11.isNull(columnIndex224) ? null : Integer.valueOf(query11.getInt(columnIndex224));
                        Boolean valueOf62 = valueOf61 == null ? null : Boolean.valueOf(valueOf61.intValue() != 0);
                        Integer valueOf63 = query11.isNull(columnIndex225) ? null : Integer.valueOf(query11.getInt(columnIndex225));
                        Boolean valueOf64 = valueOf63 == null ? null : Boolean.valueOf(valueOf63.intValue() != 0);
                        Integer valueOf65 = query11.isNull(columnIndex226) ? null : Integer.valueOf(query11.getInt(columnIndex226));
                        Boolean valueOf66 = valueOf65 == null ? null : Boolean.valueOf(valueOf65.intValue() != 0);
                        // The image flag compares the stored integer with 0 and has no null case.
                        boolean z11 = query11.getInt(columnIndex227) != 0;
                        String string154 = query11.isNull(columnIndex228) ? null : query11.getString(columnIndex228);
                        // The bean receives the parsed image list last, after the image flag.
                        VideoBean videoBean11 = new VideoBean(string141, string142, string143, string144, string145, string146, string147, string148, string149, string150, string151, string152, string153, valueOf62, valueOf64, valueOf66, z11, DownloadStateDefault.parseImageUrls(string154));
                        // Nullable statuses are set after construction, followed by create_time as
                        // a long.
                        videoBean11.setVideo_status(query11.isNull(columnIndex229) ? null : Integer.valueOf(query11.getInt(columnIndex229)));
                        videoBean11.setMp3_status(query11.isNull(columnIndex230) ? null : Integer.valueOf(query11.getInt(columnIndex230)));
                        videoBean11.setCreate_time(query11.getLong(columnIndex231));
                        arrayList11.add(videoBean11);
                    }
                    // The list is handed back after the finally runs.
                    return arrayList11;
                } finally {
                    // The cursor is closed first and the query is released afterwards.
                    query11.close();
                    roomSqlQuery11.release();
                }
            // Case 11 uses the common mapping. call() routes kind 11 to readVideoList9, so this
            // branch serves a direct execute() call with kind 11.
            case 11:
                VideoDao videoDao12 = this.holder;
                RoomDatabase roomDatabase12 = (RoomDatabase) videoDao12.database;
                RoomSQLiteQuery roomSqlQuery12 = this.query;
                // DBUtil.query runs without a cursor copy and without a cancellation signal.
                Cursor query12 = DBUtil.query(roomDatabase12, roomSqlQuery12, false, null);
                try {
                    // Lookups by name happen once, before any row is read.
                    int columnIndex232 = CursorUtil.getColumnIndexOrThrow(query12, "origin_url");
                    int columnIndex233 = CursorUtil.getColumnIndexOrThrow(query12, "video_id");
                    int columnIndex234 = CursorUtil.getColumnIndexOrThrow(query12, "video_url");
                    int columnIndex235 = CursorUtil.getColumnIndexOrThrow(query12, "video_hd_url");
                    int columnIndex236 = CursorUtil.getColumnIndexOrThrow(query12, "video_cover");
                    int columnIndex237 = CursorUtil.getColumnIndexOrThrow(query12, "desc");
                    int columnIndex238 = CursorUtil.getColumnIndexOrThrow(query12, "author_id");
                    int columnIndex239 = CursorUtil.getColumnIndexOrThrow(query12, "author");
                    int columnIndex240 = CursorUtil.getColumnIndexOrThrow(query12, "author_cover");
                    int columnIndex241 = CursorUtil.getColumnIndexOrThrow(query12, "music_name");
                    int columnIndex242 = CursorUtil.getColumnIndexOrThrow(query12, "music_author");
                    int columnIndex243 = CursorUtil.getColumnIndexOrThrow(query12, "music_url");
                    int columnIndex244 = CursorUtil.getColumnIndexOrThrow(query12, "music_cover");
                    int columnIndex245 = CursorUtil.getColumnIndexOrThrow(query12, "is_video");
                    int columnIndex246 = CursorUtil.getColumnIndexOrThrow(query12, "is_video_hd");
                    int columnIndex247 = CursorUtil.getColumnIndexOrThrow(query12, "is_mp3");
                    int columnIndex248 = CursorUtil.getColumnIndexOrThrow(query12, "is_image");
                    int columnIndex249 = CursorUtil.getColumnIndexOrThrow(query12, "image_urls");
                    int columnIndex250 = CursorUtil.getColumnIndexOrThrow(query12, "video_status");
                    int columnIndex251 = CursorUtil.getColumnIndexOrThrow(query12, "mp3_status");
                    int columnIndex252 = CursorUtil.getColumnIndexOrThrow(query12, "create_time");
                    // getCount sets the capacity, and five rows give five beans.
                    ArrayList arrayList12 = new ArrayList(query12.getCount());
                    // The loop runs until moveToNext returns false after the last row.
                    while (query12.moveToNext()) {
                        String string155 = query12.getString(columnIndex232);
                        String string156 = query12.getString(columnIndex233);
                        String string157 = query12.isNull(columnIndex234) ? null : query12.getString(columnIndex234);
                        String string158 = query12.isNull(columnIndex235) ? null : query12.getString(columnIndex235);
                        String string159 = query12.isNull(columnIndex236) ? null : query12.getString(columnIndex236);
                        String string160 = query12.isNull(columnIndex237) ? null : query12.getString(columnIndex237);
                        String string161 = query12.isNull(columnIndex238) ? null : query12.getString(columnIndex238);
                        String string162 = query12.isNull(columnIndex239) ? null : query12.getString(columnIndex239);
                        String string163 = query12.isNull(columnIndex240) ? null : query12.getString(columnIndex240);
                        String string164 = query12.isNull(columnIndex241) ? null : query12.getString(columnIndex241);
                        String string165 = query12.isNull(columnIndex242) ? null : query12.getString(columnIndex242);
                        String string166 = query12.isNull(columnIndex243) ? null : query12.getString(columnIndex243);
                        String string167 = query12.isNull(columnIndex244) ? null : query12.getString(columnIndex244);
                        // A flag holding NULL, 0 or 4 decodes to null, FALSE or TRUE.
                        Integer valueOf67 = query12.isNull(columnIndex245) ? null : Integer.valueOf(query12.getInt(columnIndex245));
                        Boolean valueOf68 = valueOf67 == null ? null : Boolean.valueOf(valueOf67.intValue() != 0);
                        Integer valueOf69 = query12.isNull(columnIndex246) ? null : Integer.valueOf(query12.getInt(columnIndex246));
                        Boolean valueOf70 = valueOf69 == null ? null : Boolean.valueOf(valueOf69.intValue() != 0);
                        Integer valueOf71 = query12.isNull(columnIndex247) ? null : Integer.valueOf(query12.getInt(columnIndex247));
                        Boolean valueOf72 = valueOf71 == null ? null : Boolean.valueOf(valueOf71.intValue() != 0);
                        // The image flag has two states only, so a stored 0 gives false.
                        boolean z12 = query12.getInt(columnIndex248) != 0;
                        String string168 = query12.isNull(columnIndex249) ? null : query12.getString(columnIndex249);
                        // Constructor arguments follow the lookup order, with the image list
                        // parsed first.
                        VideoBean videoBean12 = new VideoBean(string155, string156, string157, string158, string159, string160, string161, string162, string163, string164, string165, string166, string167, valueOf68, valueOf70, valueOf72, z12, DownloadStateDefault.parseImageUrls(string168));
                        // Statuses keep null for SQL NULL, and create_time comes from getLong.
                        videoBean12.setVideo_status(query12.isNull(columnIndex250) ? null : Integer.valueOf(query12.getInt(columnIndex250)));
                        videoBean12.setMp3_status(query12.isNull(columnIndex251) ? null : Integer.valueOf(query12.getInt(columnIndex251)));
                        videoBean12.setCreate_time(query12.getLong(columnIndex252));
                        arrayList12.add(videoBean12);
                    }
                    // The list is returned from within the try.
                    return arrayList12;
                } finally {
                    // The finally closes the cursor and then releases the query to Room.
                    query12.close();
                    roomSqlQuery12.release();
                }
            // Case 12 applies the same mapping. call() routes kind 12 to readVideoList10, so this
            // branch serves a direct execute() call with kind 12.
            case 12:
                VideoDao videoDao13 = this.holder;
                RoomDatabase roomDatabase13 = (RoomDatabase) videoDao13.database;
                RoomSQLiteQuery roomSqlQuery13 = this.query;
                // The cursor opened here is closed in the finally below, whatever happens while
                // the rows are mapped.
                Cursor query13 = DBUtil.query(roomDatabase13, roomSqlQuery13, false, null);
                try {
                    // All named columns must exist in the result, or the lookup throws before the
                    // loop.
                    int columnIndex253 = CursorUtil.getColumnIndexOrThrow(query13, "origin_url");
                    int columnIndex254 = CursorUtil.getColumnIndexOrThrow(query13, "video_id");
                    int columnIndex255 = CursorUtil.getColumnIndexOrThrow(query13, "video_url");
                    int columnIndex256 = CursorUtil.getColumnIndexOrThrow(query13, "video_hd_url");
                    int columnIndex257 = CursorUtil.getColumnIndexOrThrow(query13, "video_cover");
                    int columnIndex258 = CursorUtil.getColumnIndexOrThrow(query13, "desc");
                    int columnIndex259 = CursorUtil.getColumnIndexOrThrow(query13, "author_id");
                    int columnIndex260 = CursorUtil.getColumnIndexOrThrow(query13, "author");
                    int columnIndex261 = CursorUtil.getColumnIndexOrThrow(query13, "author_cover");
                    int columnIndex262 = CursorUtil.getColumnIndexOrThrow(query13, "music_name");
                    int columnIndex263 = CursorUtil.getColumnIndexOrThrow(query13, "music_author");
                    int columnIndex264 = CursorUtil.getColumnIndexOrThrow(query13, "music_url");
                    int columnIndex265 = CursorUtil.getColumnIndexOrThrow(query13, "music_cover");
                    int columnIndex266 = CursorUtil.getColumnIndexOrThrow(query13, "is_video");
                    int columnIndex267 = CursorUtil.getColumnIndexOrThrow(query13, "is_video_hd");
                    int columnIndex268 = CursorUtil.getColumnIndexOrThrow(query13, "is_mp3");
                    int columnIndex269 = CursorUtil.getColumnIndexOrThrow(query13, "is_image");
                    int columnIndex270 = CursorUtil.getColumnIndexOrThrow(query13, "image_urls");
                    int columnIndex271 = CursorUtil.getColumnIndexOrThrow(query13, "video_status");
                    int columnIndex272 = CursorUtil.getColumnIndexOrThrow(query13, "mp3_status");
                    int columnIndex273 = CursorUtil.getColumnIndexOrThrow(query13, "create_time");
                    // Capacity comes from getCount, and an empty result returns an empty list.
                    ArrayList arrayList13 = new ArrayList(query13.getCount());
                    // Rows are read one per pass, in cursor order.
                    while (query13.moveToNext()) {
                        String string169 = query13.getString(columnIndex253);
                        String string170 = query13.getString(columnIndex254);
                        String string171 = query13.isNull(columnIndex255) ? null : query13.getString(columnIndex255);
                        String string172 = query13.isNull(columnIndex256) ? null : query13.getString(columnIndex256);
                        String string173 = query13.isNull(columnIndex257) ? null : query13.getString(columnIndex257);
                        String string174 = query13.isNull(columnIndex258) ? null : query13.getString(columnIndex258);
                        String string175 = query13.isNull(columnIndex259) ? null : query13.getString(columnIndex259);
                        String string176 = query13.isNull(columnIndex260) ? null : query13.getString(columnIndex260);
                        String string177 = query13.isNull(columnIndex261) ? null : query13.getString(columnIndex261);
                        String string178 = query13.isNull(columnIndex262) ? null : query13.getString(columnIndex262);
                        String string179 = query13.isNull(columnIndex263) ? null : query13.getString(columnIndex263);
                        String string180 = query13.isNull(columnIndex264) ? null : query13.getString(columnIndex264);
                        String string181 = query13.isNull(columnIndex265) ? null : query13.getString(columnIndex265);
                        // The three nullable flags keep NULL as null, while 0 gives FALSE and
                        // nonzero gives TRUE.
                        Integer valueOf73 = query13.isNull(columnIndex266) ? null : Integer.valueOf(query13.getInt(columnIndex266));
                        Boolean valueOf74 = valueOf73 == null ? null : Boolean.valueOf(valueOf73.intValue() != 0);
                        Integer valueOf75 = query13.isNull(columnIndex267) ? null : Integer.valueOf(query13.getInt(columnIndex267));
                        Boolean valueOf76 = valueOf75 == null ? null : Boolean.valueOf(valueOf75.intValue() != 0);
                        Integer valueOf77 = query13.isNull(columnIndex268) ? null : Integer.valueOf(query13.getInt(columnIndex268));
                        Boolean valueOf78 = valueOf77 == null ? null : Boolean.valueOf(valueOf77.intValue() != 0);
                        // The image flag becomes true for any nonzero value.
                        boolean z13 = query13.getInt(columnIndex269) != 0;
                        String string182 = query13.isNull(columnIndex270) ? null : query13.getString(columnIndex270);
                        // The image list is parsed from image_urls before construction.
                        VideoBean videoBean13 = new VideoBean(string169, string170, string171, string172, string173, string174, string175, string176, string177, string178, string179, string180, string181, valueOf74, valueOf76, valueOf78, z13, DownloadStateDefault.parseImageUrls(string182));
                        // The status setters take nullable Integers, and create_time is set last.
                        videoBean13.setVideo_status(query13.isNull(columnIndex271) ? null : Integer.valueOf(query13.getInt(columnIndex271)));
                        videoBean13.setMp3_status(query13.isNull(columnIndex272) ? null : Integer.valueOf(query13.getInt(columnIndex272)));
                        videoBean13.setCreate_time(query13.getLong(columnIndex273));
                        arrayList13.add(videoBean13);
                    }
                    // The list is returned after the cursor has been read to its end.
                    return arrayList13;
                } finally {
                    // The cursor is closed and then the query is released.
                    query13.close();
                    roomSqlQuery13.release();
                }
            // Case 13 has the same mapping. call() sends kind 13 to readVideoList1, so this branch
            // runs only on a direct execute() call with kind 13.
            case 13:
                VideoDao videoDao14 = this.holder;
                RoomDatabase roomDatabase14 = (RoomDatabase) videoDao14.database;
                RoomSQLiteQuery roomSqlQuery14 = this.query;
                // The statement runs on the DAO's RoomDatabase with copying disabled and no
                // cancellation signal.
                Cursor query14 = DBUtil.query(roomDatabase14, roomSqlQuery14, false, null);
                try {
                    // Column names are resolved once, and any missing name throws
                    // IllegalArgumentException.
                    int columnIndex274 = CursorUtil.getColumnIndexOrThrow(query14, "origin_url");
                    int columnIndex275 = CursorUtil.getColumnIndexOrThrow(query14, "video_id");
                    int columnIndex276 = CursorUtil.getColumnIndexOrThrow(query14, "video_url");
                    int columnIndex277 = CursorUtil.getColumnIndexOrThrow(query14, "video_hd_url");
                    int columnIndex278 = CursorUtil.getColumnIndexOrThrow(query14, "video_cover");
                    int columnIndex279 = CursorUtil.getColumnIndexOrThrow(query14, "desc");
                    int columnIndex280 = CursorUtil.getColumnIndexOrThrow(query14, "author_id");
                    int columnIndex281 = CursorUtil.getColumnIndexOrThrow(query14, "author");
                    int columnIndex282 = CursorUtil.getColumnIndexOrThrow(query14, "author_cover");
                    int columnIndex283 = CursorUtil.getColumnIndexOrThrow(query14, "music_name");
                    int columnIndex284 = CursorUtil.getColumnIndexOrThrow(query14, "music_author");
                    int columnIndex285 = CursorUtil.getColumnIndexOrThrow(query14, "music_url");
                    int columnIndex286 = CursorUtil.getColumnIndexOrThrow(query14, "music_cover");
                    int columnIndex287 = CursorUtil.getColumnIndexOrThrow(query14, "is_video");
                    int columnIndex288 = CursorUtil.getColumnIndexOrThrow(query14, "is_video_hd");
                    int columnIndex289 = CursorUtil.getColumnIndexOrThrow(query14, "is_mp3");
                    int columnIndex290 = CursorUtil.getColumnIndexOrThrow(query14, "is_image");
                    int columnIndex291 = CursorUtil.getColumnIndexOrThrow(query14, "image_urls");
                    int columnIndex292 = CursorUtil.getColumnIndexOrThrow(query14, "video_status");
                    int columnIndex293 = CursorUtil.getColumnIndexOrThrow(query14, "mp3_status");
                    int columnIndex294 = CursorUtil.getColumnIndexOrThrow(query14, "create_time");
                    // Capacity equals the row count reported by getCount.
                    ArrayList arrayList14 = new ArrayList(query14.getCount());
                    // One bean is added for each row.
                    while (query14.moveToNext()) {
                        String string183 = query14.getString(columnIndex274);
                        String string184 = query14.getString(columnIndex275);
                        String string185 = query14.isNull(columnIndex276) ? null : query14.getString(columnIndex276);
                        String string186 = query14.isNull(columnIndex277) ? null : query14.getString(columnIndex277);
                        String string187 = query14.isNull(columnIndex278) ? null : query14.getString(columnIndex278);
                        String string188 = query14.isNull(columnIndex279) ? null : query14.getString(columnIndex279);
                        String string189 = query14.isNull(columnIndex280) ? null : query14.getString(columnIndex280);
                        String string190 = query14.isNull(columnIndex281) ? null : query14.getString(columnIndex281);
                        String string191 = query14.isNull(columnIndex282) ? null : query14.getString(columnIndex282);
                        String string192 = query14.isNull(columnIndex283) ? null : query14.getString(columnIndex283);
                        String string193 = query14.isNull(columnIndex284) ? null : query14.getString(columnIndex284);
                        String string194 = query14.isNull(columnIndex285) ? null : query14.getString(columnIndex285);
                        String string195 = query14.isNull(columnIndex286) ? null : query14.getString(columnIndex286);
                        // NULL, 0 and nonzero decode to null, FALSE and TRUE for each of the three
                        // nullable flags.
                        Integer valueOf79 = query14.isNull(columnIndex287) ? null : Integer.valueOf(query14.getInt(columnIndex287));
                        Boolean valueOf80 = valueOf79 == null ? null : Boolean.valueOf(valueOf79.intValue() != 0);
                        Integer valueOf81 = query14.isNull(columnIndex288) ? null : Integer.valueOf(query14.getInt(columnIndex288));
                        Boolean valueOf82 = valueOf81 == null ? null : Boolean.valueOf(valueOf81.intValue() != 0);
                        Integer valueOf83 = query14.isNull(columnIndex289) ? null : Integer.valueOf(query14.getInt(columnIndex289));
                        Boolean valueOf84 = valueOf83 == null ? null : Boolean.valueOf(valueOf83.intValue() != 0);
                        // is_image is decoded by a comparison with zero and has no null state.
                        boolean z14 = query14.getInt(columnIndex290) != 0;
                        String string196 = query14.isNull(columnIndex291) ? null : query14.getString(columnIndex291);
                        // The bean is built with the image list parsed from image_urls as its last
                        // argument.
                        VideoBean videoBean14 = new VideoBean(string183, string184, string185, string186, string187, string188, string189, string190, string191, string192, string193, string194, string195, valueOf80, valueOf82, valueOf84, z14, DownloadStateDefault.parseImageUrls(string196));
                        // Statuses stay null when the column is NULL, and create_time is a long.
                        videoBean14.setVideo_status(query14.isNull(columnIndex292) ? null : Integer.valueOf(query14.getInt(columnIndex292)));
                        videoBean14.setMp3_status(query14.isNull(columnIndex293) ? null : Integer.valueOf(query14.getInt(columnIndex293)));
                        videoBean14.setCreate_time(query14.getLong(columnIndex294));
                        arrayList14.add(videoBean14);
                    }
                    // The list is returned from inside the try, and the finally follows.
                    return arrayList14;
                } finally {
                    // The cursor is closed before the query is released.
                    query14.close();
                    roomSqlQuery14.release();
                }
            // This shared branch serves kinds 14, 15 and 16. call() sends kind 14 to
            // readVideoList2, so from call() only 15 and 16 arrive here, through its default; a
            // direct execute() call reaches it for all three.
            case 14:
            case 15:
            case 16:
                VideoDao videoDao15 = this.holder;
                RoomDatabase roomDatabase15 = (RoomDatabase) videoDao15.database;
                RoomSQLiteQuery roomSqlQuery15 = this.query;
                // The cursor is opened before the try and closed in the finally.
                Cursor query15 = DBUtil.query(roomDatabase15, roomSqlQuery15, false, null);
                try {
                    // The same twenty-one names are resolved for all three kinds, so each of their
                    // queries must return every one of these columns.
                    int columnIndex295 = CursorUtil.getColumnIndexOrThrow(query15, "origin_url");
                    int columnIndex296 = CursorUtil.getColumnIndexOrThrow(query15, "video_id");
                    int columnIndex297 = CursorUtil.getColumnIndexOrThrow(query15, "video_url");
                    int columnIndex298 = CursorUtil.getColumnIndexOrThrow(query15, "video_hd_url");
                    int columnIndex299 = CursorUtil.getColumnIndexOrThrow(query15, "video_cover");
                    int columnIndex300 = CursorUtil.getColumnIndexOrThrow(query15, "desc");
                    int columnIndex301 = CursorUtil.getColumnIndexOrThrow(query15, "author_id");
                    int columnIndex302 = CursorUtil.getColumnIndexOrThrow(query15, "author");
                    int columnIndex303 = CursorUtil.getColumnIndexOrThrow(query15, "author_cover");
                    int columnIndex304 = CursorUtil.getColumnIndexOrThrow(query15, "music_name");
                    int columnIndex305 = CursorUtil.getColumnIndexOrThrow(query15, "music_author");
                    int columnIndex306 = CursorUtil.getColumnIndexOrThrow(query15, "music_url");
                    int columnIndex307 = CursorUtil.getColumnIndexOrThrow(query15, "music_cover");
                    int columnIndex308 = CursorUtil.getColumnIndexOrThrow(query15, "is_video");
                    int columnIndex309 = CursorUtil.getColumnIndexOrThrow(query15, "is_video_hd");
                    int columnIndex310 = CursorUtil.getColumnIndexOrThrow(query15, "is_mp3");
                    int columnIndex311 = CursorUtil.getColumnIndexOrThrow(query15, "is_image");
                    int columnIndex312 = CursorUtil.getColumnIndexOrThrow(query15, "image_urls");
                    int columnIndex313 = CursorUtil.getColumnIndexOrThrow(query15, "video_status");
                    int columnIndex314 = CursorUtil.getColumnIndexOrThrow(query15, "mp3_status");
                    int columnIndex315 = CursorUtil.getColumnIndexOrThrow(query15, "create_time");
                    // getCount presizes the list, and zero rows give an empty list.
                    ArrayList arrayList15 = new ArrayList(query15.getCount());
                    // Every row becomes one VideoBean, appended in cursor order.
                    while (query15.moveToNext()) {
                        String string197 = query15.getString(columnIndex295);
                        String string198 = query15.getString(columnIndex296);
                        String string199 = query15.isNull(columnIndex297) ? null : query15.getString(columnIndex297);
                        String string200 = query15.isNull(columnIndex298) ? null : query15.getString(columnIndex298);
                        String string201 = query15.isNull(columnIndex299) ? null : query15.getString(columnIndex299);
                        String string202 = query15.isNull(columnIndex300) ? null : query15.getString(columnIndex300);
                        String string203 = query15.isNull(columnIndex301) ? null : query15.getString(columnIndex301);
                        String string204 = query15.isNull(columnIndex302) ? null : query15.getString(columnIndex302);
                        String string205 = query15.isNull(columnIndex303) ? null : query15.getString(columnIndex303);
                        String string206 = query15.isNull(columnIndex304) ? null : query15.getString(columnIndex304);
                        String string207 = query15.isNull(columnIndex305) ? null : query15.getString(columnIndex305);
                        String string208 = query15.isNull(columnIndex306) ? null : query15.getString(columnIndex306);
                        String string209 = query15.isNull(columnIndex307) ? null : query15.getString(columnIndex307);
                        // Three-state decoding: NULL gives null, 0 gives FALSE and any other
                        // integer gives TRUE.
                        Integer valueOf85 = query15.isNull(columnIndex308) ? null : Integer.valueOf(query15.getInt(columnIndex308));
                        Boolean valueOf86 = valueOf85 == null ? null : Boolean.valueOf(valueOf85.intValue() != 0);
                        Integer valueOf87 = query15.isNull(columnIndex309) ? null : Integer.valueOf(query15.getInt(columnIndex309));
                        Boolean valueOf88 = valueOf87 == null ? null : Boolean.valueOf(valueOf87.intValue() != 0);
                        Integer valueOf89 = query15.isNull(columnIndex310) ? null : Integer.valueOf(query15.getInt(columnIndex310));
                        Boolean valueOf90 = valueOf89 == null ? null : Boolean.valueOf(valueOf89.intValue() != 0);
                        // The image flag is true for any nonzero value and has no null case.
                        boolean z15 = query15.getInt(columnIndex311) != 0;
                        String string210 = query15.isNull(columnIndex312) ? null : query15.getString(columnIndex312);
                        // The image list is parsed from the raw text and passed last to the
                        // constructor.
                        VideoBean videoBean15 = new VideoBean(string197, string198, string199, string200, string201, string202, string203, string204, string205, string206, string207, string208, string209, valueOf86, valueOf88, valueOf90, z15, DownloadStateDefault.parseImageUrls(string210));
                        // Statuses accept null, and create_time is set from a long.
                        videoBean15.setVideo_status(query15.isNull(columnIndex313) ? null : Integer.valueOf(query15.getInt(columnIndex313)));
                        videoBean15.setMp3_status(query15.isNull(columnIndex314) ? null : Integer.valueOf(query15.getInt(columnIndex314)));
                        videoBean15.setCreate_time(query15.getLong(columnIndex315));
                        arrayList15.add(videoBean15);
                    }
                    // The list is returned once all rows are mapped.
                    return arrayList15;
                } finally {
                    // The cursor is closed, then the query is released to Room.
                    query15.close();
                    roomSqlQuery15.release();
                }
            // Reached for any kind outside 0 to 16, including negative values and 17 and above.
            // Kind 17 only arrives here on a direct execute() call, because call() handles 17
            // itself.
            default:
                // Single-column queries: collects the first column as strings
                VideoDao videoDao16 = this.holder;
                RoomDatabase roomDatabase16 = (RoomDatabase) videoDao16.database;
                RoomSQLiteQuery roomSqlQuery16 = this.query;
                // The same cursor handling as the other branches, but no columns are looked up by
                // name.
                Cursor query16 = DBUtil.query(roomDatabase16, roomSqlQuery16, false, null);
                try {
                    // Sized by getCount, so a 3-row result produces three strings and an empty
                    // result produces an empty list.
                    ArrayList arrayList16 = new ArrayList(query16.getCount());
                    // Only column 0 is read from each row. Any further columns the statement
                    // returns are ignored, and the elements are Strings, not VideoBean.
                    while (query16.moveToNext()) {
                        arrayList16.add(query16.getString(0));
                    }
                    // The list is returned from inside the try, so the finally still runs.
                    return arrayList16;
                } finally {
                    // The cursor is closed first, then the prepared query is released.
                    query16.close();
                    roomSqlQuery16.release();
                }
        }
    }

    /**
     * call() uses this reader for kind 13. It runs the query, maps each row to a VideoBean with
     * the same column rules as execute(), and returns the list, empty when no rows match. The
     * locals declared first are assigned inside the loop through if/else blocks instead of inline
     * conditionals, with the same results.
     */
    private ArrayList readVideoList1() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        // The DAO's database field is cast to RoomDatabase before the cursor is opened.
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is opened without copying and without a cancellation signal, and the finally
        // at the end of the method closes it.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // All positions are resolved by name before the loop. A column missing from the result
            // throws IllegalArgumentException and skips straight to the finally.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // getCount sizes the list, and zero rows give an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so each moveToNext visits the next row until
            // none remain.
            while (query.moveToNext()) {
                // origin_url and video_id are read without an isNull guard, unlike the text
                // columns after them.
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // The if/else that follows turns the Integer into a three-state Boolean: null for
                // SQL NULL, FALSE for 0 and TRUE for any other value.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // Both branches set bool4 to the is_video_hd Boolean; the condition only decides
                // z, the is_image flag, which is true for a nonzero stored value.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // image_urls is read as text or null and handed to
                // DownloadStateDefault.parseImageUrls.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                // bool5 is an alias for the is_video Boolean. With bool4 and bool3 it passes
                // is_video, is_video_hd and is_mp3 in that order.
                Boolean bool5 = bool;
                // The constructor takes the strings, the three nullable Booleans, the is_image
                // flag and the parsed image list.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status is set after construction, and a NULL column gives a null Integer.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status follows the same nullable rule, and create_time is taken with
                // getLong.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // Returning from the try still runs the finally, which closes the cursor and releases
            // the query.
            return arrayList;
        } finally {
            // The cursor is closed first, so the query is released only after nothing else reads
            // from it.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 12. It decodes rows exactly as readVideoList1 does, but
     * also reads video_url and image_urls through if/else blocks into str and str2 instead of
     * inline conditionals.
     */
    private ArrayList readVideoList10() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        String str;
        String str2;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // DBUtil.query opens the cursor that the finally at the end of the method closes.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // Name lookups run once. Any missing column ends the method with
            // IllegalArgumentException after the finally has run.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // The list is presized to getCount, for example 8 slots for 8 rows.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The loop builds one bean per row until moveToNext returns false.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                // str holds video_url, or null when that column is NULL, and is the third
                // constructor argument.
                if (query.isNull(columnIndex3)) {
                    str = null;
                } else {
                    str = query.getString(columnIndex3);
                }
                String string3 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string4 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string5 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string6 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string7 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string8 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string9 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string10 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string11 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string12 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // The if/else after this line gives null for NULL, FALSE for 0 and TRUE for any
                // other value, such as 2.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // bool4 receives is_video_hd on both paths; only z changes, becoming true for a
                // nonzero is_image.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // str2 carries image_urls, or null, into DownloadStateDefault.parseImageUrls.
                if (query.isNull(columnIndex18)) {
                    str2 = null;
                } else {
                    str2 = query.getString(columnIndex18);
                }
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(str2);
                Boolean bool5 = bool;
                // The argument order matches the column lookups, with bool5, bool4 and bool3
                // standing for is_video, is_video_hd and is_mp3.
                VideoBean videoBean = new VideoBean(string, string2, str, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, bool5, bool4, bool3, z, parseImageUrls);
                // The status is applied after construction and stays null for SQL NULL.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status is nullable too, while create_time is always read as a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The finally runs after this return, closing the cursor and releasing the query.
            return arrayList;
        } finally {
            // The cursor is closed before the query goes back to Room.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 3. It maps every row to a VideoBean and returns them in
     * cursor order, or an empty list when there are none.
     */
    private ArrayList readVideoList11() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is opened before the try, so it is owned by the finally from here on.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // Positions are found by name, so the statement may order its columns freely but must
            // include all twenty-one.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // Capacity is taken from getCount, and an empty result ends as an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            // Each pass decodes the current row into one bean.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // Example for the three nullable flags: stored 1, NULL and 0 become TRUE, null and
                // FALSE.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // The branch only sets z. bool4 is is_video_hd either way, and z is true when
                // is_image is nonzero.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // The parsed image list, not the stored text, is what the bean receives.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // bool5 is the is_video value. The constructor receives the three flags in column
                // order and then the image flag.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status is set through a setter and keeps null for a NULL column.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status keeps null the same way, and create_time follows as a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The list is returned, and the finally then cleans up.
            return arrayList;
        } finally {
            // The cursor is closed before the query is released.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 4. It builds one VideoBean per row with the shared column
     * rules and returns the list.
     */
    private ArrayList readVideoList12() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is read as returned by the database, without a copy, and it cannot be
        // cancelled from outside.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // The twenty-one names are resolved before reading. A missing one throws, and the
            // finally still runs.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // The list is sized from getCount, and zero rows give an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The loop stops after the last row, when moveToNext returns false.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // The nullable flags are decoded through if/else: NULL gives null, 0 gives FALSE
                // and nonzero gives TRUE.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // z becomes the image flag, and bool4 is the is_video_hd Boolean on both paths.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // The raw image_urls value, or null, is parsed into a list for the constructor.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // Arguments follow column order, and bool5 holds is_video.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // The status setter receives null for a NULL column.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status stays nullable, and create_time is read with getLong.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The return from inside the try still leaves the cursor closed and the query
            // released.
            return arrayList;
        } finally {
            // The cursor is closed first and the query is released afterwards.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 5. It returns one VideoBean for each row of the result,
     * built with the same rules as the other readers.
     */
    private ArrayList readVideoList13() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is opened on the DAO's RoomDatabase without copying and without a
        // cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // Name-based lookup makes a missing column throw before any row is mapped.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // getCount gives the starting capacity, and for example four rows give four beans.
            ArrayList arrayList = new ArrayList(query.getCount());
            // Each pass reads one row.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // A stored NULL keeps the flag null, 0 gives FALSE and any other integer gives
                // TRUE.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // Only z depends on is_image. bool4 is simply is_video_hd.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // image_urls is parsed into a list before the bean is created.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // The three flag Booleans are passed as bool5, bool4 and bool3, meaning is_video,
                // is_video_hd and is_mp3.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status is set after construction and is null for SQL NULL.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status follows the same rule, and create_time is a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The list is returned, and the finally still closes the cursor and releases the
            // query.
            return arrayList;
        } finally {
            // Close first, release second, as in every branch here.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 6. Each row becomes a VideoBean using the same column
     * rules, and an empty result gives an empty list.
     */
    private ArrayList readVideoList14() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is opened before the try and closed in its finally.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // Positions are fixed by name once. A missing column aborts the method, and the
            // finally still runs.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // Capacity is taken from getCount.
            ArrayList arrayList = new ArrayList(query.getCount());
            // One bean is produced for each row, in order.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // For the three nullable flags, NULL becomes null, 0 becomes FALSE and 7 becomes
                // TRUE.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // bool4 gets is_video_hd either way, and z records whether is_image is nonzero.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // image_urls is passed, possibly null, to DownloadStateDefault.parseImageUrls.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // The constructor receives the strings, the three Booleans, z and the parsed list.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status is set after construction and stays null for NULL.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status is nullable, and create_time comes from getLong.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The list is returned from the try before the finally runs.
            return arrayList;
        } finally {
            // The cursor is closed before the query is released.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 14. It maps every row to a VideoBean by the shared rules
     * and returns the list, empty when nothing matches.
     */
    private ArrayList readVideoList2() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // DBUtil.query opens the cursor without copying and without a cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // Every name must be present in the result or getColumnIndexOrThrow throws. The
            // finally still closes the cursor.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // The list is sized from getCount, for example 12 slots for 12 rows.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The loop reads each row once.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // The if/else decode gives null for NULL, FALSE for 0 and TRUE for anything else.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // z is true for a nonzero is_image, and bool4 carries is_video_hd on both paths.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // The image list comes from parsing the image_urls text.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // bool5 is is_video. The flags go to the constructor in column order.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status is nullable and is set after construction.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status is nullable as well, and create_time is a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The list is returned with the finally still to run.
            return arrayList;
        } finally {
            // The cursor is closed, then the query is released.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 7. It turns every row into a VideoBean and returns them in
     * cursor order.
     */
    private ArrayList readVideoList3() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is opened before the try and closed in its finally.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // Lookups by name happen once, and a missing column throws IllegalArgumentException.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // getCount sets the capacity, and no rows give an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            // Each iteration maps one row.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // Three-state flag decoding: NULL gives null, 0 gives FALSE and nonzero gives
                // TRUE.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // bool4 is is_video_hd, and z is true only when is_image is nonzero.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // image_urls is parsed into the list the bean stores.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // Constructor arguments follow column order, with bool5 standing for is_video.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status is set after construction and is null for a NULL column.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status is set the same way, and create_time is a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The list is returned, and clean-up happens in the finally.
            return arrayList;
        } finally {
            // The cursor is closed before release() hands the query back.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 8. It maps all rows to VideoBean with the shared rules.
     */
    private ArrayList readVideoList4() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is read as returned, with no copy and no cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // Column positions are found by name before the loop.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // Capacity equals getCount, so an empty result gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The loop adds one bean per row.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // The nullable flags turn NULL into null, 0 into FALSE and any other value into
                // TRUE.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // Only z depends on the condition, and bool4 is always is_video_hd.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // The raw image_urls text, or null, becomes a list through DownloadStateDefault.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // The bean is built from values in lookup order.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status keeps null for SQL NULL.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status keeps null too, and create_time is a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The list is returned from the try.
            return arrayList;
        } finally {
            // The cursor is closed before the query is released.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 9. Each row becomes a VideoBean, and an empty result
     * returns an empty list.
     */
    private ArrayList readVideoList5() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is opened on the DAO's RoomDatabase without copying.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // A missing column name throws before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // Sized by getCount: for example 3 rows give 3 beans.
            ArrayList arrayList = new ArrayList(query.getCount());
            // One row is read per pass.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // NULL, 0 and nonzero give null, FALSE and TRUE.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // z follows is_image, and bool4 is is_video_hd on both paths.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // image_urls is parsed into a list before construction.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // bool5, bool4 and bool3 carry is_video, is_video_hd and is_mp3.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status is set after construction and stays null for NULL.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status is nullable, and create_time is a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The return runs before the finally closes the cursor and releases the query.
            return arrayList;
        } finally {
            // The cursor is closed first, then the query is released.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 10. It maps every row to a VideoBean using the shared
     * rules.
     */
    private ArrayList readVideoList6() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // DBUtil.query returns the cursor that the finally closes.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // All twenty-one names are looked up once, and a missing one throws.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // The list is presized to getCount.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The loop visits each row once, in order.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // The if/else decode keeps NULL as null, 0 as FALSE and nonzero as TRUE.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // bool4 is is_video_hd either way, and z is the is_image flag.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // image_urls is parsed to a list for the constructor.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // Arguments go in column order, with bool5 holding is_video.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status is set after construction and may be null.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status may be null too, and create_time is a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The list is returned from inside the try.
            return arrayList;
        } finally {
            // The cursor is closed before the query is released.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 1. It builds one VideoBean per row and returns them in
     * cursor order.
     */
    private ArrayList readVideoList7() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is opened without copying and without a cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // The twenty-one names are resolved before reading, and a missing one throws.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // getCount gives the capacity, and no rows give an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            // Each pass maps one row.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // The three-state decode gives null for NULL, FALSE for 0 and TRUE for any other
                // value.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // z is set from is_image, and bool4 keeps is_video_hd.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // The image_urls text is turned into a list by DownloadStateDefault.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // The flags go to the constructor as bool5, bool4 and bool3, in column order.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status is null for a NULL column.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status follows the same rule, and create_time is a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The list is returned from the try.
            return arrayList;
        } finally {
            // The cursor is closed, then the query is released.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 2. Each row becomes one VideoBean with the shared column
     * rules.
     */
    private ArrayList readVideoList8() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is opened before the try and closed in its finally.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // Positions are resolved by name once, before the loop.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // The capacity comes from getCount.
            ArrayList arrayList = new ArrayList(query.getCount());
            // One bean is added per row.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // NULL, 0 and nonzero become null, FALSE and TRUE.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // bool4 is is_video_hd, and z reflects a nonzero is_image.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // image_urls is parsed into the bean's list.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // The arguments follow the column lookups.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status stays null for NULL.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status stays null for NULL, and create_time is a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The list is returned, and the finally follows.
            return arrayList;
        } finally {
            // The cursor is closed before the query is released.
            query.close();
            roomSqlQuery.release();
        }
    }

    /**
     * call() uses this reader for kind 11. It maps all rows to VideoBean and returns an empty list
     * when nothing matches.
     */
    private ArrayList readVideoList9() {
        Integer i;
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        boolean z;
        VideoDao videoDao = this.holder;
        RoomDatabase roomDatabase = (RoomDatabase) videoDao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The cursor is opened without copying and without a cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false, null);
        try {
            // A missing column name throws before any bean is built.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "origin_url");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "video_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "video_hd_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "video_cover");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "author_id");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "author_cover");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "music_name");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "music_author");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "music_url");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "music_cover");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "is_video");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_hd");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "is_mp3");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "is_image");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "image_urls");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "video_status");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "mp3_status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // getCount sizes the list, for example 2 rows give 2 beans.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The loop reads rows until none remain.
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string12 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string13 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                // The three nullable flags decode as null for NULL, FALSE for 0 and TRUE
                // otherwise.
                Integer valueOf = query.isNull(columnIndex14) ? null : Integer.valueOf(query.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                Integer valueOf2 = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                if (valueOf2 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf3 == null) {
                    bool3 = null;
                } else {
                    bool3 = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                // z tracks is_image, and bool4 is is_video_hd on both paths.
                if (query.getInt(columnIndex17) != 0) {
                    bool4 = bool2;
                    z = true;
                } else {
                    bool4 = bool2;
                    z = false;
                }
                // The image_urls text, or null, is parsed into a list.
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                ArrayList parseImageUrls = DownloadStateDefault.parseImageUrls(string14);
                Boolean bool5 = bool;
                // The constructor receives the values in column order.
                VideoBean videoBean = new VideoBean(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, bool5, bool4, bool3, z, parseImageUrls);
                // video_status is set after construction and may be null.
                if (query.isNull(columnIndex19)) {
                    i = null;
                } else {
                    i = Integer.valueOf(query.getInt(columnIndex19));
                }
                videoBean.setVideo_status(i);
                // mp3_status may be null, and create_time is a long.
                videoBean.setMp3_status(query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20)));
                videoBean.setCreate_time(query.getLong(columnIndex21));
                arrayList.add(videoBean);
            }
            // The list is returned from inside the try.
            return arrayList;
        } finally {
            // The cursor is closed before the query is handed back to Room.
            query.close();
            roomSqlQuery.release();
        }
    }
}

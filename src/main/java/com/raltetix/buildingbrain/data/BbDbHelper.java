/*
 * Owns the app's SQLite database file. It creates the seven tables from BbContract's names, brings
 * older databases forward one version at a time, and provides write helpers for chat messages and
 * the timeline. onCreate builds the latest schema in one go, while onUpgrade replays each version
 * step from oldVersion+1 onward, so both paths must end in the same schema. Each write helper
 * opens the writable database itself and wraps multi-row or multi-table changes in a transaction.
 */
package com.raltetix.buildingbrain.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raltetix.buildingbrain.data.model.ChatMessage;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.injection.UserScope;
import com.raltetix.buildingbrain.util.Utils;

import java.util.List;

import javax.inject.Inject;

@UserScope
public class BbDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases. A new version
     * needs a matching case in onUpgrade as well as the change to the create strings.
     */
    private static final int DB_VERSION = 6;
    private static final String DB_NAME = "buildingbrain.db";

    private static final String SQL_CREATE_ROOM_TABLE =
            "create table " + BbContract.RoomTable.TABLE_NAME + " ("
                    + BbContract.RoomTable._ID + " integer primary key, "
                    + BbContract.RoomTable.COLUMN_NAME + " text, "
                    + BbContract.RoomTable.COLUMN_FLOOR + " text, "
                    + BbContract.RoomTable.COLUMN_BOOKABLE + " integer, "
                    + BbContract.RoomTable.COLUMN_VISIBLE + " integer, "
                    + BbContract.RoomTable.COLUMN_VISIBLE_USER + " integer)";

    private static final String SQL_CREATE_CONTACT_TABLE =
            "create table " + BbContract.ContactTable.TABLE_NAME + " ("
                    + BbContract.ContactTable._ID + " integer primary key, "
                    + BbContract.ContactTable.COLUMN_FULL_NAME + " text, "
                    + BbContract.ContactTable.COLUMN_EMAIL + " text, "
                    + BbContract.ContactTable.COLUMN_PHONE + " text, "
                    + BbContract.ContactTable.COLUMN_ADDRESS + " text, "
                    + BbContract.ContactTable.COLUMN_AVATAR + " text, "
                    + BbContract.ContactTable.COLUMN_PHOTO + " text, "
                    + BbContract.ContactTable.COLUMN_COMPANY_ID + " integer, "
                    + BbContract.ContactTable.COLUMN_PENDING + " integer, "
                    + BbContract.ContactTable.COLUMN_SYSTEM_CONTACT + " integer)";

    private static final String SQL_CREATE_CONTACT_DETAIL_TABLE =
            "create table " + BbContract.ContactDetailTable.TABLE_NAME + " ("
                    + BbContract.ContactDetailTable._ID + " integer primary key, "
                    + BbContract.ContactDetailTable.COLUMN_CONTACT_ID + " integer, "
                    + BbContract.ContactDetailTable.COLUMN_TYPE + " text, "
                    + BbContract.ContactDetailTable.COLUMN_DEFAULT + " integer, "
                    + BbContract.ContactDetailTable.COLUMN_TYPE_COUNT + " integer, "
                    + BbContract.ContactDetailTable.COLUMN_VALUE + " text)";

    /**
     * message_id is the primary key here, so the replace insert in saveChatMessage overwrites a
     * message already stored under the same id.
     */
    private static final String SQL_CREATE_CHAT_TABLE =
            "create table " + BbContract.ChatTable.TABLE_NAME + " ("
                    + BbContract.ChatTable.COLUMN_SECOND_PARTY_ID + " integer, "
                    + BbContract.ChatTable.COLUMN_MESSAGE_ID + " text PRIMARY KEY, "
                    + BbContract.ChatTable.COLUMN_OUT + " integer, "
                    + BbContract.ChatTable.COLUMN_UNREAD + " integer, "
                    + BbContract.ChatTable.COLUMN_TIME + " integer, "
                    + BbContract.ChatTable.COLUMN_BODY + " text)";

    private static final String SQL_CREATE_COMPANY_TABLE =
            "create table " + BbContract.CompanyTable.TABLE_NAME + " ("
                    + BbContract.CompanyTable._ID + " integer primary key, "
                    + BbContract.CompanyTable.COLUMN_LOGO + " text, "
                    + BbContract.CompanyTable.COLUMN_NAME + " text, "
                    + BbContract.CompanyTable.COLUMN_INDUSTRY + " text, "
                    + BbContract.CompanyTable.COLUMN_TYPE + " text, "
                    + BbContract.CompanyTable.COLUMN_SIZE + " text, "
                    + BbContract.CompanyTable.COLUMN_WEBSITE + " text, "
                    + BbContract.CompanyTable.COLUMN_ADDRESS + " text)";

    private static final String SQL_CREATE_TIMELINE_TABLE =
            "create table " + BbContract.TimelineTable.TABLE_NAME + " ("
                    + BbContract.TimelineTable._ID + " integer primary key, "
                    + BbContract.TimelineTable.COLUMN_TYPE + " integer, "
                    + BbContract.TimelineTable.COLUMN_START_TIME + " integer, "
                    + BbContract.TimelineTable.COLUMN_END_TIME + " integer, "
                    + BbContract.TimelineTable.COLUMN_LONGITUDE + " real, "
                    + BbContract.TimelineTable.COLUMN_LATITUDE + " real, "
                    + BbContract.TimelineTable.COLUMN_ROOM_NAME + " text, "
                    + BbContract.TimelineTable.COLUMN_PAGE + " integer)";

    /**
     * timeline_id refers to a timeline row's _ID. Nothing in the schema enforces the link.
     */
    private static final String SQL_CREATE_TIMELINE_USER_TABLE =
            "create table " + BbContract.TimelineUserTable.TABLE_NAME + " ("
                    + BbContract.TimelineUserTable._ID + " integer primary key, "
                    + BbContract.TimelineUserTable.COLUMN_TIMELINE_ID + " integer, "
                    + BbContract.TimelineUserTable.COLUMN_USER_ID + " integer, "
                    + BbContract.TimelineUserTable.COLUMN_FIRST_NAME + " text, "
                    + BbContract.TimelineUserTable.COLUMN_LAST_NAME + " text, "
                    + BbContract.TimelineUserTable.COLUMN_FULL_NAME + " text, "
                    + BbContract.TimelineUserTable.COLUMN_AVATAR + " text)";

    @Inject
    public BbDbHelper(@ApplicationContext Context context) {
        // SQLiteOpenHelper opens the file lazily, so onCreate or onUpgrade run on the first
        // getWritableDatabase or getReadableDatabase call, not here.
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is new, and creates every table at its latest layout,
        // so no upgrade step follows.
        db.execSQL(SQL_CREATE_ROOM_TABLE);
        db.execSQL(SQL_CREATE_CONTACT_TABLE);
        db.execSQL(SQL_CREATE_CONTACT_DETAIL_TABLE);
        db.execSQL(SQL_CREATE_CHAT_TABLE);
        db.execSQL(SQL_CREATE_COMPANY_TABLE);
        db.execSQL(SQL_CREATE_TIMELINE_TABLE);
        db.execSQL(SQL_CREATE_TIMELINE_USER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each version between the old and new one is applied in order. For example, a version 3
        // database opened at version 6 runs case 4 (timeline tables), case 5 (system_contact
        // column), then case 6 (room visibility columns).
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            switch (i) {
                // Dropping and recreating contact_detail discards any detail rows stored before
                // version 2.
                case 2:
                    db.execSQL("drop table if exists " +
                            BbContract.ContactDetailTable.TABLE_NAME + ";");
                    db.execSQL(SQL_CREATE_CONTACT_DETAIL_TABLE);
                    break;
                case 3:
                    // The added columns have no default, so room rows already present hold null
                    // there until they are written again.
                    db.execSQL("alter table " +
                            BbContract.RoomTable.TABLE_NAME + " add column " +
                            BbContract.RoomTable.COLUMN_FLOOR +
                            " text;");

                    db.execSQL("alter table " +
                            BbContract.RoomTable.TABLE_NAME + " add column " +
                            BbContract.RoomTable.COLUMN_BOOKABLE +
                            " integer;");
                    break;
                case 4:
                    // These are plain create statements without "if not exists", so this step
                    // needs both timeline tables to be absent.
                    db.execSQL(SQL_CREATE_TIMELINE_TABLE);
                    db.execSQL(SQL_CREATE_TIMELINE_USER_TABLE);
                    break;
                case 5:
                    db.execSQL("alter table " +
                            BbContract.ContactTable.TABLE_NAME + " add column " +
                            BbContract.ContactTable.COLUMN_SYSTEM_CONTACT +
                            " integer;");
                    break;
                case 6:
                    db.execSQL("alter table " +
                            BbContract.RoomTable.TABLE_NAME + " add column " +
                            BbContract.RoomTable.COLUMN_VISIBLE +
                            " integer;");
                    db.execSQL("alter table " +
                            BbContract.RoomTable.TABLE_NAME + " add column " +
                            BbContract.RoomTable.COLUMN_VISIBLE_USER +
                            " integer;");
                    break;
            }
        }
    }

    /**
     * Inserts the message, or replaces the whole row when its message_id is already stored. A
     * resaved message therefore also takes the new unread and out flags.
     */
    public void saveChatMessage(ChatMessage chatMessage) {
        final ContentValues cv = BbContract.toContentValues(chatMessage);
        getWritableDatabase().insertWithOnConflict(
                BbContract.ChatTable.TABLE_NAME,
                null,
                cv,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * messageIds is one comma-separated string. Each piece becomes a bound argument with its own
     * placeholder. Spaces around the commas are dropped, so "a, b" matches "a" and "b", and an
     * empty string yields one empty id.
     */
    public void updateUnreadState(String messageIds) {
        final SQLiteDatabase db = getWritableDatabase();
        final ContentValues cv = new ContentValues();
        cv.put(BbContract.ChatTable.COLUMN_UNREAD, 0);

        // Only the spaces next to commas are dropped. For example, " a, b ," gives " a" and "b "
        // (split removes the trailing empty piece), and those end spaces stay in the ids that are
        // matched.
        String [] idStrs = messageIds.split("\\s*,\\s*");
        final String where = BbContract.ChatTable.COLUMN_MESSAGE_ID +
                " IN (" + Utils.makeQueryPlaceholders(idStrs.length) + ")";

        // Only rows whose message_id is in the list are set to read. Listed ids that are not
        // stored change nothing.
        db.update(
                BbContract.ChatTable.TABLE_NAME,
                cv,
                where,
                idStrs
        );
    }

    /**
     * Adds timelineList and its users to the stored timeline in one transaction. If any step
     * throws, the earlier rows stay as they were.
     */
    public void saveTimeline(List<Timeline> timelineList, int page) {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < timelineList.size(); i++) {
                Timeline timeline = timelineList.get(i);
                // Timeline values carry no _ID, so each insert gets a fresh row id, which is
                // returned here.
                long timelineId = db.insertWithOnConflict(
                        BbContract.TimelineTable.TABLE_NAME,
                        null,
                        BbContract.toContentValues(timeline),
                        SQLiteDatabase.CONFLICT_REPLACE
                );

                // Must come before toContentValuesTimelineUsers, which writes this id into each
                // user row's timeline_id.
                timeline.setId(timelineId);

                List<ContentValues> cvs = BbContract.toContentValuesTimelineUsers(timeline);
                for (int j = 0; j < cvs.size(); j++) {
                    ContentValues cv = cvs.get(j);
                    // User rows are plain inserts with database-assigned ids, so each call adds
                    // new rows even for users saved before.
                    db.insert(BbContract.TimelineUserTable.TABLE_NAME,
                            null, cv);
                }
            }
            // Without this mark, endTransaction rolls back every insert made in the loop.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every row of both timeline tables in one transaction, so no user row is left
     * pointing at a deleted timeline. If either delete throws, both are rolled back.
     */
    public void deleteTimelineData() {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(
                    BbContract.TimelineTable.TABLE_NAME,
                    null, null
            );

            db.delete(
                    BbContract.TimelineUserTable.TABLE_NAME,
                    null, null
            );

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

/*
 * Maps the app's model objects to and from rows of the local SQLite database. Each toContentValues
 * overload flattens one model into column/value pairs for an insert, and each parse…Cursor method
 * rebuilds a model from the cursor's current row without moving the cursor, so the caller does the
 * iterating. The nested table classes hold the table and column names that both directions share
 * with the create statements in BbDbHelper. Renaming a constant here therefore changes the SQL and
 * the mapping together. Booleans are written as 1 or 0 and read back as true only for exactly 1.
 */
package com.raltetix.buildingbrain.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.raltetix.buildingbrain.data.model.ChatMessage;
import com.raltetix.buildingbrain.data.model.Company;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.ContactDetail;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.data.model.SimpleMessageImpl;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.sinch.android.rtc.messaging.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BbContract {

    /**
     * _ID is not put, so the database picks the row id on insert. The entry's users go to their
     * own table through toContentValuesTimelineUsers.
     */
    public static ContentValues toContentValues(Timeline item) {
        final ContentValues cv = new ContentValues();
        cv.put(TimelineTable.COLUMN_TYPE, item.getType());
        cv.put(TimelineTable.COLUMN_START_TIME, item.getStartTime());
        cv.put(TimelineTable.COLUMN_END_TIME, item.getEndTime());
        cv.put(TimelineTable.COLUMN_LONGITUDE, item.getLongitude());
        cv.put(TimelineTable.COLUMN_LATITUDE, item.getLatitude());
        cv.put(TimelineTable.COLUMN_ROOM_NAME, item.getRoomName());
        cv.put(TimelineTable.COLUMN_PAGE, item.getPage());
        return cv;
    }

    /**
     * Every column read here must be in the cursor's projection. For a missing column
     * getColumnIndex returns -1 and the read fails.
     */
    public static Timeline parseTimelineCursor(Cursor c) {
        final Timeline timeline = new Timeline();
        timeline.setId(c.getInt(c.getColumnIndex(TimelineTable._ID)));
        int type = c.getInt(c.getColumnIndex(TimelineTable.COLUMN_TYPE));
        // Any stored type other than 0 becomes 1. For example, a stored 5 comes back as type 1.
        if (type == 0) {
            timeline.setType(0);
        } else {
            timeline.setType(1);
        }
        timeline.setStartTime(c.getLong(c.getColumnIndex(TimelineTable.COLUMN_START_TIME)));
        timeline.setEndTime(c.getLong(c.getColumnIndex(TimelineTable.COLUMN_END_TIME)));
        timeline.setLongitude(c.getFloat(c.getColumnIndex(TimelineTable.COLUMN_LONGITUDE)));
        timeline.setLatitude(c.getFloat(c.getColumnIndex(TimelineTable.COLUMN_LATITUDE)));
        timeline.setRoomName(c.getString(c.getColumnIndex(TimelineTable.COLUMN_ROOM_NAME)));
        timeline.setPage(c.getInt(c.getColumnIndex(TimelineTable.COLUMN_PAGE)));
        return timeline;
    }

    /**
     * Builds one timeline_user row per user and links each row through item.getId(). The
     * timeline's id must be set first, which saveTimeline does with the id its insert returns. A
     * timeline with no users gives an empty list.
     */
    public static ArrayList<ContentValues> toContentValuesTimelineUsers(Timeline item) {
        ArrayList<ContentValues> list = new ArrayList<>();
        List<ShortUser> userListList = item.getUsers();
        if (userListList.size() != 0) {
            for (int i = 0; i < userListList.size(); i++) {
                ShortUser user = userListList.get(i);
                ContentValues cv = new ContentValues();
                cv.put(TimelineUserTable.COLUMN_USER_ID, user.getId());
                cv.put(TimelineUserTable.COLUMN_TIMELINE_ID, item.getId());
                cv.put(TimelineUserTable.COLUMN_FIRST_NAME, user.getFirstName());
                cv.put(TimelineUserTable.COLUMN_LAST_NAME, user.getLastName());
                cv.put(TimelineUserTable.COLUMN_FULL_NAME, user.getName());
                cv.put(TimelineUserTable.COLUMN_AVATAR, user.getAvatar());
                list.add(cv);
            }
        }
        return list;
    }

    /**
     * The timeline_id column is not read, so the caller decides which timeline each user belongs
     * to, for example by the query it runs.
     */
    public static ShortUser parseTimelineUsersCursor(Cursor c) {
        final ShortUser user = new ShortUser();
        user.setId(c.getLong(c.getColumnIndex(TimelineUserTable.COLUMN_USER_ID)));
        user.setFirstName(c.getString(c.getColumnIndex(TimelineUserTable.COLUMN_FIRST_NAME)));
        user.setLastName(c.getString(c.getColumnIndex(TimelineUserTable.COLUMN_LAST_NAME)));
        user.setFullName(c.getString(c.getColumnIndex(TimelineUserTable.COLUMN_FULL_NAME)));
        user.setAvatar(c.getString(c.getColumnIndex(TimelineUserTable.COLUMN_AVATAR)));
        return user;
    }

    /**
     * Unlike a timeline, a room writes _ID from its own id, so the row key is the model's id and
     * not one the database picks.
     */
    public static ContentValues toContentValues(Room item) {
        final ContentValues cv = new ContentValues();
        cv.put(RoomTable._ID, item.getId());
        cv.put(RoomTable.COLUMN_NAME, item.getName());
        cv.put(RoomTable.COLUMN_FLOOR, item.getFloor());
        // Flags are stored as 1 or 0 and read back in parseRoomCursor as true only for exactly 1.
        cv.put(RoomTable.COLUMN_BOOKABLE, item.isBookable() ? 1 : 0);
        cv.put(RoomTable.COLUMN_VISIBLE, item.isVisible() ? 1 : 0);
        cv.put(RoomTable.COLUMN_VISIBLE_USER, item.isVisibleUser() ? 1 : 0);
        return cv;
    }

    /**
     * Reads the room at the cursor's current row. Each flag is true only when the stored value
     * equals 1, so anything else, including rows from before an upgrade that added the column,
     * does not count as set.
     */
    public static Room parseRoomCursor(Cursor c) {
        final Room room = new Room();
        room.setId(c.getInt(c.getColumnIndex(RoomTable._ID)));
        room.setName(c.getString(c.getColumnIndex(RoomTable.COLUMN_NAME)));

        final boolean isBookable =
                (c.getInt(c.getColumnIndex(RoomTable.COLUMN_BOOKABLE)) == 1);
        room.setBookable(isBookable);

        room.setFloor(c.getString(c.getColumnIndex(RoomTable.COLUMN_FLOOR)));

        final boolean isVisible =
                (c.getInt(c.getColumnIndex(RoomTable.COLUMN_VISIBLE)) == 1);
        room.setVisible(isVisible);

        final boolean isVisibleUser =
                (c.getInt(c.getColumnIndex(RoomTable.COLUMN_VISIBLE_USER)) == 1);
        room.setVisibleUser(isVisibleUser);
        return room;
    }

    /**
     * _ID holds the contact's user id, so a table keyed on _ID keeps at most one row per user.
     */
    public static ContentValues toContentValues(Contact item) {
        final ContentValues cv = new ContentValues();
        cv.put(ContactTable._ID, item.getUserId());
        cv.put(ContactTable.COLUMN_FULL_NAME, item.getName());
        cv.put(ContactTable.COLUMN_EMAIL, item.getEmail());
        cv.put(ContactTable.COLUMN_PHONE, item.getPhone());
        cv.put(ContactTable.COLUMN_ADDRESS, item.getAddress());
        cv.put(ContactTable.COLUMN_AVATAR, item.getAvatar());
        cv.put(ContactTable.COLUMN_PHOTO, item.getPhoto());
        cv.put(ContactTable.COLUMN_COMPANY_ID, item.getCompanyId());
        cv.put(ContactTable.COLUMN_PENDING, (item.isPendingInvitation()) ? 1 : 0);
        cv.put(ContactTable.COLUMN_SYSTEM_CONTACT, (item.isSystemContact()) ? 1 : 0);
        return cv;
    }

    /**
     * Each detail row points back to its contact through contact_id, which holds the contact's
     * user id. The detail's own id is not written, so the database numbers these rows. A contact
     * with no details gives an empty list.
     */
    public static ArrayList<ContentValues> toContentValuesContactDetails(Contact item) {
        ArrayList<ContentValues> list = new ArrayList<>();
        List<ContactDetail> contactDetailList = item.getContactDetails();
        if (contactDetailList.size() != 0) {
            for (int i = 0; i < contactDetailList.size(); i++) {
                ContactDetail detail = contactDetailList.get(i);
                ContentValues cv = new ContentValues();
                cv.put(ContactDetailTable.COLUMN_CONTACT_ID, item.getUserId());
                cv.put(ContactDetailTable.COLUMN_DEFAULT, (detail.isDefault()) ? 1 : 0);
                cv.put(ContactDetailTable.COLUMN_TYPE, detail.getType());
                cv.put(ContactDetailTable.COLUMN_TYPE_COUNT, detail.getTypeCount());
                cv.put(ContactDetailTable.COLUMN_VALUE, detail.getValue());
                list.add(cv);
            }
        }
        return list;
    }

    /**
     * Reverses toContentValues(Contact): _ID comes back as the user id, and pending and system
     * flags are true only for a stored 1.
     */
    public static Contact parseContactCursor(Cursor c) {
        final Contact contact = new Contact();
        contact.setUserId(c.getLong(c.getColumnIndex(ContactTable._ID)));
        contact.setName(c.getString(c.getColumnIndex(ContactTable.COLUMN_FULL_NAME)));
        contact.setEmail(c.getString(c.getColumnIndex(ContactTable.COLUMN_EMAIL)));
        contact.setPhone(c.getString(c.getColumnIndex(ContactTable.COLUMN_PHONE)));
        contact.setAddress(c.getString(c.getColumnIndex(ContactTable.COLUMN_ADDRESS)));
        contact.setAvatar(c.getString(c.getColumnIndex(ContactTable.COLUMN_AVATAR)));
        contact.setPhoto(c.getString(c.getColumnIndex(ContactTable.COLUMN_PHOTO)));
        contact.setCompanyId(c.getInt(c.getColumnIndex(ContactTable.COLUMN_COMPANY_ID)));
        contact.setPendingInvitation((c.getInt(c.getColumnIndex(ContactTable.COLUMN_PENDING)) == 1));
        contact.setSystemContact((c.getInt(c.getColumnIndex(ContactTable.COLUMN_SYSTEM_CONTACT)) == 1));
        return contact;
    }

    public static ContactDetail parseContactDetailsCursor(Cursor c) {

        final ContactDetail contactDetail = new ContactDetail();
        contactDetail.setId(c.getLong(c.getColumnIndex(ContactDetailTable._ID)));
        contactDetail.setValue(c.getString(c.getColumnIndex(ContactDetailTable.COLUMN_VALUE)));
        int type = c.getInt(c.getColumnIndex(ContactDetailTable.COLUMN_TYPE));

        // Only types 1, 2 and 3 are copied. Any other stored value leaves the detail with the type
        // a new ContactDetail starts with.
        switch (type) {
            case 1:
                contactDetail.setType(1);
                break;
            case 2:
                contactDetail.setType(2);
                break;
            case 3:
                contactDetail.setType(3);
                break;
        }

        final boolean isDefault =
                (c.getInt(c.getColumnIndex(ContactDetailTable.COLUMN_DEFAULT)) == 1);
        contactDetail.setDefault(isDefault);
        // type_count is copied as stored. Nothing here checks it against the other details of the
        // same contact.
        contactDetail.setTypeCount(c.getInt(c.getColumnIndex(ContactDetailTable.COLUMN_TYPE_COUNT)));

        return contactDetail;
    }

    /**
     * No _ID is written. The chat table is keyed by message_id, so saving a message whose id
     * already exists replaces that row when the insert uses a replace policy.
     */
    public static ContentValues toContentValues(ChatMessage chatMessage) {
        final ContentValues cv = new ContentValues();
        cv.put(ChatTable.COLUMN_SECOND_PARTY_ID, chatMessage.getSecondParty());
        cv.put(ChatTable.COLUMN_MESSAGE_ID, chatMessage.getMessageId());
        cv.put(ChatTable.COLUMN_OUT, (chatMessage.isOut()) ? 1 : 0);
        // The time column holds the long that parseChatMessageCursor turns back into a Date, that
        // is, milliseconds since the epoch.
        cv.put(ChatTable.COLUMN_TIME, chatMessage.getTime());
        cv.put(ChatTable.COLUMN_BODY, chatMessage.getText());
        cv.put(ChatTable.COLUMN_UNREAD, (chatMessage.isUnread()) ? 1 : 0);
        return cv;
    }

    /**
     * The stored id, body and time are wrapped in a SimpleMessageImpl so the row can become a
     * ChatMessage built from a messaging Message.
     */
    public static ChatMessage parseChatMessageCursor(Cursor c) {
        final Message message = new SimpleMessageImpl(
                c.getString(c.getColumnIndex(ChatTable.COLUMN_MESSAGE_ID)),
                c.getString(c.getColumnIndex(ChatTable.COLUMN_BODY)),
                new Date(c.getLong(c.getColumnIndex(ChatTable.COLUMN_TIME)))
        );

        // Second party, direction and unread state are not part of the Message, so they are set on
        // the wrapper afterwards.
        final ChatMessage chatMessage = new ChatMessage(message);
        chatMessage.setSecondParty(
                c.getLong(c.getColumnIndex(ChatTable.COLUMN_SECOND_PARTY_ID)));
        chatMessage.setOut(
                (c.getInt(c.getColumnIndex(ChatTable.COLUMN_OUT))) == 1);
        chatMessage.setUnread(
                (c.getInt(c.getColumnIndex(ChatTable.COLUMN_UNREAD))) == 1);
        return chatMessage;
    }

    /**
     * _ID takes the company's own id. Size and type are stored as text.
     */
    public static ContentValues toContentValues(Company item) {
        final ContentValues cv = new ContentValues();
        cv.put(CompanyTable._ID, item.getId());
        cv.put(CompanyTable.COLUMN_LOGO, item.getLogo());
        cv.put(CompanyTable.COLUMN_NAME, item.getName());
        cv.put(CompanyTable.COLUMN_INDUSTRY, item.getIndustry());
        cv.put(CompanyTable.COLUMN_TYPE, item.getType());
        cv.put(CompanyTable.COLUMN_SIZE, item.getSize());
        cv.put(CompanyTable.COLUMN_WEBSITE, item.getWebsite());
        cv.put(CompanyTable.COLUMN_ADDRESS, item.getAddress());
        return cv;
    }

    /**
     * Reverses toContentValues(Company). Every field except the id is read back as a string.
     */
    public static Company parseCompanyCursor(Cursor c) {
        final Company company = new Company();
        company.setId(c.getInt(c.getColumnIndex(CompanyTable._ID)));
        company.setLogo(c.getString(c.getColumnIndex(CompanyTable.COLUMN_LOGO)));
        company.setName(c.getString(c.getColumnIndex(CompanyTable.COLUMN_NAME)));
        company.setIndustry(c.getString(c.getColumnIndex(CompanyTable.COLUMN_INDUSTRY)));
        company.setType(c.getString(c.getColumnIndex(CompanyTable.COLUMN_TYPE)));
        company.setSize(c.getString(c.getColumnIndex(CompanyTable.COLUMN_SIZE)));
        company.setWebsite(c.getString(c.getColumnIndex(CompanyTable.COLUMN_WEBSITE)));
        company.setAddress(c.getString(c.getColumnIndex(CompanyTable.COLUMN_ADDRESS)));
        return company;
    }

    /**
     * Each table class implements BaseColumns to take over the _ID name. The create strings in
     * BbDbHelper are built from these constants, so a column added here also needs a create and
     * upgrade change there.
     */
    public static final class RoomTable implements BaseColumns {
        public static final String TABLE_NAME = "room";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_FLOOR = "floor";
        public static final String COLUMN_BOOKABLE = "bookable";
        public static final String COLUMN_VISIBLE = "visible";
        public static final String COLUMN_VISIBLE_USER = "visible_user";
    }

    public static final class ContactTable implements BaseColumns {
        public static final String TABLE_NAME = "contact";
        public static final String COLUMN_FULL_NAME = "full_name";
        public static final String COLUMN_EMAIL = "email";
        public static final String COLUMN_PHONE = "phone";
        public static final String COLUMN_ADDRESS = "address";
        public static final String COLUMN_AVATAR = "avatar";
        public static final String COLUMN_PHOTO = "photo";
        public static final String COLUMN_COMPANY_ID = "company_id";
        public static final String COLUMN_PENDING = "pending";
        public static final String COLUMN_SYSTEM_CONTACT = "system_contact";
    }

    public static final class ContactDetailTable implements BaseColumns {
        public static final String TABLE_NAME = "contact_detail";
        public static final String COLUMN_CONTACT_ID = "contact_id";
        public static final String COLUMN_TYPE = "type";
        /**
         * The column is not named default, which is an SQL keyword and would need quoting in the
         * create statement.
         */
        public static final String COLUMN_DEFAULT = "default_item";
        public static final String COLUMN_TYPE_COUNT = "type_count";
        public static final String COLUMN_VALUE = "value";
    }

    /**
     * _ID is inherited but the chat schema creates no _ID column. Rows are keyed by message_id, so
     * _ID must not be used in chat queries.
     */
    public static final class ChatTable implements BaseColumns {
        public static final String TABLE_NAME = "chat";
        public static final String COLUMN_SECOND_PARTY_ID = "second_party_id";
        public static final String COLUMN_MESSAGE_ID = "message_id";
        public static final String COLUMN_OUT = "is_out";
        public static final String COLUMN_UNREAD = "is_unread";
        public static final String COLUMN_TIME = "time";
        public static final String COLUMN_BODY = "body";
    }

    public static final class CompanyTable implements BaseColumns {
        public static final String TABLE_NAME = "company";
        public static final String COLUMN_LOGO = "logo";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_INDUSTRY = "industry";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_SIZE = "size";
        public static final String COLUMN_WEBSITE = "website";
        public static final String COLUMN_ADDRESS = "address";
    }

    public static final class TimelineTable implements BaseColumns {
        public static final String TABLE_NAME = "timeline";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_START_TIME = "start_time";
        public static final String COLUMN_END_TIME = "end_time";
        public static final String COLUMN_LONGITUDE = "longitude";
        public static final String COLUMN_LATITUDE = "latitude";
        public static final String COLUMN_ROOM_NAME = "room_name";
        public static final String COLUMN_PAGE = "page";
    }

    /**
     * timeline_id holds the _ID of a timeline row. No foreign key is declared, so saveTimeline and
     * deleteTimelineData keep the two tables in step.
     */
    public static final class TimelineUserTable implements BaseColumns {
        public static final String TABLE_NAME = "timeline_user";
        public static final String COLUMN_TIMELINE_ID = "timeline_id";
        public static final String COLUMN_USER_ID = "user_id";
        public static final String COLUMN_FIRST_NAME = "first_name";
        public static final String COLUMN_LAST_NAME = "last_name";
        public static final String COLUMN_FULL_NAME = "full_name";
        public static final String COLUMN_AVATAR = "avatar";
    }
}

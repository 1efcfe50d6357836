/*
 * Gives the app one place to fetch building data, either from the remote service or from the local
 * SQLite database kept by the helper. Most network methods unwrap a service Response by the same
 * rule: success emits the result, a no-data answer emits an empty list (or a null room), and any
 * other failure becomes an Observable error carrying the response message. Rooms, contacts and
 * companies are cached by wiping their table and reinserting inside one transaction. The
 * forceUpdate paths download, save, then re-read the database, so callers get rows in the stored
 * sort order. Chat and timeline writes run on newly started threads that nobody waits for, while
 * most database reads run when the method is called rather than on subscription.
 */
package com.raltetix.buildingbrain.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raltetix.buildingbrain.data.model.BookedRoom;
import com.raltetix.buildingbrain.data.model.Chat;
import com.raltetix.buildingbrain.data.model.ChatMessage;
import com.raltetix.buildingbrain.data.model.Company;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.ContactDetail;
import com.raltetix.buildingbrain.data.model.Contacts;
import com.raltetix.buildingbrain.data.model.Desk;
import com.raltetix.buildingbrain.data.model.Device;
import com.raltetix.buildingbrain.data.model.Floor;
import com.raltetix.buildingbrain.data.model.Location;
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.data.model.Report;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.RoomDesks;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.injection.UserScope;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;
import com.raltetix.buildingbrain.network.response.RoomDevicesResponse;
import com.raltetix.buildingbrain.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;

// data from network or db
@UserScope
public class BbRepo{

    private final BbService service;
    private final BbDbHelper dbHelper;
    /**
     * Groups chat rows by the other party and keeps the newest time per group; with max() in an
     * aggregate, SQLite takes the bare columns (body, is_out, is_unread) from that newest row. The
     * inner join drops any chat whose party has no row in contact. obtainChats reads by position:
     * 0 party id, 2 body, 4 last time, 5 name, 6 avatar, 7 unread flag.
     */
    private static final String SQL_GET_LATEST_MESSAGES = "select second_party_id, message_id, body, is_out, max(time) last_message_time, " +
            "contact.full_name, contact.avatar, is_unread from chat " +
            "inner join contact on _id = second_party_id " +
            "group by second_party_id " +
            "order by last_message_time desc";

    @Inject
    public BbRepo(BbService service, BbDbHelper dbHelper) {
        this.service = service;
        this.dbHelper = dbHelper;
    }

    // we have simple list, sorted by messages time
    // chat is not presented if has no any messages
    public Observable<List<Chat>> obtainChats(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(SQL_GET_LATEST_MESSAGES, null);
        // The list is sized to the row count up front; a query with no rows returns an empty list,
        // not null.
        List<Chat> chats = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()){
            do{
                long userId = cursor.getLong(0);
                String name = cursor.getString(5);
                String avatar = cursor.getString(6);
                Contact contact = new Contact(userId, name);
                contact.setAvatar(avatar);
                String lastMessage = cursor.getString(2);
                // Integer division scales the stored time down by 1000, so a stored 1,500,999
                // becomes 1,500.
                long updateTime = cursor.getLong(4)/1000;
                // Only a stored 1 counts as unread; 0, any other number or NULL reads as read.
                boolean unreadState = cursor.getInt(7) == 1;
                Chat chat = new Chat(contact, lastMessage, updateTime, unreadState);
                chats.add(chat);
            }while (cursor.moveToNext());
        }
        cursor.close();
        // The query has already run on the calling thread; the Observable only replays this
        // finished list.
        return Observable.just(chats);
    }

    /**
     * The insert runs on a new thread and this returns at once, with no signal when it finishes
     * and no ordering between two quick calls.
     */
    public void saveMessageToDb(final ChatMessage chatMessage){
        Thread dataSaveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                dbHelper.saveChatMessage(chatMessage);
            }
        });
        dataSaveThread.start();
    }

    /**
     * Same fire-and-forget pattern as saveMessageToDb; readers right after this call may still see
     * the old unread flags.
     */
    public void updateUnreadStateMessagesInDb(final String id) {
        Thread saveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                dbHelper.updateUnreadState(id);
            }
        });
        saveThread.start();
    }

    /**
     * The database read happens here, on the calling thread, before anyone subscribes.
     */
    public Observable<List<ChatMessage>> getChatMessages(long userId, final int page, final int offset) {
        return Observable.just(obtainMessagesFromDb(userId, page, offset));
    }

    private List<ChatMessage> obtainMessagesFromDb(long userId, int page, int offset) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Pages are zero-based and offset is the page size: page 2 with offset 20 skips 40 rows
        // and returns the next 20, newest first.
        Cursor cursor = db.rawQuery("select * from chat where second_party_id = " + userId + " order by time DESC  limit "
                + offset + " offset " + page*offset, null);
        List<ChatMessage> chatMessages = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()){
            do{
                chatMessages.add(BbContract.parseChatMessageCursor(cursor));
            }while (cursor.moveToNext());
        }
        cursor.close();
        return chatMessages;
    }

    @SuppressWarnings("unchecked")
    public Observable<List<Timeline>> getTimeline(final int page, int offset){
        // The service call is lazy; the sorting and saving below run only when a subscriber
        // receives the response.
        return service.getTimeline(page, offset).flatMap(new Func1<Response<List<Timeline>>, Observable<List<Timeline>>>() {
            @Override
            public Observable<List<Timeline>> call(Response<List<Timeline>> listResponse) {
                Observable<List<Timeline>> result;
                if (listResponse.isSuccess()) {
                    List<Timeline> timeline = listResponse.getResult();
                    // Sorts in place using Timeline's own ordering, so the saved rows and the
                    // emitted list share that order.
                    Collections.sort(timeline);

                    // The save is started on its own thread and the list is emitted without
                    // waiting for it.
                    saveTimelineToDb(timeline, page);

                    result = Observable.just(timeline);
                }
                else {
                    // A no-data answer is an empty result rather than an error, so an empty
                    // timeline never reaches onError.
                    result = listResponse.noData() ? Observable.just(Collections.<Timeline>emptyList())
                            : Observable.error(new Throwable(listResponse.getMessage()));
                }
                return result;
            }
        });
    }

    /**
     * Timeline pages here start at 1: loading page 1 clears the table first so a refresh replaces
     * the old timeline, while later pages are saved on top of what is stored.
     */
    void saveTimelineToDb(final List<Timeline> timelineList, final int page) {
        Thread dataSaveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if(page == 1) {
                    dbHelper.deleteTimelineData();
                }
                dbHelper.saveTimeline(timelineList, page);
            }
        });
        dataSaveThread.start();
    }

    public Observable<List<Timeline>> obtainTimeline() {
        return Observable.just(obtainTimelineFromDb());
    }

    private List<Timeline> obtainTimelineFromDb() {
        // Bound once per timeline row below to pick that timeline's users.
        String usersSelection = "timeline_id = ? ";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // No ordering is asked of the database; the list is sorted after loading instead.
        Cursor cursor = db.query("timeline", null, null, null, null, null, null);
        List<Timeline> timelineList = new ArrayList(cursor.getCount());
        if (cursor.moveToFirst()){
            do{
                Timeline timeline = BbContract.parseTimelineCursor(cursor);
                // One extra query per timeline: ten stored timelines mean eleven queries in all.
                Cursor userCursor = db.query("timeline_user", null, usersSelection,
                        new String[] { Long.toString(timeline.getId()) }, null, null, null);
                List<ShortUser> userList = new ArrayList<>(userCursor.getCount());
                if (userCursor.moveToFirst()) {
                    do {
                        userList.add(BbContract.parseTimelineUsersCursor(userCursor));
                    } while (userCursor.moveToNext());
                }
                userCursor.close();
                timeline.setUsers(userList);
                timelineList.add(timeline);
            }while (cursor.moveToNext());
        }

        cursor.close();

        // Sorting here gives cached data the same order getTimeline gives fresh data.
        Collections.sort(timelineList);

        return timelineList;
    }

    @SuppressWarnings("unchecked")
    public Observable<List<Desk>> getMyDesks() {
        // Like getTimeline but nothing is cached; desks are sorted by their own ordering before
        // being emitted.
        return service.getMyDesks().flatMap(new Func1<Response<List<Desk>>, Observable<List<Desk>>>() {
            @Override
            public Observable<List<Desk>> call(Response<List<Desk>> listResponse) {
                Observable<List<Desk>> result;
                if (listResponse.isSuccess()) {
                    List<Desk> desks = listResponse.getResult();
                    Collections.sort(desks);
                    result = Observable.just(desks);
                } else {
                    result = listResponse.noData() ? Observable.just(Collections.<Desk>emptyList())
                            : Observable.error(new Throwable(listResponse.getMessage()));
                }
                return result;
            }
        });
    }

    /**
     * Uses map instead of flatMap, so a failure must be thrown; OnErrorThrowable.from turns it
     * into an onError carrying the response message, the same outcome as the flatMap siblings.
     */
    public Observable<List<RoomDesks>> getAvailableDesks(long start, long end) {
        return service.getAvailableDesks(start, end).map(new Func1<Response<List<RoomDesks>>, List<RoomDesks>>() {
            @Override
            public List<RoomDesks> call(Response<List<RoomDesks>> listResponse) {
                List<RoomDesks> result;
                if (listResponse.isSuccess()) {
                    result = listResponse.getResult();
                } else {
                    if (listResponse.noData()) {
                        result = Collections.emptyList();
                    } else {
                        throw OnErrorThrowable.from(new Throwable(listResponse.getMessage()));
                    }
                }

                return result;
            }
        });
    }

    public Observable<List<BookedRoom>> getMySpaces() {
        // Passes the server list through unsorted and uncached.
        return service.getMySpaces().flatMap(new Func1<Response<List<BookedRoom>>, Observable<List<BookedRoom>>>() {
            @Override
            public Observable<List<BookedRoom>> call(Response<List<BookedRoom>> listResponse) {
                Observable<List<BookedRoom>> result;
                if (listResponse.isSuccess()) {
                    result = Observable.just(listResponse.getResult());
                } else {
                    result = listResponse.noData() ? Observable.just(Collections.<BookedRoom>emptyList())
                            : Observable.error(new Throwable(listResponse.getMessage()));
                }
                return result;
            }
        });
    }

    public Observable<List<Room>> getAvailableSpaces(long start, long end, String period) {
        // period is forwarded to the service as given; the result is emitted in server order.
        return service.getAvailableSpaces(start, end, period).flatMap(new Func1<Response<List<Room>>, Observable<List<Room>>>() {
            @Override
            public Observable<List<Room>> call(Response<List<Room>> listResponse) {
                Observable<List<Room>> result;
                if (listResponse.isSuccess()) {
                    result = Observable.just(listResponse.getResult());
                } else {
                    result = listResponse.noData() ? Observable.just(Collections.<Room>emptyList())
                            : Observable.error(new Throwable(listResponse.getMessage()));
                }
                return result;
            }
        });
    }

    public Observable<List<Contact>> getContactLocationList() {
        // Contacts here come straight from the server and are not written to the contact table.
        return service.getContactLocationList().flatMap(new Func1<Response<List<Contact>>, Observable<List<Contact>>>() {
            @Override
            public Observable<List<Contact>> call(Response<List<Contact>> listResponse) {
                Observable<List<Contact>> result;
                if (listResponse.isSuccess()) {
                    result = Observable.just(listResponse.getResult());
                } else {
                    result = listResponse.noData() ? Observable.just(Collections.<Contact>emptyList())
                            : Observable.error(new Throwable(listResponse.getMessage()));
                }
                return result;
            }
        });
    }

    public Observable<List<Meeting>> getMeetingList() {
        // Participants are replaced from the local contact table before the list is emitted, so
        // this runs database reads on the thread that delivers the response.
        return service.getMeetingList().flatMap(new Func1<Response<List<Meeting>>, Observable<List<Meeting>>>() {
            @Override
            public Observable<List<Meeting>> call(Response<List<Meeting>> listResponse) {
                Observable<List<Meeting>> result;
                if (listResponse.isSuccess()) {
                    List<Meeting> meetingList = listResponse.getResult();
                    restoreMeetingContacts(meetingList);
                    result = Observable.just(meetingList);
                } else {
                    result = listResponse.noData() ? Observable.just(Collections.<Meeting>emptyList())
                            : Observable.error(new Throwable(listResponse.getMessage()));
                }
                return result;
            }
        });
    }

    /**
     * Rebuilds each meeting's participants from local contact rows matched by userId, so the new
     * list is ordered by full_name and carries contact details; a participant with no local row
     * drops out.
     */
    private void restoreMeetingContacts(List<Meeting> meetingList) {
        for (int i = 0; i < meetingList.size(); i++) {
            Meeting meeting = meetingList.get(i);
            List<Contact> contacts = meeting.getParticipants();
            // Empty participant lists skip the lookup and let the meeting gather participants
            // itself.
            if (contacts.size() > 0) {
                String[] selectionArgs = new String[contacts.size()];
                for (int x = 0; x < contacts.size(); x++) {
                    // Ids go in as bound string arguments, one per placeholder built by
                    // obtainContactsFromDbById.
                    selectionArgs[x] = Long.toString(contacts.get(x).getUserId());
                }

                contacts = obtainContactsFromDbById(selectionArgs);
                meeting.setParticipants(contacts);
            } else {
                meeting.gatherMeetingParticipants();
            }
        }
    }

    public Observable<List<Room>> getRoomList() {
        // Returns the server list unchanged; unlike getRooms it never touches the room table.
        return service.getRoomList().flatMap(new Func1<Response<List<Room>>, Observable<List<Room>>>() {
            @Override
            public Observable<List<Room>> call(Response<List<Room>> listResponse) {
                Observable<List<Room>> result;
                if (listResponse.isSuccess()) {
                    result = Observable.just(listResponse.getResult());
                } else {
                    result = listResponse.noData() ? Observable.just(Collections.<Room>emptyList())
                            : Observable.error(new Throwable(listResponse.getMessage()));
                }
                return result;
            }
        });
    }

    /**
     * true downloads and re-caches before reading; false reads only the existing room table.
     */
    public Observable<List<Room>> obtainRooms(boolean forceUpdate) {
        return forceUpdate? loadRooms(): obtainRooms();
    }

    /**
     * The save runs synchronously on the delivering thread, and the room table is read whatever
     * the outcome, so a failed request yields the old cached rooms instead of an error.
     */
    private Observable<List<Room>> loadRooms() {
        return service.getRoomList().flatMap(new Func1<Response<List<Room>>, Observable<List<Room>>>() {
            @Override
            public Observable<List<Room>> call(Response<List<Room>> listResponse) {
                if (listResponse.isSuccess()) {
                    saveRoomsToDb(listResponse.getResult());
                }
                return obtainRooms();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public Observable<List<Room>> getRooms() {
        // Emits the server list at once in server order while the save runs on a separate thread,
        // so a room read made right after may still see the previous rows.
        return service.getRoomList().flatMap(new Func1<Response<List<Room>>, Observable<List<Room>>>() {
            @Override
            public Observable<List<Room>> call(Response<List<Room>> listResponse) {
                Observable<List<Room>> result;
                if (listResponse.isSuccess()) {
                    final List<Room> rooms = listResponse.getResult();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveRoomsToDb(rooms);
                        }
                    }).start();

                    result = Observable.just(rooms);
                }
                else {
                    result = listResponse.noData() ? Observable.just(Collections.<Room>emptyList())
                            : Observable.error(new Throwable(listResponse.getMessage()));
                }
                return result;
            }
        });
    }

    /**
     * Delete and reinsert share one transaction: if any insert throws, endTransaction without
     * setTransactionSuccessful rolls back and the old rows stay.
     */
    private void saveRoomsToDb(List<Room> rooms) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("room", null, null);
            for (int i = 0; i < rooms.size(); i++) {
                // With REPLACE, rows that clash on a unique key keep the last one in list order.
                db.insertWithOnConflict("room", null, BbContract.toContentValues(rooms.get(i)), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private Observable<List<Room>> obtainRooms() {
        return Observable.just(obtainRoomsFromDb());
    }

    /**
     * Rows come back ordered by name, unlike the server lists.
     */
    private List<Room> obtainRoomsFromDb() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from room order by name", null);
        List<Room> rooms = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()){
            do{
                rooms.add(BbContract.parseRoomCursor(cursor));
            }while (cursor.moveToNext());
        }
        cursor.close();
        return rooms;
    }

    /**
     * Reads only rows whose bookable column is 1, ordered by name, from whatever the last room
     * save stored.
     */
    public Observable<List<Room>> obtainBookableRooms() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from room where bookable = 1 "+" order by name", null);
        List<Room> rooms = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()){
            do{
                rooms.add(BbContract.parseRoomCursor(cursor));
            }while (cursor.moveToNext());
        }
        cursor.close();
        return Observable.just(rooms);
    }

    /**
     * The response carries the room and its devices separately; the device list is attached to the
     * room before it is emitted.
     */
    public Observable<Room> getRoomDevices(int roomId) {
        return service.getRoomDevices(roomId).flatMap(new Func1<RoomDevicesResponse<List<Device>>, Observable<Room>>() {
            @Override
            public Observable<Room> call(RoomDevicesResponse<List<Device>> listResponse) {
                Observable<Room> result;
                if (listResponse.isSuccess()) {
                    Room room = listResponse.getRoom();
                    room.setDeviceList(listResponse.getResult());
                    result = Observable.just(room);
                } else {
                    // A no-data answer emits a single null Room, so subscribers must handle null
                    // rather than expect an error.
                    result = listResponse.noData() ? Observable.just((Room)null)
                            : Observable.error(new Throwable(listResponse.getMessage()));
                }
                return result;
            }
        });
    }

    public Observable<List<Report>> getDeviceReports(long deviceId) {
        return service.getDeviceReports(deviceId).flatMap(new Func1<Response<List<Report>>, Observable<List<Report>>>() {
            @Override
            public Observable<List<Report>> call(Response<List<Report>> listResponse) {
                Observable<List<Report>> result;
                if (listResponse.isSuccess()) {
                    result = Observable.just(listResponse.getResult());
                } else {
                    result = listResponse.noData() ? Observable.just(Collections.<Report>emptyList())
                            : Observable.error(new Throwable(listResponse.getMessage()));
                }
                return result;
            }
        });
    }

    /**
     * Hands back the raw Response, so callers must check success themselves.
     */
    public Observable<Response<List<Floor>>> obtainFloors() {
        return service.getFloors();
    }

    /**
     * true refreshes contacts and companies from the server first; false reads the cache only.
     */
    public Observable<List<Contact>> obtainContacts(boolean forceUpdate) {
        return forceUpdate? loadContacts(false): obtainContacts();
    }

    /**
     * Same as obtainContacts but the result excludes system contacts.
     */
    public Observable<List<Contact>> obtainNonSystemContacts(boolean forceUpdate) {
        return forceUpdate? loadContacts(true): obtainNonSystemContacts();
    }

    public Observable<List<Contact>> obtainContactsById(String[] selectionArgs) {
        // An empty id array returns an empty list without querying.
        List<Contact> contacts = selectionArgs.length == 0 ? new ArrayList<Contact>() : obtainContactsFromDbById(selectionArgs);
        return Observable.just(contacts);
    }

    /**
     * The flag only picks which cached query is returned after the refresh; the download and save
     * are the same either way. A failed response still returns the cached contacts.
     */
    private Observable<List<Contact>> loadContacts(final boolean nonSystemContacts) {
        return service.getContactListWithCompanies().flatMap(new Func1<Response<Contacts>, Observable<List<Contact>>>() {
            @Override
            public Observable<List<Contact>> call(Response<Contacts> contactsResponse) {
                if (contactsResponse.isSuccess()) {
                    saveContactsToDb(contactsResponse.getResult().getContacts());
                    // Contacts and companies are saved in two separate transactions, so one can be
                    // committed while the other rolls back.
                    saveCompaniesToDb(contactsResponse.getResult().getCompanies());
                }
                return nonSystemContacts ? obtainNonSystemContacts() : obtainContacts();
            }
        });
    }

    /**
     * Both tables are cleared and refilled inside one transaction, so readers never see contacts
     * without their details after a commit, and a thrown insert rolls back to the old data.
     */
    private void saveContactsToDb(List<Contact> contacts) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("contact", null, null);
            db.delete("contact_detail", null, null);

            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = contacts.get(i);
                // Runs before either conversion below, so both the contact row and its detail rows
                // are built after it.
                contact.setContactDetailsRawData();
                List<ContentValues> detailValues = BbContract.toContentValuesContactDetails(contact);
                db.insertWithOnConflict("contact", null,
                        BbContract.toContentValues(contacts.get(i)), SQLiteDatabase.CONFLICT_REPLACE);
                String selection = "contact_id = ?";
                String[] selectionArgs = { Long.toString(contact.getUserId()) } ;
                // The table was emptied above, so this only removes something when the same user
                // id appears twice in the list; the later entry's details then replace the earlier
                // one's, matching the REPLACE on the contact row.
                db.delete("contact_detail", selection, selectionArgs);
                for(int x = 0; x < detailValues.size(); x++) {
                    ContentValues cv = detailValues.get(x);
                    db.insert("contact_detail", null, cv);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same wipe-and-reinsert pattern as rooms, inside its own transaction.
     */
    private void saveCompaniesToDb(List<Company> companies) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("company", null, null);
            for (int i = 0; i < companies.size(); i++) {
                db.insertWithOnConflict("company", null,
                        BbContract.toContentValues(companies.get(i)), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private Observable<List<Contact>> obtainContacts() {
        return Observable.just(obtainContactsFromDb());
    }

    private Observable<List<Contact>> obtainNonSystemContacts() {
        return Observable.just(obtainNonSystemContactsFromDb());
    }

    /**
     * Each contact triggers one more query for its details, so 50 contacts mean 51 queries.
     */
    private List<Contact> obtainContactsFromDb() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from contact order by full_name", null);
        List<Contact> contacts = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()){
            do{
                Contact contact = BbContract.parseContactCursor(cursor);
                obtainContactDetailsFromDb(contact);
                contacts.add(contact);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return contacts;
    }

    private List<Contact> obtainNonSystemContactsFromDb() {
        // Bound with the string "0" below, keeping only rows whose system_contact is 0.
        String selection = "system_contact = ? ";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("contact", null,
                selection, new String[] { "0" }, null, null, "full_name ASC");
        List<Contact> contacts = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()){
            do{
                Contact contact = BbContract.parseContactCursor(cursor);
                obtainContactDetailsFromDb(contact);
                contacts.add(contact);
            }while (cursor.moveToNext());
        }

        cursor.close();

        return contacts;
    }

    /**
     * The ids are bound as arguments; Utils builds the placeholder text from the id count, and the
     * result is ordered by full_name, not by the order of the ids.
     */
    private List<Contact> obtainContactsFromDbById(String[] id) {
        String placeholders = Utils.makeQueryPlaceholders(id.length);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from contact where _id IN (" + placeholders + ") order by full_name", id);
        List<Contact> contacts = new ArrayList<>(cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                Contact contact = BbContract.parseContactCursor(cursor);
                obtainContactDetailsFromDb(contact);
                contacts.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contacts;
    }

    /**
     * Fills the given contact in place; a contact with no detail rows gets an empty list.
     */
    private void obtainContactDetailsFromDb(Contact contact) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from contact_detail where contact_id = ? ", new String[]{ Long.toString(contact.getUserId()) });
        List<ContactDetail> details = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()){
            do{
                details.add(BbContract.parseContactDetailsCursor(cursor));
            }while (cursor.moveToNext());
        }
        cursor.close();
        contact.setContactDetails(details);
    }

    public List<Contact> getContacts(long[] contactIds) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Arrays.toString gives "[3, 7, 12]" and the substring strips the brackets, leaving "3, 7,
        // 12" for the IN list.
        String idsAsString = Arrays.toString(contactIds);
        idsAsString = idsAsString.substring(1, idsAsString.length() - 1);
        // No ORDER BY, so rows come back in the database's order, not the order of contactIds.
        Cursor cursor = db.rawQuery("select * from contact where _id in (" + idsAsString + ")", null);
        List<Contact> contacts = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()){
            do{
                Contact contact = BbContract.parseContactCursor(cursor);
                obtainContactDetailsFromDb(contact);
                contacts.add(contact);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return contacts;
    }

    public Observable<Contact> filterContacts(final String query) {
        // All contacts and their details load as soon as this is called; the query only filters
        // them afterwards.
        return Observable.from(obtainContactsFromDb())
                .filter(new Func1<Contact, Boolean>() {
                    @Override
                    public Boolean call(Contact contact) {
                        // Case-insensitive substring match on the name; an empty query matches
                        // every contact, and matches are emitted one at a time.
                        return contact.getName().toLowerCase().contains(query.toLowerCase());
                    }
                });
    }

    public Observable<Response<Location>> getUserLocation(long userId) {
        // Passed straight through; the caller unwraps the Response.
        return service.getUserLocation(userId);
    }

    /**
     * Never returns null: a missing row gives Contact.undefinedUser for the same id.
     */
    public Contact getContactById(long userId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from contact where _id = "+ userId, null);
        Contact contact;
        if (cursor.moveToFirst()) {
            contact = BbContract.parseContactCursor(cursor);
            obtainContactDetailsFromDb(contact);
        }
        else {
            // set undefined user
            contact = Contact.undefinedUser(userId);
        }
        cursor.close();
        return contact;
    }

    public Company getCompanyById(int id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from company where _id = "+ id, null);
        Company company;
        if (cursor.moveToFirst()) {
            company = BbContract.parseCompanyCursor(cursor);
        }
        else {
            // A missing row gives a placeholder company instead of null.
            company = Company.undefinedCompany();
        }
        cursor.close();
        return company;
    }
}

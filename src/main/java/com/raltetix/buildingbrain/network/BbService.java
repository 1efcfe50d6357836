/*
 * Declares the building-service HTTP API that Retrofit turns into a client, and each method maps
 * to one relative endpoint path resolved against the Retrofit instance's base URL. Reads use GET
 * with URL query parameters. Writes mostly use POST with form-encoded fields, plus one multipart
 * upload and one raw body. Nearly every method returns an RxJava Observable, which sends its
 * request only when subscribed and sends it again on each new subscription; most of them wrap
 * their payload in the shared generic Response type. The two postLocation overloads instead return
 * a Call, which the caller must execute or enqueue itself.
 */
package com.raltetix.buildingbrain.network;

import com.raltetix.buildingbrain.data.model.BookedRoom;
import com.raltetix.buildingbrain.data.model.BookedRooms;
import com.raltetix.buildingbrain.data.model.Booking;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.Contacts;
import com.raltetix.buildingbrain.data.model.Desk;
import com.raltetix.buildingbrain.data.model.Device;
import com.raltetix.buildingbrain.data.model.Floor;
import com.raltetix.buildingbrain.data.model.Location;
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.data.model.Profile;
import com.raltetix.buildingbrain.data.model.Report;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.RoomDesks;
import com.raltetix.buildingbrain.data.model.Thumb;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.events.Event;
import com.raltetix.buildingbrain.network.response.Response;
import com.raltetix.buildingbrain.network.response.RoomDevicesResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface BbService {

    /**
     * Primitive query values are always appended, so a deviceId of 0 is sent as device_id=0 rather
     * than left out.
     */
    @GET("problems/device_list")
    Observable<Response<List<Report>>> getDeviceReports(@Query("device_id") long deviceId);

    /**
     * Paging is left to the server: page and itemsPerPage go out unchanged, e.g.
     * page=2&itemsPerPage=20, with no bounds check here.
     */
    @GET("timeline/list")
    Observable<Response<List<Timeline>>> getTimeline(@Query("page") int page, @Query("itemsPerPage") int itemsPerPage);

    @GET("contacts/list")
    Observable<Response<List<Contact>>> getContactList();

    @GET("contacts/list_with_companies")
    Observable<Response<Contacts>> getContactListWithCompanies();

    @GET("reservations/list_meetings")
    Observable<Response<List<Meeting>>> getMeetingList();

    /**
     * Endpoints declared with the raw Response type bind no payload type, so callers can read only
     * what Response itself exposes.
     */
    @GET("reservations/delete_meeting")
    Observable<Response> cancelMeeting(@Query("meet_id") long meetingId, @Query("book_room_id") long bookRoomId);

    @GET("account/my_profile")
    Observable<Response<Profile>> getProfile();

    @GET("rooms/list_floors")
    Observable<Response<List<Floor>>> getFloors();

    @GET("location/current_room_by_user")
    Observable<Response<Location>> getUserLocation(@Query("user_id") long userId);

    /**
     * Uses RoomDevicesResponse, so the device list and a room object arrive in the same reply.
     */
    @GET("devices/list_permissible")
    Observable<RoomDevicesResponse<List<Device>>> getRoomDevices(@Query("room_id") int roomId);

    @GET("hot_desk/my_booking_desks")
    Observable<Response<List<Desk>>> getMyDesks();

    @GET("hot_desk/available_desks")
    Observable<Response<List<RoomDesks>>> getAvailableDesks(@Query("booking_start") long startTime, @Query("booking_end") long endTime);

    @GET("rooms/my_list")
    Observable<Response<List<Room>>> getRoomList();

    @GET("events/list_events")
    Observable<Response<List<Event>>> getAllEvents();

    @GET("events/my")
    Observable<Response<List<Event>>> getMyEvents();

    @GET("events/view")
    Observable<Response<Event>> getEventInfo(@Query("event_id") long eventId);

    @GET("events/unregister")
    Observable<Response> unregisterEvent(@Query("event_id") long eventId);

    @GET("events/register")
    Observable<Response> registerEvent(@Query("event_id") long eventId);

    @GET("rooms/booked_rooms")
    Observable<Response<BookedRooms>> getBookedRooms(@Query("start_date") long startMilis, @Query("days_count") int daysCount);

    /**
     * Retrofit omits a query parameter whose value is null, so a null period sends only
     * booking_start and booking_end.
     */
    @GET("rooms/available_rooms")
    Observable<Response<List<Room>>> getAvailableSpaces(@Query("booking_start") long startTime, @Query("booking_end") long endTime, @Query("booking_period") String period);

    @GET("rooms/my_booked_rooms")
    Observable<Response<List<BookedRoom>>> getMySpaces();

    @GET("rooms/get_price")
    Observable<Response<Integer>> getPrice(@Query("room_id") long roomId, @Query("booking_start") long startTime, @Query("booking_end") long endTime);

    @GET("timeline/improve_find_colleague")
    Observable<Response<List<Contact>>> getContactLocationList();

    /**
     * The String body is serialized by whichever converter the Retrofit instance has, and the
     * reply comes back as a plain String rather than a Response wrapper.
     */
    @POST("terms_conditions")
    Observable<String> getTermsConditions(@Body String type);

    @Multipart
    @POST("account/upload_logo")
    Observable<Response<Thumb>> uploadAvatar(@Part MultipartBody.Part filePart);

    /**
     * Form-encoded methods send their fields in the request body, and a null String field is left
     * out entirely rather than sent empty.
     */
    @FormUrlEncoded
    @POST("devices/send_report")
    Observable<Response> sendIssueReport(@Field("device_id") long deviceId, @Field("text") String text);

    @FormUrlEncoded
    @POST("problems/report_issue")
    Observable<Response> sendRoomIssueReport(@Field("room_id") long roomId, @Field("text") String text);

    @FormUrlEncoded
    @POST("contacts/add_via_email")
    Observable<Response> inviteUser(@Field("email") String email);

    /**
     * Array fields repeat their key once per element, so userIds {3, 7} becomes
     * users[]=3&users[]=7, and an empty array adds no users[] entry.
     */
    @FormUrlEncoded
    @POST("reservations/add_meeting")
    Observable<Response> addMeeting(
            @Field("title") String title,
            @Field("start_date") long startDate,
            @Field("end_date") long endDate,
            @Field("room_id") int roomId,
            @Field("remote") String remote,
            @Field("users[]") long[] userIds,
            @Field("booking_room_id") long bookingRoomId
    );

    /**
     * Sends the same field set as addMeeting plus meeting_id, which names the meeting to change.
     */
    @FormUrlEncoded
    @POST("reservations/edit_meeting")
    Observable<Response> editMeeting(
            @Field("meeting_id") long meetingId,
            @Field("title") String title,
            @Field("start_date") long startDate,
            @Field("end_date") long endDate,
            @Field("room_id") int roomId,
            @Field("remote") String remote,
            @Field("users[]") long[] userIds,
            @Field("booking_room_id") long bookingRoomId
    );

    /**
     * additional_emails[] and phones[] use the same repeat-per-element encoding as users[], so the
     * server gets one entry per array element.
     */
    @FormUrlEncoded
    @POST("account/update_profile")
    Observable<Response> updateProfile(@Field("name") String firstName,
                                       @Field("second_name") String lastName,
                                       @Field("additional_emails[]") String[] additionalEmails,
                                       @Field("phones[]") String[] phones,
                                       @Field("address") String address,
                                       @Field("position") String mainPosition
    );

    @FormUrlEncoded
    @POST("hot_desk/book")
    Observable<Response> bookDesk(@Field("desk_id") long deskId,
                                  @Field("booking_start") long startTime,
                                  @Field("booking_end") long endTime
    );

    /**
     * Posts to the same path as the four-argument overload but never sends booking_period.
     */
    @FormUrlEncoded
    @POST("rooms/book")
    Observable<Response<Booking>> bookSpace(@Field("room_id") long deskId,
                                            @Field("booking_start") long startTime,
                                            @Field("booking_end") long endTime
    );

    /**
     * A null period here produces the same request as the three-argument overload, because null
     * fields are skipped.
     */
    @FormUrlEncoded
    @POST("rooms/book")
    Observable<Response<Booking>> bookSpace(@Field("room_id") long deskId,
                                            @Field("booking_start") long startTime,
                                            @Field("booking_end") long endTime,
                                            @Field("booking_period") String period
    );

    @FormUrlEncoded
    @POST("rooms/cancel_book")
    Observable<Response> cancelSpace(@Field("booking_room_id") long bookRoomId);

    /**
     * All six values go as separate form fields in one request, and save is an int, so the caller
     * passes a number rather than a boolean.
     */
    @FormUrlEncoded
    @POST("rooms/pay")
    Observable<Response> payBooking(@Field("save") int saveCard,
                                    @Field("booking_room_id") long bookRoomId,
                                    @Field("cardNumber") String cardNumber,
                                    @Field("cardMonth") String cardMonth,
                                    @Field("cardYear") String cardYear,
                                    @Field("cardSec") String cardCvv
    );

    @FormUrlEncoded
    @POST("hot_desk/remove")
    Observable<Response> cancelDesk(@Field("booking_desk_id") long bookRoomId);

    /**
     * Float coordinates are form-encoded through their string form, e.g. 12.5f is sent as
     * pic_x=12.5.
     */
    @FormUrlEncoded
    @POST("location/add_calibration")
    Observable<Response> addCalibration(@Field("pic_x") float picX,
                                        @Field("pic_y") float picY,
                                        @Field("region_id") String regionId
    );

    /**
     * Returns a Call rather than an Observable, so nothing is sent until the caller runs execute()
     * or enqueue(). A Call can run only once unless it is cloned.
     */
    @FormUrlEncoded
    @POST("location/set_location")
    Call<Response> postLocation(@Field("long") double longitude,
                                @Field("lat") double latitude,
                                @Field("pic_x") float picX,
                                @Field("pic_y") float picY,
                                @Field("region_id") String regionId,
                                @Field("type") int type
    );

    /**
     * Adds the uid field to the same set_location request; a null assetId makes Retrofit drop uid,
     * which gives the same request as the six-argument overload.
     */
    @FormUrlEncoded
    @POST("location/set_location")
    Call<Response> postLocation(@Field("long") double longitude,
                                @Field("lat") double latitude,
                                @Field("pic_x") float picX,
                                @Field("pic_y") float picY,
                                @Field("region_id") String regionId,
                                @Field("type") int type,
                                @Field("uid") String assetId
    );

    /**
     * visible is an int field, so the caller chooses the numeric encoding of visibility.
     */
    @FormUrlEncoded
    @POST("rooms/set_visibility")
    Observable<Response> setRoomVisibility(@Field("room_id") int roomId,
                                           @Field("visible") int visibility
    );

}

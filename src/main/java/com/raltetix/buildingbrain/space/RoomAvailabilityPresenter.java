/*
 * Loads a range of bookings and turns them into a flat availability array, then prices and books
 * the span the user picked. Every network call runs on the io scheduler and delivers on the
 * Android main thread. Each call is held in one CompositeSubscription that detachView clears, and
 * results are ignored if no view is attached when they arrive. setRooms must run before any
 * availability result arrives, since process and findRoom read the room list. The booking flow
 * goes calcPrice, the view's showConfirmDialog, onSaveClicked, then showParentUi.
 */
package com.raltetix.buildingbrain.space;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.model.BookedRoom;
import com.raltetix.buildingbrain.data.model.BookedRooms;
import com.raltetix.buildingbrain.data.model.Booking;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for {@link RoomAvailabilityFragment}
 */
public class RoomAvailabilityPresenter extends BasePresenter<RoomAvailabilityView> {

    private final BbService service;
    private final Context context;
    /**
     * The order of this list fixes each room's 24-hour block in the availability array.
     */
    private List<Room> rooms;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Inject
    public RoomAvailabilityPresenter(BbService service, @ApplicationContext Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        compositeSubscription.clear();
    }

    public void obtainAvailabilityData(final LocalDate startDate, final int days) {
        if (isViewAttached()) {
            // Shown before the request starts; every result path hides it again when a view is
            // attached.
            getMvpView().showLoadingIndicator("Obtaining data...");
        }
        // The start is midnight of startDate in the default time zone, sent as seconds since the
        // epoch together with the day count.
        compositeSubscription.add(service.getBookedRooms(startDate.toDateTimeAtStartOfDay().getMillis() / 1000, days)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<BookedRooms>>() {
                    @Override
                    public void call(Response<BookedRooms> bookedRoomsResponse) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (bookedRoomsResponse.isSuccess()) {
                                process(bookedRoomsResponse, startDate, days);
                            } else {
                                getMvpView().showError(bookedRoomsResponse.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showError(throwable.getMessage());
                        }
                    }
                }));
    }

    private void process(final Response<BookedRooms> bookedRoomsResponse, final LocalDate startDate, final int days) {
        // The index is day × rooms × 24 + room × 24 + hour. With 2 rooms, room 1 at 10:00 on day 3
        // is 144 + 24 + 10 = 178.
        final boolean[] availability = new boolean[rooms.size() * 24 * days];
        Arrays.fill(availability, true);
        // When the range starts today, every room's hours up to and including the current hour are
        // marked false. At 14:20, that is hours 0 to 14 of day 0.
        if (LocalDate.now().equals(startDate)) {
            LocalTime now = new LocalTime();
            for (int i = 0; i < rooms.size() * 24; i++) {
                if (i % 24 <= now.getHourOfDay()) {
                    availability[i] = false;
                }
            }
        }
        // The user's own bookings and everyone else's are merged into one list, and both mark
        // hours as taken in the same way.
        final List<BookedRoom> all = bookedRoomsResponse.getResult().getMy();
        all.addAll(bookedRoomsResponse.getResult().getOther());
        for (int i = 0; i < all.size(); i++) {
            final BookedRoom bookedRoom = all.get(i);
            final int roomIndex = findRoom(bookedRoom.getRoomId());
            // Bookings for rooms not in the list are skipped.
            if (roomIndex != -1) {
                final DateTime dateTime = new DateTime(bookedRoom.getFrom() * 1000L);
                // The number of whole days from midnight of startDate to the booking start picks
                // the day block.
                final int dayFromStart = Days.daysBetween(startDate.toDateTimeAtStartOfDay(), dateTime).getDays();
                final int startTime = dateTime.getHourOfDay();
                // Only the hour counts and the end hour is exclusive. A 09:30 to 11:00 booking
                // marks hours 9 and 10, and a booking past midnight continues into the next day.
                final DateTime end = new DateTime(bookedRoom.getTo() * 1000L);
                final int endTime = Days.daysBetween(dateTime.toLocalDate(), end.toLocalDate()).getDays() * 24 + end.getHourOfDay();
                // Hours past 23 roll into later days through t / 24, and the loop stops at the end
                // of the range. A 22:00 to 02:00 booking on day 6 of 7 marks hours 22 and 23 of
                // day 6, then stops, since day 7 is outside the range.
                for (int t = startTime; t < endTime && dayFromStart + t / 24 < days; t++) {
                    availability[rooms.size() * 24 * (dayFromStart + t / 24) + roomIndex * 24 + t % 24] = false;
                }
            }
        }
        // The start date goes with the array so the table header can show the matching dates.
        getMvpView().showAvailability(availability, startDate);
    }

    /**
     * Linear search that returns the first index with that id, or -1 when none matches.
     */
    private int findRoom(final int id) {
        int index = -1;
        for (int x = 0; x < rooms.size(); x++) {
            if (rooms.get(x).getId() == id) {
                index = x;
                break;
            }
        }
        return index;
    }

    public void setRooms(final List<Room> rooms) {
        this.rooms = rooms;
    }

    public void onSaveClicked(final int selectedRoomId, final String selectedRoomName, long selectedStart, long selectedEnd) {
        getMvpView().showLoadingIndicator("Booking space...");
        compositeSubscription.add(service.bookSpace(selectedRoomId, selectedStart, selectedEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<Booking>>() {
                    @Override
                    public void call(Response<Booking> response) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (response.isSuccess()) {
                                final Booking booking = response.getResult();
                                // The success popup appears only when the booking info reports it
                                // complete; the parent is informed either way.
                                if (booking.getInfo().isComplete())
                                    getMvpView().showPopupMessage(context.getString(R.string.success_space_booking));
                                // The cost passed on is the booking's price when isFreeze is true,
                                // otherwise "0".
                                getMvpView().showParentUi(selectedRoomId, booking.getId(), selectedRoomName, booking.getInfo().isFreeze() ? booking.getInfo().getPrice() : "0");
                            } else {
                                getMvpView().showPopupMessage(context.getString(R.string.booking_space_error, response.getMessage()));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showPopupMessage(context.getString(R.string.booking_space_error, throwable.getMessage()));
                        }
                    }
                }));
    }

    public void calcPrice(final int roomId, final DateTime start, final DateTime end, final String roomName) {
        getMvpView().showLoadingIndicator("Calculating price...");
        // Start and end are sent in seconds. On success, the price and the same arguments go back
        // to the view for confirmation.
        compositeSubscription.add(service.getPrice(roomId, start.getMillis() / 1000, end.getMillis() / 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<Integer>>() {
                    @Override
                    public void call(Response<Integer> integerResponse) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (integerResponse.isSuccess()) {
                                getMvpView().showConfirmDialog(roomId, start, end, roomName, integerResponse.getResult());
                            } else {
                                getMvpView().showPopupMessage(context.getString(R.string.price_calc_error, integerResponse.getMessage()));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showPopupMessage(context.getString(R.string.price_calc_error, throwable.getMessage()));
                        }
                    }
                }));
    }

}

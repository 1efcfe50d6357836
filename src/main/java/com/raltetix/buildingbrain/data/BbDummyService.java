/*
 * Serves rooms, meetings and the user profile as RxJava Observables built from the in-memory
 * DummyData collections, with each result wrapped in a Response that has code 0 and the message
 * "Success". Nothing runs until something subscribes, and each subscription emits exactly one
 * response and then completes. Only the room list takes a query, and it filters by name prefix.
 * Injection creates the single instance shared within a user scope.
 */
package com.raltetix.buildingbrain.data;

import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.data.model.Profile;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.injection.UserScope;
import com.raltetix.buildingbrain.network.response.Response;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

@UserScope
public class BbDummyService {

    @Inject
    public BbDummyService() {
    }

    /**
     * The filtering runs inside the subscribe callback, so each new subscription rescans
     * DummyData.rooms with the current query.
     */
    public Observable getRoomList(final int page, final int offset, final String query) {
        return Observable.create(new Observable.OnSubscribe<Response<List<Room>>>() {
            @Override
            public void call(Subscriber<? super Response<List<Room>>> subscriber) {
                // If the subscriber has already unsubscribed, no response is built and neither
                // onNext nor onCompleted is called.
                if (!subscriber.isUnsubscribed()) {
                    Response<List<Room>> response = new Response<>();
                    response.setCode(0);
                    response.setSuccess("Success");

                    // Keep only rooms whose name starts with the query, ignoring case
                    if (query != null && !query.isEmpty()) {
                        List<Room> result = new ArrayList<>();
                        for (Room room : DummyData.rooms) {
                            // Both sides are lowercased before the prefix check, so the queries
                            // "lob" and "LOB" both match a room named "Lobby", while "by" does
                            // not.
                            if (room.getName().toLowerCase().startsWith(query.toLowerCase())) {
                                result.add(room);
                            }
                        }
                        response.setResult(result);
                    } else {
                        // A null or empty query skips filtering and returns the whole
                        // DummyData.rooms list.
                        response.setResult(DummyData.rooms);
                    }
                    subscriber.onNext(response);
                    // The stream is finished right after its single response, so subscribers get
                    // one item followed by completion.
                    subscriber.onCompleted();
                }
            }
        });
    }

    public Observable getMeetingList() {
        return Observable.create(new Observable.OnSubscribe<Response<List<Meeting>>>() {
            @Override
            public void call(Subscriber<? super Response<List<Meeting>>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    Response<List<Meeting>> response = new Response<>();
                    response.setCode(0);
                    response.setSuccess("Success");
                    response.setResult(DummyData.meetings);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }
            }
        });
    }

    public Observable getProfile() {
        return Observable.create(new Observable.OnSubscribe<Response<Profile>>() {
            @Override
            public void call(Subscriber<? super Response<Profile>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    Response<Profile> response = new Response<>();
                    response.setCode(0);
                    response.setSuccess("Success");
                    response.setResult(DummyData.profile);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }
            }
        });
    }
}

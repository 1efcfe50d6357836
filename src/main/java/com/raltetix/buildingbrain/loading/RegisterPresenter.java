/*
 * Drives a RegisterView through two LoginService calls, the building list and the registration.
 * Each call is subscribed on the io scheduler and delivered on the main thread. Both share one
 * CompositeSubscription, which detachView clears to cancel whatever is still running, and every
 * callback checks isViewAttached before touching the view. Unsuccessful responses and errors
 * become a message prefixed with the name of the operation.
 */
package com.raltetix.buildingbrain.loading;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.model.Building;
import com.raltetix.buildingbrain.network.LoginService;
import com.raltetix.buildingbrain.network.response.BuildingResponse;
import com.raltetix.buildingbrain.network.response.Response;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    private final LoginService service;
    /**
     * clear() in detachView unsubscribes the members but leaves the composite usable, so the
     * presenter can be attached and used again.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private List<Building> buildings;

    @Inject
    public RegisterPresenter(LoginService service) {
        this.service = service;
    }

    @Override
    public void detachView() {
        super.detachView();
        compositeSubscription.clear();
    }

    public void obtainBuildingList() {
        // Precondition: a view is attached, because this line uses it without the isViewAttached
        // check the callbacks have.
        getMvpView().showLoadingIndicator("Receiving building list...");
        compositeSubscription.add(service.getBuildingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BuildingResponse>() {
                    @Override
                    public void call(BuildingResponse buildingResponse) {
                        // Skips all UI work when the view was detached before the result arrived.
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (buildingResponse.isSuccess()) {
                                // The list is kept in a field and also handed to the view.
                                buildings = buildingResponse.getBuildings();
                                getMvpView().populateBuildingList(buildings);
                            } else {
                                // For example, a response message "Not found" is shown as "Error
                                // receiving buildings list: Not found".
                                getMvpView().showError("Error receiving buildings list: " + buildingResponse.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            // A throwable with a null message is shown with the text "null" after
                            // the prefix.
                            getMvpView().showError("Error receiving buildings list: " + throwable.getMessage());
                        }
                    }
                }));
    }

    /**
     * buildingId is the id of the Building chosen in the spinner; all values go to the service as
     * given, with no checks here.
     */
    public void register(String email, String password, String fio, int buildingId) {
        getMvpView().showLoadingIndicator("Registering...");
        compositeSubscription.add(service.register(email, password, fio, buildingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (response.isSuccess()) {
                                getMvpView().showSignInUi();
                            } else {
                                getMvpView().showError("Registering error: " + response.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showError("Registering error: " + throwable.getMessage());
                        }
                    }
                }));
    }
}

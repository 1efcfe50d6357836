package com.raltetix.buildingbrain.communication;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.base.MvpView;

/**
 * Binds SinchService while a view is attached and hands its interface to the subclass. Binding
 * does not start the client; the main screen starts the service for that.
 */
public abstract class CommunicationPresenter<V extends MvpView> extends BasePresenter<V> {

    private SinchService.SinchServiceInterface sinchServiceInterface;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sinchServiceInterface = (SinchService.SinchServiceInterface) service;
            CommunicationPresenter.this.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sinchServiceInterface = null;
        }
    };

    @Override
    public void attachView(V mvpView) {
        super.attachView(mvpView);
        bound = getContext().bindService(new Intent(getContext(), SinchService.class), connection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Subclasses use the interface in their own detachView before calling this one.
     */
    @Override
    public void detachView() {
        if (bound) {
            getContext().unbindService(connection);
            bound = false;
        }
        sinchServiceInterface = null;
        super.detachView();
    }

    /**
     * Null until the service is connected.
     */
    protected SinchService.SinchServiceInterface getSinchServiceInterface() {
        return sinchServiceInterface;
    }

    /**
     * Called once the interface is available.
     */
    public void onServiceConnected() {
    }

    protected abstract Context getContext();
}

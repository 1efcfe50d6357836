/*
 * Holds the view between attachView and detachView. After detach, getMvpView returns null, so
 * callbacks check isViewAttached.
 */
package com.raltetix.buildingbrain.base;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }
}

/*
 * Presenter contract in which attachView binds a view and detachView releases it, so views call
 * these in pairs.
 */
package com.raltetix.buildingbrain.base;

public interface MvpPresenter<V extends MvpView> {

  void attachView(V mvpView);

  void detachView();
}

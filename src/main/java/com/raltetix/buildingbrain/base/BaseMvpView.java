/*
 * View contract for screens that show or hide a loading state, an empty result and two kinds of
 * message.
 */
package com.raltetix.buildingbrain.base;

public interface BaseMvpView extends MvpView {

  void showLoadingIndicator();

  void showEmptyResult();

  void hideLoadingIndicator();

  void showMessage(String message);

  void showPopupMessage(String message);
}

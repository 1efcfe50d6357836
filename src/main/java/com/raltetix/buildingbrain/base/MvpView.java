/*
 * Marker type with no methods that view contracts extend so MvpPresenter can bound its type
 * parameter.
 */
package com.raltetix.buildingbrain.base;

public interface MvpView {

}

/*
 * View contract for the terms screen, adding showTc to display the loaded text.
 */
package com.raltetix.buildingbrain.space.tc;

import com.raltetix.buildingbrain.base.BaseMvpView;

public interface TcView extends BaseMvpView {
    void showTc(String html);
}

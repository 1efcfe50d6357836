package com.raltetix.buildingbrain.room.device;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.DummyData;
import com.raltetix.buildingbrain.data.model.Rule;

import javax.inject.Inject;

/**
 * The presentation class of the {@link RuleListActivity}. It lists the related {@link Rule}
 * associated to the current {@link Device} via {@link RuleListView}.
 *
 * @see Rule
 * @see Device
 * @see RuleListView
 */
public class RuleListPresenter extends BasePresenter<RuleListView> {
  @Inject
  public RuleListPresenter() {
  }

  /**
   * Shows DummyData.rules through the attached view. The view must be attached before this call.
   */
  public void obtainRules(long deviceId) {
    getMvpView().showRules(DummyData.rules);
  }

  /**
   * Sends a tapped rule back to the view, which opens its dialog.
   */
  public void onRuleClick(Rule rule) {
    getMvpView().showRelatedUi(rule);
  }

  public void updateRule() {
  }
}

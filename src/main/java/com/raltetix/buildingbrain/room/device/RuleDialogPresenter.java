package com.raltetix.buildingbrain.room.device;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.DummyData;
import com.raltetix.buildingbrain.data.model.DeviceData;
import com.raltetix.buildingbrain.data.model.Rule;

import javax.inject.Inject;

/**
 * The presentation class of the {@link RuleDialogActivity}. It shows and allows to modify a Rule
 * through the {@link RuleDialogView}.
 *
 * @see BasePresenter
 * @see Rule
 */
public class RuleDialogPresenter extends BasePresenter<RuleDialogView> {

  private Rule rule;

  @Inject
  public RuleDialogPresenter() {
  }

  public void obtainRule(long ruleId) {
    // Rule ids are 1-based, so id 1 reads index 0. An id outside the list size makes get throw.
    rule = DummyData.rules.get((int) ruleId - 1);

    // A view must already be attached, or getMvpView has nothing to show the rule on.
    getMvpView().showRule(rule);
  }

  /**
   * The view passes the id of the spinner item, which is mapped back to a DeviceAction here.
   */
  public void updateAction(int actionId) {
    rule.setAction(DeviceData.getAction(actionId));
  }

  public void updateValue(int value) {
    rule.setValue(value);
  }

  public void updateTrigger(int triggerId) {
    rule.setTrigger(DeviceData.getTrigger(triggerId));
  }

  public void updateAheadTime(int hoursAhead, int minutesAhead) {
    rule.setHoursAhead(hoursAhead);
    rule.setMinutesAhead(minutesAhead);
  }
}

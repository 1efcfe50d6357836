package com.raltetix.buildingbrain.room.device;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Rule;

/**
 * The {@link MvpView} component of the {@link RuleDialogActivity}.
 *
 * @see MvpView
 * @see RuleDialogPresenter
 */
public interface RuleDialogView extends MvpView {
  /**
   * Assigns the {@link Rule} into the {@link ActivityRuleDialogBinding} to be bound with the views.
   *
   * @param rule the {@link Rule} to be edited and shown in the UI.
   */
  void showRule(Rule rule);
}

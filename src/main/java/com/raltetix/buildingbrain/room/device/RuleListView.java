package com.raltetix.buildingbrain.room.device;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Rule;

import java.util.List;

/**
 * The {@link MvpView} component of the {@link RuleListActivity}.
 *
 * @see MvpView
 * @see RuleListPresenter
 */
public interface RuleListView extends MvpView {

  /**
   * Provides a {@link List} of {@link Rule}s to be shown in a way that the
   * activity is able to.
   *
   * @param rules the {@code List} of {@code Rule}s to be shown in the UI.
   */
  void showRules(List<Rule> rules);

  /**
   * Shows the related UI for the specified {@code rule}.
   *
   * @param rule the {@link Rule}
   */
  void showRelatedUi(Rule rule);
}

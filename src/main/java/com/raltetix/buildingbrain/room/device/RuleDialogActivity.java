/*
 * Shows one rule for editing and writes each change into it as soon as the user makes it. In
 * onCreate the presenter is injected and attached, the layout is bound, and the spinners are set
 * up. Only then is the presenter asked for the rule, and it answers through showRule. Spinner
 * picks, the time picker and the name dialog send their values to the presenter or to the bound
 * rule. Save and Up only close the screen.
 */
package com.raltetix.buildingbrain.room.device;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TimePicker;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.DeviceAction;
import com.raltetix.buildingbrain.data.model.DeviceData;
import com.raltetix.buildingbrain.data.model.DeviceTrigger;
import com.raltetix.buildingbrain.data.model.Rule;
import com.raltetix.buildingbrain.databinding.ActivityRuleDialogBinding;
import com.raltetix.buildingbrain.util.ui.SingleStringDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A {@link RuleDialogActivity} is shown as a modal dialog for updating the details of a {@link
 * Rule}. The {@link #RULE_ID_EXTRA} will be used to obtain the rule identifier and show it in the
 * {@link ActivityRuleDialogBinding} instance.
 *
 * @see Rule
 */
public class RuleDialogActivity
    extends BaseActivity
    implements RuleDialogView, TimePickerDialog.OnTimeSetListener, SingleStringDialog.ValueListener {

  /**
   * @param context the {@link Context} where this {@link RuleDialogActivity} will be shown.
   * @param ruleId the identifier of the {@link Rule} to be updated by the {@code
   * RuleDialogActivity}.
   */
  public static void start(Context context, long ruleId) {
    final Intent starter = new Intent(context, RuleDialogActivity.class);
    starter.putExtra(RULE_ID_EXTRA, ruleId);

    context.startActivity(starter);
  }

  /**
   * The extra to be put as an argument for {@link #start(Context, long)} to obtain the identifier
   * of the {@link Rule} that will be shown in this {@code RuleDialogActivity}.
   */
  public static final String RULE_ID_EXTRA =
      "com.raltetix.buildingbrain.ruleIdExtra";

  /**
   * Null until getActivityComponent().inject(this) runs in onCreate, so nothing may use it before
   * that call.
   */
  @Inject
  RuleDialogPresenter presenter;

  /**
   * Holds the rule passed to showRule. Until then getRule() has no rule to return, so the name
   * dialog relies on showRule having run first.
   */
  private ActivityRuleDialogBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come before attachView, because attachView is called on the injected
    // presenter.
    getActivityComponent().inject(this);
    presenter.attachView(this);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_rule_dialog);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    configureUi();

    // This must run after configureUi, since showRule selects spinner positions and needs the
    // adapters already in place. If the extra is missing the id defaults to 1, which the presenter
    // reads as the rule at list index 0.
    presenter.obtainRule(getIntent().getLongExtra(RULE_ID_EXTRA, 1));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_save, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;

    if (item.getItemId() == R.id.action_save) {
      // Saving only closes the screen, because every spinner, time or name change has already been
      // written into the rule object.
      onBackPressed();
      handled = true;
    }

    return handled || super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Detaching stops the presenter from holding on to this destroyed activity as its view.
    presenter.detachView();
  }

  private void configureUi() {
    final ArrayAdapter<DeviceAction> actionAdapter = new ArrayAdapter<>(
        this,
        R.layout.spinner_item,
        DeviceData.actions());
    actionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.actionSpinner.setAdapter(actionAdapter);

    binding.actionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DeviceAction action = actionAdapter.getItem(position);
        presenter.updateAction(action.getId());
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do
      }
    });

    final ArrayAdapter<DeviceTrigger> triggerAdapter = new ArrayAdapter<>(
        this,
        R.layout.spinner_item,
        DeviceData.triggers());
    triggerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.triggerSpinner.setAdapter(triggerAdapter);

    binding.triggerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DeviceTrigger trigger = triggerAdapter.getItem(position);
        presenter.updateTrigger(trigger.getId());
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do
      }
    });

    // These are the fixed choices offered for the rule value. findPositionFromValue maps a stored
    // value back to its index, for example 24 to position 2.
    final int[] ints = new int[]{20, 22, 24, 26, 28, 30};
    final List<Integer> values = new ArrayList<>();
    for (int i = 0; i < ints.length; i++) {
      values.add(ints[i]);
    }
    final ArrayAdapter<Integer> valueAdapter = new ArrayAdapter<>(
        this,
        R.layout.spinner_item,
        values);
    valueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.valueSpinner.setAdapter(valueAdapter);

    binding.valueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The boxed Integer from the adapter is unboxed before it is passed on as a plain int.
        int value = valueAdapter.getItem(position);
        presenter.updateValue(value);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do
      }
    });
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  public void showRule(Rule rule) {
    binding.setRule(rule);
    // The action and trigger ids are used directly as spinner positions, so each id must equal its
    // index in DeviceData.actions() or DeviceData.triggers(). setSelection can also fire the
    // listeners, which write the same values back through the presenter.
    binding.actionSpinner.setSelection(rule.getAction().getId());
    binding.triggerSpinner.setSelection(rule.getTrigger().getId());
    binding.valueSpinner.setSelection(findPositionFromValue(rule.getValue()));
  }

  private int findPositionFromValue(int value) {
    // The cast holds because configureUi gave this spinner an ArrayAdapter of Integer.
    final ArrayAdapter<Integer> adapter = (ArrayAdapter<Integer>) binding.valueSpinner.getAdapter();
    int position = 0;
    for (int i = 0; i < adapter.getCount(); i++) {

      // The Integer is unboxed, so the comparison is by number, not by reference. A value missing
      // from the list, such as 25, leaves position at 0, which shows 20.
      if (value == adapter.getItem(i)) {
        position = i;
        break;
      }
    }
    return position;
  }

  /**
   * Opens a 24-hour picker that starts at 0:15. The chosen time comes back through onTimeSet.
   */
  public void showTimePicker(View view) {
    final TimePickerDialog timePickerDialog = new TimePickerDialog(
        this,
        R.style.DialogTheme,
        this,
        0,
        15,
        true);
    timePickerDialog.show();
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    // The picked hour and minute are stored as the rule's time ahead, not as a clock time.
    presenter.updateAheadTime(hourOfDay, minute);
  }

  /**
   * The dialog is pre-filled with the rule's current name, and the entered text comes back through
   * onValue.
   */
  public void showTitleDialog(View view) {
    final AlertDialog dialog = SingleStringDialog.getDialog(
        this,
        "Set rule name",
        binding.getRule().getName(),
        this);
    dialog.show();
  }

  @Override
  public void onValue(String value) {
    // The presenter passed its own rule instance to showRule, so setting the name here changes the
    // presenter's rule as well, without a presenter call.
    binding.getRule().setName(value);
  }

}

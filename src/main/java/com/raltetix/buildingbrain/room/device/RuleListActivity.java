package com.raltetix.buildingbrain.room.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.data.DummyData;
import com.raltetix.buildingbrain.data.model.DeviceData;
import com.raltetix.buildingbrain.data.model.Rule;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * The UI class that holds many {@link Rule} as a list displayed on a {@link LinearLayoutManager}.
 * For each individual {@link Rule} there is a tap action that should trigger a modal dialog.
 * For obtaining the {@link Rule}s to be shown, the {@link #DEVICE_ID_EXTRA} is required as an
 * extra {@code long} retrieved from the starting {@link Intent}.
 *
 * @see BaseActivity
 */
public class RuleListActivity extends BaseActivity implements RuleListView {

  /**
   * Creates an {@link Intent} based on the current {@code context} and the parameters and starts
   * this activity with it.
   * @param context the context from which this activity will be shown.
   * @param deviceId the deviceId of the {@link Device} used for obtaining all the related
   *     {@link Rule}s.
   * @param deviceName the name of the {@code Device} to be shown on the Toolbar.
   */
  public static void start(Context context, long deviceId, String deviceName) {
    final Intent starter = new Intent(context, RuleListActivity.class);
    starter.putExtra(DEVICE_ID_EXTRA, deviceId);
    starter.putExtra(DEVICE_NAME_EXTRA, deviceName);

    context.startActivity(starter);
  }

  private static final int UPDATE_REQUEST_CODE = 0;
  public static final String DEVICE_ID_EXTRA =
      "com.raltetix.buildingbrain.deviceIdExtra";
  public static final String DEVICE_NAME_EXTRA =
      "com.raltetix.buildingbrain.deviceNameExtra";

  @Inject
  RuleListPresenter presenter;

  @Inject
  RuleAdapter adapter;

  private long deviceId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The injected fields are null until this runs, and the presenter must be attached before
    // obtainRules calls back into showRules.
    getActivityComponent().inject(this);
    presenter.attachView(this);

    setContentView(R.layout.activity_list);

    final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    final String deviceName = getIntent().getStringExtra(DEVICE_NAME_EXTRA);
    // If the name extra is missing, String.format prints null in the title.
    getSupportActionBar().setTitle(String.format(getString(R.string.device_rules), deviceName));

    final RecyclerView rulesRecyclerView = (RecyclerView) findViewById(R.id.items_recyclerView);
    rulesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    rulesRecyclerView.addItemDecoration(new SimpleDividerDecoration(this));
    rulesRecyclerView.setAdapter(adapter);
    // Taps go to the presenter, which routes them back through showRelatedUi.
    adapter.setItemClickListener(rulesClickListener);

    // A missing extra gives 0. The value is kept because onOptionsItemSelected builds new rules
    // with it.
    deviceId = getIntent().getLongExtra(DEVICE_ID_EXTRA, 0);

    presenter.obtainRules(deviceId);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_add, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;

    if (item.getItemId() == R.id.action_add) {
      // The new rule joins the shared list, so the dialog finds it at index id - 1.
      final Rule initialRule = new Rule(DummyData.rules.size() + 1, deviceId, "");
      // Id 0 matches the first spinner position, since the dialog selects by id.
      initialRule.setAction(DeviceData.getAction(0));
      initialRule.setTrigger(DeviceData.getTrigger(0));
      DummyData.rules.add(initialRule);
      presenter.obtainRules(deviceId);
      showRelatedUi(initialRule);
      handled = true;
    }

    return handled || super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    presenter.detachView();
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  public void showRules(List<Rule> rules) {
    adapter.setItems(rules);
    // The adapter only redraws after notifyDataSetChanged.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showRelatedUi(Rule rule) {
    // Only the id is passed on. The dialog looks the rule up again by id.
    RuleDialogActivity.start(this, rule.getId());
  }

  private final GenericAdapter.ItemClickListener<Rule> rulesClickListener =
      new GenericAdapter.ItemClickListener<Rule>() {
        @Override
        public void onClick(Rule item, int position) {
          presenter.onRuleClick(item);
        }
      };
}

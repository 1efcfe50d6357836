/*
 * Screen that lists the reports of one device in a room, as an MVP view driven by
 * ReportIssueListPresenter. start packs the device and room into the launching intent with
 * Parceler. onCreate unpacks them, injects the presenter and adapter, attaches itself, hands the
 * data to the presenter and asks it to load. The presenter then calls back into the show and hide
 * methods, which switch the progress bar, empty view and recycler view. The toolbar's add action
 * opens ReportIssueActivity for the same room and device.
 */
package com.raltetix.buildingbrain.room.report;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Device;
import com.raltetix.buildingbrain.data.model.Report;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.databinding.ActivityListReportsBinding;
import com.raltetix.buildingbrain.databinding.ItemReportBinding;
import com.raltetix.buildingbrain.room.device.ReportIssueActivity;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ReportIssueListActivity extends BaseActivity implements ReportIssueListView {

    /**
     * Intent extra keys: start writes both and onCreate reads both, so the two sides must stay in
     * step.
     */
    private static final String DEVICE_EXTRA = "com.raltetix.buildingbrain.deviceExtra";
    private static final String ROOM_EXTRA = "com.raltetix.buildingbrain.roomExtra";
    ActivityListReportsBinding binding;
    @Inject
    ReportIssueListPresenter presenter;

    @Inject
    ReportAdapter adapter;

    /**
     * Both objects are wrapped with Parcels.wrap, so they must be types Parceler can wrap.
     */
    public static void start(Context context, Device device, Room room) {
        Intent starter = new Intent(context, ReportIssueListActivity.class);
        starter.putExtra(DEVICE_EXTRA, Parcels.wrap(device));
        starter.putExtra(ROOM_EXTRA, Parcels.wrap(room));
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because initUi and every view callback read its toolbar,
        // progress bar, empty view and recycler view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_reports);
        getActivityComponent().inject(this);

        // Attached before obtainReports, because its no-network branch calls the view without
        // checking that one is attached.
        presenter.attachView(this);

        Intent intent = getIntent();
        Device device = Parcels.unwrap(intent.getParcelableExtra(DEVICE_EXTRA));
        Room room = Parcels.unwrap(intent.getParcelableExtra(ROOM_EXTRA));
        // setData must come before initUi, which sets the title from presenter.getDeviceName and
        // so needs a non-null device.
        presenter.setData(room, device);

        initUi();
        // Runs last, so the recycler view already has its adapter and layout manager when results
        // come back.
        presenter.obtainReports();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.action_add ){
            // Opens the report form for the same room and device this list was started with.
            ReportIssueActivity.start(this, presenter.getRoom(), presenter.getDevice());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also cancels the presenter's pending load, so no result reaches this destroyed
        // activity.
        presenter.detachView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initUi(){
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(presenter.getDeviceName());
        adapter.setItemClickListener(reportClickListener);
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(this));
        binding.itemsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showReports(List<Report> reports) {
        binding.emptyView.setVisibility(View.GONE);
        // The adapter receives the list, then notifyDataSetChanged redraws every row because no
        // item-level change is reported.
        adapter.addItems(reports);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String reason) {
        Toast.makeText(this, getString(R.string.loading_reports_error, reason), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String text) {
        // Hides the list so the text stands alone; the presenter uses this for the no-network case
        // and for load errors.
        binding.itemsRecyclerView.setVisibility(View.GONE);
        binding.emptyView.setText(text);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPopupMessage(String text) {
        Toast.makeText(this, getString(R.string.loading_reports_error, text), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyResult() {
        // The padding is in pixels and sets the gap between the top drawable and the text.
        binding.emptyView.setCompoundDrawablePadding(32);
        binding.emptyView.setText(R.string.no_reports);
        binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.reports_170dp, 0, 0);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    private final GenericAdapter.ItemClickListener<Report> reportClickListener = new GenericAdapter.ItemClickListener<Report>() {

        @Override
        public void onClick(Report item, int position) {

        }
    };

    public static class ReportAdapter extends GenericAdapter<Report> {

        @Inject
        public ReportAdapter() {
        }

        @Override
        protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return ItemReportBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final Report report = items.get(position);
            final ItemReportBinding binding = (ItemReportBinding) holder.binding;
            // Only the Report is set; the layout's binding expressions turn it into the row's
            // content.
            binding.setReport(report);
        }
    }
}

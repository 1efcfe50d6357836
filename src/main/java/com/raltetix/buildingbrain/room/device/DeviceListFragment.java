/*
 * Lists a room's devices in a RecyclerView and sends taps to type-specific screens. The room
 * travels in the fragment arguments as a Parceler wrapper. onCreateView injects the adapter and
 * presenter, attaches the view and hands over the unwrapped room. onResume then asks for the
 * devices, which return through showDevices or showEmptyResult. A tap goes from the adapter's
 * listener to the presenter and back to showRelatedUi, which starts the lights, HVAC or report
 * activity.
 */
package com.raltetix.buildingbrain.room.device;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Device;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.databinding.FragmentListDevicesBinding;
import com.raltetix.buildingbrain.databinding.ItemDeviceBinding;
import com.raltetix.buildingbrain.room.report.ReportIssueListActivity;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class DeviceListFragment extends BaseFragment implements DeviceListView {
  /**
   * Argument key: newInstance and setRoom write it, and onCreateView reads it.
   */
  public static final String ROOM_PARAM = "com.raltetix.buildingbrain.room.DeviceListFragment.roomParam";

  @Inject
  DeviceAdapter adapter;
  @Inject
  DeviceListPresenter presenter;

  private FragmentListDevicesBinding binding;

  /**
   * The listener calls the presenter, so it must not fire before injection in onCreateView, where
   * it is installed on the adapter.
   */
  private final GenericAdapter.ItemClickListener<Device> deviceClickListener =
      new GenericAdapter.ItemClickListener<Device>() {
        @Override
        public void onClick(Device item, int position) {
          presenter.onDeviceClick(item);
        }
      };

  public static DeviceListFragment newInstance(Room room) {
    Bundle args = new Bundle();
    args.putParcelable(ROOM_PARAM, Parcels.wrap(room));

    DeviceListFragment fragment = new DeviceListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * After onCreateView the new room's devices load at once; before it, the room replaces the one in
   * the arguments.
   */
  public void setRoom(Room room) {
    // getArguments must be non-null here, which holds for fragments made through newInstance.
    if (presenter == null) {
      getArguments().putParcelable(ROOM_PARAM, Parcels.wrap(room));
      return;
    }
    presenter.setRoom(room);
    presenter.obtainDevices();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    binding = FragmentListDevicesBinding.inflate(inflater, container, false);
    // Injection has to come before attachView and the adapter calls below, because both fields are
    // null until it runs.
    getFragmentComponent().inject(this);
    presenter.attachView(this);

    // The room is read from the arguments on every onCreateView, so a room stored by setRoom
    // before creation is the one that shows.
    Room room = Parcels.unwrap(getArguments().getParcelable(ROOM_PARAM));

    adapter.setItemClickListener(deviceClickListener);
    binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));
    binding.itemsRecyclerView.setAdapter(adapter);

    // This only stores the room; the devices load in onResume, which runs after onCreateView.
    presenter.setRoom(room);

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Loading again on every resume redraws the list from the presenter's room, for example when
    // the user comes back from a device screen.
    presenter.obtainDevices();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // For this presenter, detachView also unsubscribes its subscription.
    presenter.detachView();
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
  public void showDevices(List<Device> devices) {
    // Hides the empty view in case showEmptyResult or showMessage showed it earlier.
    binding.emptyView.setVisibility(View.GONE);
    binding.itemsRecyclerView.setVisibility(View.VISIBLE);
    adapter.setItems(devices);
    // notifyDataSetChanged rebinds every visible row.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showRelatedUi(Device device) {
    // Lights and HVAC have their own control screens; other devices open their reports.
    if (device.getType() == Device.LIGHTS) {
      LightsActivity.start(getActivity(), device, presenter.getRoomName());
    } else if (device.getType() == Device.HVAC) {
      HvacActivity.start(getActivity(), device, presenter.getRoomName());
    } else {
      ReportIssueListActivity.start(getActivity(), device, presenter.getRoom());
    }
  }

  @Override
  public void showError(String reason) {
    // The reason is shown inside the loading-devices-error string, as showPopupMessage also does.
    Toast.makeText(getActivity(), getString(R.string.loading_devices_error, reason), Toast.LENGTH_LONG).show();
  }

  @Override
  public void showMessage(String text) {
    binding.itemsRecyclerView.setVisibility(View.GONE);
    binding.emptyView.setText(text);
    binding.emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showPopupMessage(String text) {
    Toast.makeText(getActivity(), getString(R.string.loading_devices_error, text), Toast.LENGTH_LONG).show();
  }

  @Override
  public void showEmptyResult() {
    // Padding is in pixels. Unlike showMessage, this leaves the recycler view's visibility as it
    // was.
    binding.emptyView.setCompoundDrawablePadding(32);
    binding.emptyView.setText(R.string.no_devices);
    // The four arguments are the left, top, right and bottom drawables, so the icon sits above the
    // text; 0 means no drawable.
    binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.devices_170dp, 0, 0);
    binding.emptyView.setVisibility(View.VISIBLE);
  }

  /**
   * Rows use ItemDeviceBinding: bind inflates the row layout, and onBindViewHolder gives each row
   * its device and icon.
   */
  public static class DeviceAdapter extends GenericAdapter<Device> {

    @Inject
    public DeviceAdapter() { }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
      return ItemDeviceBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      Device device = items.get(position);
      // The cast relies on bind having inflated an ItemDeviceBinding for every view type.
      ItemDeviceBinding binding = (ItemDeviceBinding) holder.binding;
      binding.setDevice(device);
      // The icon is a resource id from the Device and is set directly on the image view, outside
      // the binding.
      binding.deviceItemImageView.setImageResource(device.getIcon());
    }
  }
}

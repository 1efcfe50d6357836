/*
 * Connects the activity_hvac layout to a Device, whose isOn value sets the checked state of a
 * Switch; the other views are exposed only as typed fields. setDevice registers the Device as
 * observable in local slot 0, so later property changes come back through onFieldChange and
 * onChangeDevice, which set dirty bits and return true to have a rebind scheduled. Bit 0x1 marks
 * the device replaced or all its properties changed, 0x2 marks isOn changed and 0x4 a full
 * refresh. executeBindings takes and clears these bits under the lock and rereads isOn for any bit
 * in 0x7. Binding runs one way: nothing writes the Switch state back to the Device.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.R;

public class ActivityHvacBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root and slot 1 the Switch, so views found only by id take slots 2 to 8.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.locate_device_imageButton, 4);
        sViewsWithIds.put(R.id.circle_progress_bar, 5);
        sViewsWithIds.put(R.id.knob, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.temperature_textView, 8);
    }

    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;

    public final android.widget.ProgressBar circleProgressBar;

    public final android.view.View emptyView;

    public final android.widget.ImageView knob;

    public final android.widget.ImageButton locateDeviceImageButton;

    private final android.widget.RelativeLayout mboundView0;

    /**
     * The one view that receives a bound value: the device's on state.
     */
    private final android.widget.Switch mboundView1;

    public final android.widget.TextView temperatureTextView;

    public final android.support.v7.widget.Toolbar toolbar;

    // variables
    private com.raltetix.buildingbrain.data.model.Device mDevice;

    // Raw variables
    private long mDirtyFlags = -1;


    public ActivityHvacBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // The 1 tells the base class to keep one observable slot, which setDevice fills as slot 0.
        super(bindingComponent, root, 1);
        // Nine slots span indices 0 to 8 from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.circleProgressBar = (android.widget.ProgressBar) bindings[5];
        this.emptyView = (android.view.View) bindings[7];
        this.knob = (android.widget.ImageView) bindings[6];
        this.locateDeviceImageButton = (android.widget.ImageButton) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Switch) bindings[1];
        this.mboundView1.setTag(null);
        this.temperatureTextView = (android.widget.TextView) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // Forces a first pass so the Switch is set even before a Device arrives. With no device
        // the Switch ends unchecked.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is the full-refresh bit, above the two per-change bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 7 is accepted; any other id returns false.
            case 7 :
                setDevice((com.raltetix.buildingbrain.data.model.Device) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDevice(com.raltetix.buildingbrain.data.model.Device device) {
        // Moves the listener from the previous device to the new one before the new one is stored.
        // A null device just drops the old registration.
        updateRegistration(0, device);
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.raltetix.buildingbrain.data.model.Device getDevice() {
        return mDevice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((com.raltetix.buildingbrain.data.model.Device) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(com.raltetix.buildingbrain.data.model.Device device, int fieldId) {
        switch (fieldId) {
            // all properties of the device changed
            case 0: {
                // Sets the same bit as setDevice. The true returned below tells the base class to
                // schedule a rebind.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // device.isOn changed
            case 11: {
                synchronized(this) {
                    // A change to isOn alone sets 0x2. executeBindings treats this bit like the
                    // others, since all fall under 0x7.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Changes to any other Device property leave the flags alone and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one lock, so a change arriving during this pass starts
        // another pass instead of vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deviceIsOn = false;
        com.raltetix.buildingbrain.data.model.Device device = mDevice;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null device leaves deviceIsOn false, so the Switch shows off.
                if (device != null) {
                    // read device.isOn
                    deviceIsOn = device.getIsOn();
                }
        }
        // For example, when isOn changes, 0x2 is set, 0x2 & 0x7 is nonzero, and the Switch gets
        // the new value.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, deviceIsOn);
        }
    }
    public static ActivityHvacBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil and casts the result to this binding type.
     */
    public static ActivityHvacBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHvacBinding)DataBindingUtil.<ActivityHvacBinding>inflate(inflater, com.raltetix.buildingbrain.R.layout.activity_hvac, root, attachToRoot, bindingComponent);
    }
    public static ActivityHvacBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHvacBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(com.raltetix.buildingbrain.R.layout.activity_hvac, null, false), bindingComponent);
    }
    public static ActivityHvacBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHvacBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is absent or names another layout is refused with a RuntimeException.
        if (!"layout/activity_hvac_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHvacBinding(bindingComponent, view);
    }
}

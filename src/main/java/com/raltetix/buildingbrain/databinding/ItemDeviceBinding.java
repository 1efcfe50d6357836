/*
 * Binds a Device to the item_device row, showing its name and an on or off label taken from string
 * resources. Unlike the static rows, this one watches the Device. setDevice registers the object
 * under local id 0, and later change callbacks go through onFieldChange to onChangeDevice, which
 * turns them into dirty bits. executeBindings then uses separate masks, so an on/off change
 * rewrites only the state text while a new device or a full refresh also rewrites the name. The
 * type icon view is only captured and exposed, and mDirtyFlags is read and written under the lock
 * on this.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Device;

/**
 * Shows a Device in item_device: name and on/off state, the state kept in step with the observed
 * Device. The adapter sets the type icon.
 */
public class ItemDeviceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon view has no expression, so it is looked up by id and placed in slot 3.
        sViewsWithIds.put(R.id.device_item_imageView, 3);
    }

    /**
     * Taken from slot 3; nothing in this class sets its image.
     */
    @NonNull
    public final ImageView deviceItemImageView;
    @Nullable
    private Device mDevice;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. The flag
     * mapping below gives 0x1 for the device, 0x2 for its on/off state and 0x4 for a full refresh.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemDeviceBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // The last argument 1 reserves one observed-field slot, local id 0, which setDevice fills
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // Four slots: root at 0, name at 1, state at 2, icon at 3; the first three by binding tag,
        // the icon by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.deviceItemImageView = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // The captured bound views have their binding tags cleared so none stay on the views.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the state text shows the off string even before any device is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the 0x5 and 0x7 masks, so a full refresh rewrites name and
            // state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 7 is the only variable; others return false. A value that is not a Device fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setDevice((Device) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration runs before the field is stored, so the listener moves to the new Device,
     * or is dropped for null, and later changes reach onFieldChange under local id 0.
     */
    public void setDevice(@Nullable Device Device) {
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public Device getDevice() {
        return mDevice;
    }

    /**
     * Local id 0 is the only registered observable, so every other id is ignored and reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((Device) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1, which re-reads both name and state. Field id 11 sets only 0x2, the
     * on/off bit. Returning true tells the caller a rebind is needed; any other field id changes
     * nothing and returns false.
     */
    private boolean onChangeDevice(Device Device, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset in one locked step, so a change callback arriving during
            // the pass sets a bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        Device device = mDevice;
        java.lang.String deviceName = null;
        boolean deviceIsOn = false;
        java.lang.String deviceIsOnState = null;

        // 0x7 covers all three bits, so the state label is recomputed on any change.
        if ((dirtyFlags & 0x7L) != 0) {

            // The name is re-read only for 0x1 or 0x4. For example, after an on/off callback the
            // flags are 0x2, and 0x2 & 0x5 = 0, so the name is skipped.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (device != null) {
                        deviceName = device.getName();
                    }
            }

                if (device != null) {
                    deviceIsOn = device.getIsOn();
                }
                // Both strings come from the state view's resources. With no device, deviceIsOn
                // stays false and the off string is chosen.
                deviceIsOnState = ((deviceIsOn) ? (mboundView2.getResources().getString(R.string.device_state_on)) : (mboundView2.getResources().getString(R.string.device_state_off)));
        }
        // Matches the read mask above; when only the state bit was set, the name view keeps its
        // old text rather than getting the null deviceName.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceIsOnState);
        }
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDeviceBinding)DataBindingUtil.<ItemDeviceBinding>inflate(inflater, R.layout.item_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed to bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.item_device, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for item_device with a RuntimeException, before the
        // constructor casts the child views.
        if (!"layout/item_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeviceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): device.isOn
        flag 2 (0x4L): null
    flag mapping end*/
}

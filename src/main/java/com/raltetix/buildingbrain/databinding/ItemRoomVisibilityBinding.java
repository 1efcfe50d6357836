/*
 * Binds a Room to the single Switch of item_room_visibility: the switch text is the room name and
 * its checked state follows isVisibleUser. setRoom stores the room and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; each then calls requestRebind so that executeBindings runs later.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, reads the
 * room once and pushes both values to the switch. The room is not observed, so edits to the same
 * Room object appear only after setRoom or invalidateAll runs again.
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
import android.widget.Switch;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Room;

/**
 * Shows a Room in item_room_visibility as a switch: the room name, checked while the user shows
 * the room.
 */
public class ItemRoomVisibilityBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings collects just the one
     * tagged view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final Switch itemSwitch;
    @Nullable
    private Room mRoom;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemRoomVisibilityBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // The 0 passed here means no local fields are observed, which is why onFieldChange always
        // returns false; mapBindings then returns an array of one view, with the switch at index
        // 0.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds);
        this.itemSwitch = (Switch) bindings[0];
        this.itemSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because 0x2 alone already makes executeBindings
            // refresh both the text and the checked state.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 19:
                // Only id 19 is accepted, the same id setRoom reports through
                // notifyPropertyChanged; any other id returns false and changes nothing.
                setRoom((Room) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRoom(@Nullable Room Room) {
        // Only the flag update is locked; the field itself is written outside the lock.
        this.mRoom = Room;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public Room getRoom() {
        return mRoom;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setRoom that arrives
            // during the pass sets a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Room room = mRoom;
        java.lang.String roomName = null;
        boolean roomVisibleUser = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null room leaves the name null and the flag false, so the switch is shown
                // unchecked with null text.
                if (room != null) {
                    roomName = room.getName();
                    roomVisibleUser = room.isVisibleUser();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemSwitch, roomVisibleUser);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemSwitch, roomName);
        }
    }
    @NonNull
    public static ItemRoomVisibilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomVisibilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRoomVisibilityBinding)DataBindingUtil.<ItemRoomVisibilityBinding>inflate(inflater, R.layout.item_room_visibility, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomVisibilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_room_visibility, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRoomVisibilityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomVisibilityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_room_visibility_0; any other view fails with a
        // RuntimeException naming the tag it actually had.
        if (!"layout/item_room_visibility_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRoomVisibilityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): null
    flag mapping end*/
}

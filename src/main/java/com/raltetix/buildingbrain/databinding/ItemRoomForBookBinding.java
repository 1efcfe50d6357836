/*
 * Fills the item_room_for_book layout from a nullable Room. The name goes into one TextView, and
 * the second shows the room_for_book_capacity string resource formatted with
 * room.getMaxCapacity(). No view here is looked up only by id, so sViewsWithIds is null and all
 * three views come from mapBindings. setRoom sets dirty bit 0 and invalidateAll sets bit 1, and
 * executeBindings clears them under the lock and rewrites both texts when either bit is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Room;

/**
 * Shows a Room that can be booked in item_room_for_book: name and capacity.
 */
public class ItemRoomForBookBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view in this layout is bound, so no id-only lookup is needed.
        sViewsWithIds = null;
    }

    @Nullable
    private Room mRoom;

    /**
     * -1 sets every bit, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemRoomForBookBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 3: the root, the name text and the capacity text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which writes a null name and formats the capacity string with a
        // null argument.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1 and drops a pending bit 0; the 0x3 mask covers both, so the next pass
            // still refreshes both texts.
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
            // 19 is the only id accepted and is routed to setRoom; other ids return false.
            case 19:
                setRoom((Room) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRoom(@Nullable Room Room) {
        this.mRoom = Room;
        synchronized (this) {
            // Shares the lock with the read-and-clear in executeBindings, so a set during a
            // pending rebind keeps its bit.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Room room = mRoom;
        java.lang.String roomName = null;
        // getMaxCapacity yields a String here, and that String is passed straight through as the
        // format argument.
        java.lang.String roomMaxCapacity = null;
        java.lang.String capacity = null;

        // For example, flags 1 after setRoom give 1 & 3 = 1, so the name and capacity are both
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (room != null) {
                    roomName = room.getName();
                    roomMaxCapacity = room.getMaxCapacity();
                }
                // Formatted even when room is null, so the string is built with a null argument
                // and the capacity line is still written rather than cleared.
                capacity = mboundView2.getResources().getString(R.string.room_for_book_capacity, roomMaxCapacity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, roomName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, capacity);
        }
    }
    @NonNull
    public static ItemRoomForBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomForBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRoomForBookBinding)DataBindingUtil.<ItemRoomForBookBinding>inflate(inflater, R.layout.item_room_for_book, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomForBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomForBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and without attaching, then wrapped through bind.
        return bind(inflater.inflate(R.layout.item_room_for_book, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRoomForBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomForBookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the actual tag when the view is not the root of
        // item_room_for_book.
        if (!"layout/item_room_for_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRoomForBookBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): null
    flag mapping end*/
}

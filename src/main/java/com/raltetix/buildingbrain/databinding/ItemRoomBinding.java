/*
 * Binds one item_room view tree to a Room and writes only the room's name into a TextView. Two
 * more views, the main layout and the price TextView, are exposed as public fields but receive no
 * data from this class. inflate and bind create the object, the constructor maps four views and
 * calls invalidateAll, and setRoom or setVariable marks a dirty bit and requests a rebind.
 * executeBindings clears the flags under a lock and applies the name.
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

public class ItemRoomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 and 3 have no binding expression, so mapBindings places them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_linearLayout, 2);
        sViewsWithIds.put(R.id.price_textView, 3);
    }

    // views
    @NonNull
    public final LinearLayout dataLinearLayout;
    @NonNull
    public final LinearLayout mainLinearLayout;
    @NonNull
    public final TextView priceTextView;
    // variables
    @Nullable
    private Room mRoom;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView mboundView1;

    /**
     * No fields are observed. The 4 slots are 0 the root data layout, 1 the name text, 2 the main
     * layout and 3 the price text.
     */
    public ItemRoomBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.dataLinearLayout = (LinearLayout) bindings[0];
        this.dataLinearLayout.setTag(null);
        // Views found by id keep their tag; only the views found by binding tag, 0 and 1, are
        // cleared.
        this.mainLinearLayout = (LinearLayout) bindings[2];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.priceTextView = (TextView) bindings[3];
        setRootTag(root);
        // Ensures the name view is written once even if setRoom is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-refresh bit 0x2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until a pass resets the flags. It is already true after field
        // initialisation, because the flags start at -1.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 19 is mapped, to the room. Any other id returns false, and a non-Room value
            // fails the cast.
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
            // Bit 0x1 is ORed in so that a full refresh already queued is kept. For example, 2
            // becomes 3, and one pass handles both.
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
        // Returns false, since no field of Room is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags atomically lets a setRoom during the write start a fresh
        // pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Room room = mRoom;
        java.lang.String roomName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no room, the name stays null and the TextView is set to empty text. The
                // price and main layout are left unchanged.
                if (room != null) {
                    // read Room.name
                    roomName = room.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, roomName);
        }
    }
    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRoomBinding)DataBindingUtil.<ItemRoomBinding>inflate(inflater, R.layout.item_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root to bind for validation.
        return bind(inflater.inflate(R.layout.item_room, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_room_0 is accepted. Any other tag causes a
        // RuntimeException that shows the tag.
        if (!"layout/item_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRoomBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): null
    flag mapping end*/
}

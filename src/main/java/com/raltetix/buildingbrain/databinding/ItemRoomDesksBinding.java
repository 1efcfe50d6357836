/*
 * Binds one item_room_desks view tree to a RoomDesks value and shows its room name in a TextView.
 * The static factories inflate or accept a view, and the constructor maps the root and text views
 * and then calls invalidateAll. setRoomDesks or setVariable stores the value, sets a dirty bit and
 * asks for a rebind. executeBindings then reads and clears the flags under a lock and writes the
 * name. The dirty flags are the state that ties the setters to executeBindings.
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
import com.raltetix.buildingbrain.data.model.RoomDesks;

public class ItemRoomDesksBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both views are located by their binding tags, so no id table exists.
        sViewsWithIds = null;
    }

    // variables
    @Nullable
    private RoomDesks mRoomDesks;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * A local field count of 0 means nothing is observed. mapBindings yields 2 slots: the root
     * layout and the name TextView.
     */
    public ItemRoomDesksBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once it has been stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues an initial pass, which writes a null name until a value is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever flags are present with the full-refresh bit 0x2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the start, because the flags begin at -1, and stays true until
        // executeBindings zeroes them.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 20 is the only recognised variable. Other ids return false, and a value of the
            // wrong type throws on the cast.
            case 20:
                setRoomDesks((RoomDesks) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRoomDesks(@Nullable RoomDesks RoomDesks) {
        this.mRoomDesks = RoomDesks;
        synchronized (this) {
            // OR keeps any pending 0x2 bit, so flags of 2 become 3 and one pass serves both.
            // Property 20 is then announced and the rebind requested.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public RoomDesks getRoomDesks() {
        return mRoomDesks;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False in all cases, since the RoomDesks value is not observed field by field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are captured and reset in one lock, a setRoomDesks racing with this
        // pass raises a bit that schedules the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomDesks roomDesks = mRoomDesks;
        java.lang.String roomDesksRoomName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null value leaves the room name null, so the TextView is cleared.
                if (roomDesks != null) {
                    // read RoomDesks.roomName
                    roomDesksRoomName = roomDesks.getRoomName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, roomDesksRoomName);
        }
    }
    @NonNull
    public static ItemRoomDesksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomDesksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRoomDesksBinding)DataBindingUtil.<ItemRoomDesksBinding>inflate(inflater, R.layout.item_room_desks, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomDesksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomDesksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_room_desks, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRoomDesksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomDesksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/item_room_desks_0. A mismatch throws a RuntimeException
        // that names the tag found.
        if (!"layout/item_room_desks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRoomDesksBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): roomDesks
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows one BookedRoom as a row inside a LinearLayout with four text views: start time, end time,
 * room name and a cost line. setBookedRoom stores the room, sets dirty bit 1 and requests a
 * rebind. executeBindings takes and clears the flags, builds the display strings with
 * Utils.shortTime and the should_pay string resource, and writes them whenever bit 1 or bit 2 is
 * set. The cost line is shown or hidden according to the room's booking-freeze value. Instances
 * come from the static inflate and bind methods.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.BookedRoom;
import com.raltetix.buildingbrain.util.Utils;

public class ItemBookedRoomBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final IncludedLayouts sIncludes = null;
    private final LinearLayout rootLayout;
    private final TextView costTextView;
    private final TextView fromTextView;
    private final TextView nameTextView;
    private final TextView toTextView;
    private BookedRoom mBookedRoom;
    /**
     * Bit 1 marks a new room and bit 2 a full invalidation; -1 sets every bit, so a new instance
     * reports pending bindings.
     */
    private long mDirtyFlags = -1;

    public ItemBookedRoomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five mapped views by index: 0 is the root, then from, to, name and cost at indexes 1 to
        // 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.fromTextView = (TextView) bindings[1];
        this.fromTextView.setTag((Object) null);
        this.toTextView = (TextView) bindings[2];
        this.toTextView.setTag((Object) null);
        this.nameTextView = (TextView) bindings[3];
        this.nameTextView.setTag((Object) null);
        this.costTextView = (TextView) bindings[4];
        this.costTextView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which still falls inside the mask 3 that executeBindings tests.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 1 is the only accepted variable and goes to setBookedRoom; every other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 1:
                setBookedRoom((BookedRoom) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Assigns the room before marking it dirty, so the next executeBindings reads this room and
     * notifyPropertyChanged reports id 1.
     */
    public void setBookedRoom(BookedRoom BookedRoom) {
        this.mBookedRoom = BookedRoom;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public BookedRoom getBookedRoom() {
        return this.mBookedRoom;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // These defaults let a null room still bind: both times are built from 0, name and cost
        // stay null, and the freeze value stays 0, which hides the cost line.
        long from = 0;
        String name = null;
        String cost = null;
        int isBookingFreezeInt = 0;
        long to = 0;
        boolean isBookingFreeze = false;
        int costVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BookedRoom bookedRoom = this.mBookedRoom;
        String fromString = null;
        String toString = null;
        String costString = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null room, from and to stay 0 and are still passed to Utils.shortTime, so the
            // time fields show whatever that method returns for 0.
            if (bookedRoom != null) {
                from = bookedRoom.getFrom();
                name = bookedRoom.getName();
                cost = bookedRoom.getCost();
                isBookingFreezeInt = bookedRoom.getBookingFreeze();
                to = bookedRoom.getTo();
            }
            fromString = Utils.shortTime(from);
            // Formats the should_pay resource with the cost as its only argument, and this happens
            // even when the cost is null.
            costString = this.costTextView.getResources().getString(R.string.should_pay, new Object[]{cost});
            // Any nonzero freeze value, for example 1 or 2, counts as frozen; only 0 means not
            // frozen.
            if (isBookingFreezeInt != 0) {
                isBookingFreeze = true;
            }
            toString = Utils.shortTime(to);
            if ((dirtyFlags & 3) != 0) {
                if (isBookingFreeze) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // the cost is only shown when the booking is frozen
            costVisibility = isBookingFreeze ? 0 : 8;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.fromTextView, fromString);
            TextViewBindingAdapter.setText(this.toTextView, toString);
            TextViewBindingAdapter.setText(this.nameTextView, name);
            TextViewBindingAdapter.setText(this.costTextView, costString);
            // The visibility values 0 and 8 are View.VISIBLE and View.GONE, so the cost line of a
            // room that is not frozen takes up no space in the row.
            this.costTextView.setVisibility(costVisibility);
        }
    }

    public static ItemBookedRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookedRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates it and can attach it to root
        // when attachToRoot is true.
        return (ItemBookedRoomBinding) DataBindingUtil.inflate(inflater, R.layout.item_booked_room, root, attachToRoot, bindingComponent);
    }

    public static ItemBookedRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookedRoomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then requires the root tag through bind.
        return bind(inflater.inflate(R.layout.item_booked_room, null, false), bindingComponent);
    }

    public static ItemBookedRoomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookedRoomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's root tag with a RuntimeException naming the tag
        // found.
        if ("layout/item_booked_room_0".equals(view.getTag())) {
            return new ItemBookedRoomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

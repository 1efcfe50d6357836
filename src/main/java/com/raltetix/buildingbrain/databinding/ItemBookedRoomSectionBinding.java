/*
 * Shows one BookedRoom as a section row inside a RelativeLayout: a date header, then start time,
 * end time, room name and a cost line. setBookedRoom, or setVariable with id 1, stores the room,
 * sets dirty bit 1 and asks for a rebind. executeBindings takes and clears the flags, builds the
 * date with Utils.meetingDate and both times with Utils.shortTime, and fills the cost from the
 * should_pay resource. All six values are written whenever bit 1 or bit 2 is set. The cost line is
 * visible only for a frozen booking, and dateTextView is public, so callers can also reach the
 * header directly.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.BookedRoom;
import com.raltetix.buildingbrain.util.Utils;

public class ItemBookedRoomSectionBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final IncludedLayouts sIncludes = null;
    public final TextView dateTextView;
    private final TextView costTextView;
    private final TextView fromTextView;
    private final TextView nameTextView;
    private final RelativeLayout rootLayout;
    private final TextView toTextView;
    private BookedRoom mBookedRoom;
    /**
     * Bit 1 is a new room and bit 2 a full invalidation; -1 makes a new instance report pending
     * bindings until its first bind.
     */
    private long mDirtyFlags = -1L;

    public ItemBookedRoomSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six mapped views by index: 0 is the root, 1 the date, 2 from, 3 to, 4 name and 5 cost.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dateTextView = (TextView) bindings[1];
        this.dateTextView.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.fromTextView = (TextView) bindings[2];
        this.fromTextView.setTag((Object) null);
        this.toTextView = (TextView) bindings[3];
        this.toTextView.setTag((Object) null);
        this.nameTextView = (TextView) bindings[4];
        this.nameTextView.setTag((Object) null);
        this.costTextView = (TextView) bindings[5];
        this.costTextView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 2 set, which is inside the mask 3 tested by executeBindings, so a
            // full rebind follows.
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
     * Only id 1 is handled, by casting to BookedRoom; an object of another type under id 1 throws
     * ClassCastException, and other ids return false.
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
     * The room is stored before bit 1 is set, so executeBindings, which reads mBookedRoom after
     * the lock, binds this value.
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
        String name;
        long from;
        long to;
        String cost;
        int bookingFreezeInt = 0;
        boolean isBookingFreeze = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags inside one lock means a setBookedRoom that arrives
            // mid-bind sets bit 1 again and schedules another pass.
            this.mDirtyFlags = 0;
        }
        BookedRoom bookedRoom = this.mBookedRoom;
        name = null;
        from = 0;
        to = 0;
        cost = null;
        String startDateString = null;
        String startTimeString = null;
        String endTimeString = null;
        String price = null;
        if ((dirtyFlags & 3) != 0) {
            // A null room leaves from and to at 0, name and cost null and the freeze value 0, so
            // the date and times are built from 0 and the cost line ends up hidden.
            if (bookedRoom != null) {
                from = bookedRoom.getFrom();
                name = bookedRoom.getName();
                cost = bookedRoom.getCost();
                bookingFreezeInt = bookedRoom.getBookingFreeze();
                to = bookedRoom.getTo();
            }
            startTimeString = Utils.shortTime(from);
            // The header date comes only from the start value, while the end value is used just
            // for the end time, so a booking that ends on a later day still shows its start date.
            startDateString = Utils.meetingDate(from);
            // The cost is the only format argument of should_pay and is passed even when it is
            // null.
            price = this.costTextView.getResources().getString(R.string.should_pay, new Object[]{cost});
            // Any nonzero freeze value, such as 1, marks the booking as frozen; only 0 leaves it
            // unfrozen.
            if (bookingFreezeInt != 0) {
                isBookingFreeze = true;
            }
            endTimeString = Utils.shortTime(to);
            if ((dirtyFlags & 3) != 0) {
                if (isBookingFreeze) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // All text fields are refreshed together in one pass, so the date header changes
            // whenever the room changes.
            TextViewBindingAdapter.setText(this.dateTextView, startDateString);
            TextViewBindingAdapter.setText(this.fromTextView, startTimeString);
            TextViewBindingAdapter.setText(this.toTextView, endTimeString);
            TextViewBindingAdapter.setText(this.nameTextView, name);
            TextViewBindingAdapter.setText(this.costTextView, price);
            // 0 is View.VISIBLE and 8 is View.GONE: a frozen booking shows its cost, and any other
            // booking removes the line from the layout.
            this.costTextView.setVisibility(isBookingFreeze ? 0 : 8);
        }
    }

    public static ItemBookedRoomSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookedRoomSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout id and can attach it to root when attachToRoot is
        // true.
        return (ItemBookedRoomSectionBinding) DataBindingUtil.inflate(inflater, R.layout.item_booked_room_section, root, attachToRoot, bindingComponent);
    }

    public static ItemBookedRoomSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookedRoomSectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_booked_room_section, null, false), bindingComponent);
    }

    public static ItemBookedRoomSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookedRoomSectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root marker with a RuntimeException
        // naming the tag found.
        if ("layout/item_booked_room_section_0".equals(view.getTag())) {
            return new ItemBookedRoomSectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

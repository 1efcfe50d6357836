/*
 * Binds a Timeline to one timeline row. The constructor locates the row's eight views once.
 * setTimeline and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * consumes those bits under the object lock, reads type, start time and room name, and pushes the
 * date caption, short time, room name, icon and visibilities into the views. Type 0 shows the map
 * and hides the room name, type 1 shows the room name with the room icon and hides the map, and
 * any other type hides both. All the static inflate and bind overloads end in the constructor,
 * through DataBindingUtil or bind.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.util.Utils;

public class ItemTimelineSectionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the views that have an id but no binding expression to their slots in the bindings
     * array (6 and 7), so mapBindings can place them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line_view, 6);
        sViewsWithIds.put(R.id.data_linearLayout, 7);
    }

    public final TextView captionTextView;
    public final LinearLayout dataLinearLayout;
    public final RelativeLayout lineView;
    public final MapView mapView;
    private final ImageView iconImageView;
    private final LinearLayout rootLayout;
    private final TextView roomNameTextView;
    private final TextView timeTextView;
    private Timeline mTimeline;
    /**
     * Bit 0x1 marks a newly set timeline and bit 0x2 a full invalidation, and executeBindings
     * refreshes every view when either is set. The initial -1 is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemTimelineSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an eight-slot array from the inflated hierarchy. Slot 0 is the root, slots 6 and 7
        // come from sViewsWithIds, and the rest are found through the tags the layout gives to
        // views with expressions.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.captionTextView = (TextView) bindings[1];
        // The tag was only needed for the lookup above, so it is cleared and left free for other
        // uses; the same applies to each setTag(null) below.
        this.captionTextView.setTag(null);
        this.dataLinearLayout = (LinearLayout) bindings[7];
        this.lineView = (RelativeLayout) bindings[6];
        this.mapView = (MapView) bindings[4];
        this.mapView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImageView = (ImageView) bindings[2];
        this.iconImageView.setTag(null);
        this.roomNameTextView = (TextView) bindings[3];
        this.roomNameTextView.setTag(null);
        this.timeTextView = (TextView) bindings[5];
        this.timeTextView.setTag(null);
        // Stores this binding on the root view so the library can return it later for that view.
        setRootTag(root);
        // Marks every view dirty, so the first executeBindings fills them even before any timeline
        // is set.
        invalidateAll();
    }

    public static ItemTimelineSectionBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimelineSectionBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot,
                                                     DataBindingComponent bindingComponent) {
        return (ItemTimelineSectionBinding) DataBindingUtil
                .<ItemTimelineSectionBinding>inflate(inflater, R.layout.item_timeline_section,
                        root, attachToRoot, bindingComponent);
    }

    public static ItemTimelineSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimelineSectionBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_timeline_section, null, false), bindingComponent);
    }

    public static ItemTimelineSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimelineSectionBinding bind(View view,
                                                  DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from, so a view from any other layout is
        // rejected here instead of failing on a cast in the constructor.
        if (!"layout/item_timeline_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimelineSectionBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 alone already forces every view to refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the timeline's variable id belongs to this layout. Any other id returns false, so
        // the caller can tell the variable was not applied.
        switch (variableId) {
            case 24:
                setTimeline((Timeline) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTimeline(Timeline timeline) {
        this.mTimeline = timeline;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        // No view is touched here; the rebind request schedules executeBindings, and the row shows
        // the new timeline only once that pass runs.
        super.requestRebind();
    }

    public Timeline getTimeline() {
        return mTimeline;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes made inside a Timeline that is already set
        // don't refresh the row; setTimeline must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setTimeline arriving while
            // views are being updated sets fresh bits and schedules another pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String timelineStartTimeMeetingDate = null;
        int timelineTypeZeroVisibility = 0;
        String timelineRoomName = null;
        Drawable timelineTypeOneIcon = null;
        Timeline timeline = mTimeline;
        String timelineStartTimeShortTime = null;
        int timelineTypeOneVisibility = 0;
        boolean timelineTypeZero = false;
        long timelineStartTime = 0;
        boolean timelineTypeOne = false;
        int timelineType = 0;

        // Every view depends only on the timeline, so either flag bit (mask 0x3) leads to the same
        // full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null timeline the defaults stay: type 0 and start time 0. The map is then
            // shown, the room name is null and hidden, and both time texts are formatted from 0.
            if (timeline != null) {
                // read timeline.type
                timelineType = timeline.getType();
                // read timeline.startTime
                timelineStartTime = timeline.getStartTime();
                // read timeline.roomName
                timelineRoomName = timeline.getRoomName();
            }
            // read timeline.type == 0
            timelineTypeZero = (timelineType) == (0);
            // read timeline.type == 1
            timelineTypeOne = (timelineType) == (1);
            // read Utils.meetingDate(timeline.startTime)
            timelineStartTimeMeetingDate = Utils.meetingDate(timelineStartTime);
            // read Utils.shortTime(timeline.startTime)
            timelineStartTimeShortTime = Utils.shortTime(timelineStartTime);

            if ((dirtyFlags & 0x3L) != 0) {
                if (timelineTypeZero) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read timeline.type == 0 ? View.VISIBLE : View.GONE
            timelineTypeZeroVisibility = ((timelineTypeZero) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0x3L) != 0) {
                if (timelineTypeOne) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // read timeline.type == 1 ? View.VISIBLE : View.GONE
            timelineTypeOneVisibility = ((timelineTypeOne) ? (View.VISIBLE) : (View.GONE));
            // read timeline.type == 1 ? @drawable/ic_room_36dp : @drawable/ic_locate_36dp
            timelineTypeOneIcon = ((timelineTypeOne) ? (DynamicUtil.getDrawableFromResource(iconImageView, R.drawable.ic_room_36dp)) : (DynamicUtil.getDrawableFromResource(iconImageView, R.drawable.ic_locate_36dp)));
        }
        // Example: for a type 1 timeline the caption and time come from its start time, the map is
        // GONE, the room name is visible and the icon is ic_room_36dp. For type 0 the map is
        // visible, the room name is GONE and the icon is ic_locate_36dp.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.captionTextView, timelineStartTimeMeetingDate);
            this.mapView.setVisibility(timelineTypeZeroVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconImageView, timelineTypeOneIcon);
            TextViewBindingAdapter.setText(this.roomNameTextView, timelineRoomName);
            this.roomNameTextView.setVisibility(timelineTypeOneVisibility);
            TextViewBindingAdapter.setText(this.timeTextView, timelineStartTimeShortTime);
        }
    }
}

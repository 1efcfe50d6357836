/*
 * Renders one Timeline entry in item_timeline as an icon, a room name and a start time.
 * setTimeline sets dirty bit 0x1 and invalidateAll sets 0x2; either bit makes executeBindings read
 * the type, room name and start time once and derive every view value from them. A type of exactly
 * 1 picks ic_room_36dp and shows the room name, while any other type picks ic_locate_36dp and
 * hides the name with GONE. The time text comes from Utils.shortTime. The Timeline is not
 * observed, so edits to the same object show only after setTimeline or invalidateAll runs again.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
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
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.util.Utils;

/**
 * Shows a Timeline entry in item_timeline without the day caption: type icon, room name (type 1
 * only) and time.
 */
public class ItemTimelineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @Nullable
    private Timeline mTimeline;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2, so the
     * binding reports pending work from the start.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemTimelineBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // No observed slots are reserved, which is why onFieldChange always returns false.
        // mapBindings returns four views: the root layout at index 0, the icon at 1, the room name
        // at 2 and the time at 3.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone already refreshes every view, so replacing the flags rather than adding to
            // them loses nothing.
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
            // Only id 24 is handled, matching the id setTimeline reports; any other id returns
            // false.
            case 24:
                setTimeline((Timeline) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTimeline(@Nullable Timeline Timeline) {
        // Only the flag update is locked; the field itself is written outside the lock.
        this.mTimeline = Timeline;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public Timeline getTimeline() {
        return mTimeline;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setTimeline that arrives
            // during the pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Timeline timeline = mTimeline;
        int timelineType = 0;
        java.lang.String timelineRoomName = null;
        long timelineStartTime = 0L;
        boolean timelineTypeOne = false;
        int timelineTypeOneVisibility = 0;
        Drawable timelineTypeOneIcon = null;
        java.lang.String utilsShortTimeTimelineStartTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null timeline the type stays 0, so the entry gets the locate icon, a
                // hidden room name and Utils.shortTime(0L) as its time.
                if (timeline != null) {
                    timelineType = timeline.getType();
                    timelineRoomName = timeline.getRoomName();
                    timelineStartTime = timeline.getStartTime();
                }
                // Only type 1 counts. Type 1 gives the room icon and a visible name, while type 2
                // or 0 gives the locate icon and a GONE name.
                timelineTypeOne = (timelineType) == (1);
                timelineTypeOneVisibility = ((timelineTypeOne) ? (View.VISIBLE) : (View.GONE));
                // Both drawables are looked up through the icon view inside the pass, which runs
                // only when bit 0x1 or 0x2 is set.
                timelineTypeOneIcon = ((timelineTypeOne) ? (DynamicUtil.getDrawableFromResource(mboundView1, R.drawable.ic_room_36dp)) : (DynamicUtil.getDrawableFromResource(mboundView1, R.drawable.ic_locate_36dp)));
                utilsShortTimeTimelineStartTime = Utils.shortTime(timelineStartTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, timelineTypeOneIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timelineRoomName);
            // The room name text is set even when its view ends up GONE, so the text is already
            // current if a later pass makes it visible.
            this.mboundView2.setVisibility(timelineTypeOneVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, utilsShortTimeTimelineStartTime);
        }
    }
    @NonNull
    public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTimelineBinding)DataBindingUtil.<ItemTimelineBinding>inflate(inflater, R.layout.item_timeline, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and without a parent, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_timeline, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTimelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimelineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag layout/item_timeline_0 is rejected with a RuntimeException naming
        // the tag it had.
        if (!"layout/item_timeline_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimelineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): timeline
        flag 1 (0x2L): null
    flag mapping end*/
}

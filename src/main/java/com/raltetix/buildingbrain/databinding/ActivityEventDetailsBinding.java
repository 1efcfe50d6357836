/*
 * Connects the activity_event_details layout to an Event, copying its name, location, details and
 * formatted start date into four TextViews. The static inflate and bind factories end in the
 * constructor, which takes the views out of the inflated tree by slot index and marks everything
 * dirty. setEvent sets dirty bit 0x1 and asks for a rebind, and executeBindings later takes and
 * clears mDirtyFlags under the object's lock and writes the views. Bit 0x2 stands for a full
 * refresh, and either bit rewrites all four views.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.R;

public class ActivityEventDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 4 hold the root and
     * the four TextViews that receive values, so the views found only by id take slots 5 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.eventDetails_linearLayout, 7);
        sViewsWithIds.put(R.id.btnRegister, 8);
    }

    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;

    public final android.widget.Button btnRegister;

    public final android.widget.LinearLayout eventDetailsLinearLayout;

    public final android.widget.TextView eventName;

    private final android.widget.RelativeLayout mboundView0;

    /**
     * Receives the event location.
     */
    private final android.widget.TextView mboundView3;

    /**
     * Receives the event details.
     */
    private final android.widget.TextView mboundView4;

    public final android.widget.TextView start;

    public final android.support.v7.widget.Toolbar toolbar;

    // variables
    private com.raltetix.buildingbrain.events.Event mEvent;

    // Raw variables
    private long mDirtyFlags = -1;


    /**
     * Expects the root of an inflated activity_event_details tree, whose tag the static bind
     * method checks before calling here. The third super argument is 0 because this binding
     * registers no observable object.
     */
    public ActivityEventDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Nine slots cover indices 0 to 8, which is the highest index in sViewsWithIds plus one.
        // Adding a view means raising this count and updating the table together.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[5];
        this.btnRegister = (android.widget.Button) bindings[8];
        this.eventDetailsLinearLayout = (android.widget.LinearLayout) bindings[7];
        this.eventName = (android.widget.TextView) bindings[1];
        // Views that get bound text have their tags cleared once captured. Views found only by id,
        // such as the toolbar, keep their tags.
        this.eventName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.start = (android.widget.TextView) bindings[2];
        this.start.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Makes the first executeBindings pass write every view even if setEvent is never called.
        // In that case the texts become null and the date comes from Utils.getEventDate(0).
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Replaces any pending bits with the full-refresh bit. Overwriting loses nothing,
                // since any bit in 0x3 rewrites all views.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row can
        // share one pass.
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

    /**
     * Generic setter keyed by variable id. Id 8 is the only one accepted: any other id returns
     * false and changes nothing, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setEvent((com.raltetix.buildingbrain.events.Event) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The Event is stored without being registered for change notifications, and onFieldChange
     * ignores everything. Edits made inside an Event therefore show up only when setEvent is
     * called again or the binding is invalidated.
     */
    public void setEvent(com.raltetix.buildingbrain.events.Event event) {
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding itself, separately from the rebind requested
        // next.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.raltetix.buildingbrain.events.Event getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside one lock means a setEvent that races with this pass
        // sets a fresh bit and triggers another pass, rather than being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventEventName = null;
        java.lang.String utilsGetEventDate = null;
        long startDateEvent = 0;
        java.lang.String detailsEvent = null;
        // Reads mEvent once, so all four values come from the same Event even if setEvent swaps it
        // mid-pass.
        com.raltetix.buildingbrain.events.Event event = mEvent;
        java.lang.String locationEvent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null event the three strings stay null and startDateEvent stays 0, which
                // getEventDate still formats.
                if (event != null) {
                    // read event.eventName
                    eventEventName = event.getEventName();
                    // read event.details
                    detailsEvent = event.getDetails();
                    // read event.location
                    locationEvent = event.getLocation();
                    // read event.startDate
                    startDateEvent = event.getStartDate();
                }


                // read Utils.getEventDate(event.startDate)
                utilsGetEventDate = com.raltetix.buildingbrain.util.Utils.getEventDate(startDateEvent);
        }
        // Both checks use mask 0x3, so any dirty bit rewrites all four views. For example, after
        // setEvent the flags are 0x1, 0x1 & 0x3 = 1, and every text is set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.eventName, eventEventName);
            TextViewBindingAdapter.setText(this.mboundView3, locationEvent);
            TextViewBindingAdapter.setText(this.mboundView4, detailsEvent);
            TextViewBindingAdapter.setText(this.start, utilsGetEventDate);
        }
    }
    /**
     * Inflates with the default binding component.
     */
    public static ActivityEventDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, optionally attaching to root, and casts the result to
        // this type.
        return (ActivityEventDetailsBinding)DataBindingUtil.<ActivityEventDetailsBinding>inflate(inflater, com.raltetix.buildingbrain.R.layout.activity_event_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityEventDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventDetailsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind applies.
        return bind(inflater.inflate(com.raltetix.buildingbrain.R.layout.activity_event_details, null, false), bindingComponent);
    }
    public static ActivityEventDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout is rejected with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_event_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventDetailsBinding(bindingComponent, view);
    }
}

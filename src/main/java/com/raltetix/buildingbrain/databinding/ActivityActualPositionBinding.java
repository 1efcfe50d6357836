/*
 * Binds the actual-position layout to fields, so code can reach its app bar, toolbar, message and
 * floor text views, map view and up/down buttons without lookups. It has no bound variables:
 * setVariable accepts none and executeBindings only clears the dirty flags, so the class works as
 * a typed view holder. Instances come from the static inflate or bind methods, which all end at
 * the constructor after the root's layout tag is checked.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.util.ui.BlueDotView;

public class ActivityActualPositionBinding extends ViewDataBinding {
    /**
     * This layout declares no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root,
     * which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final Button downButton;
    public final TextView floorTextView;
    public final BlueDotView mapView;
    private final LinearLayout mboundView0;
    public final TextView messageTextView;
    public final Toolbar toolbar;
    public final Button upButton;
    /**
     * Starts with all bits set; the constructor's invalidateAll call then replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.message_textView, 3);
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.down_button, 5);
        sViewsWithIds.put(R.id.floor_textView, 6);
        sViewsWithIds.put(R.id.up_button, 7);
    }

    public ActivityActualPositionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the root and the seven id-mapped views into an 8-slot array, so indices 0 to 7
        // match the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout)bindings[1];
        this.downButton = (Button)bindings[5];
        this.floorTextView = (TextView)bindings[6];
        this.mapView = (BlueDotView)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.mboundView0.setTag(null);
        this.messageTextView = (TextView)bindings[3];
        this.toolbar = (Toolbar)bindings[2];
        this.upButton = (Button)bindings[7];
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a rebind; the lock guards the flags against a
     * concurrent executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every id, because this layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityActualPositionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with an optional parent and an attach choice; the overloads
     * without a component fall back to the default binding component.
     */
    public static ActivityActualPositionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityActualPositionBinding)DataBindingUtil.<ActivityActualPositionBinding>inflate(inflater, R.layout.activity_actual_position, root, attachToRoot, bindingComponent);
    }

    public static ActivityActualPositionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no container's layout params are applied, and then binds the
     * result.
     */
    public static ActivityActualPositionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_actual_position, null, false), bindingComponent);
    }

    public static ActivityActualPositionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view not inflated from this layout: the root must carry the layout tag,
     * otherwise a RuntimeException reports the tag it found.
     */
    public static ActivityActualPositionBinding bind(View view, DataBindingComponent bindingComponent) {
        if("layout/activity_actual_position_0".equals(view.getTag())) {
            return new ActivityActualPositionBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}

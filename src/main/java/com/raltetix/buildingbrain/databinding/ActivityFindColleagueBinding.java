/*
 * Gives typed access to a floor map view, a heading and an avatar list on one inflated screen,
 * with a flag for pending rebinds. Each inflate overload reaches the constructor through
 * DataBindingUtil or through bind, and bind accepts only a root tagged for this layout. The
 * constructor resolves the four views and the root in a single tree walk, then clears the root
 * tag, registers the binding on the root and invalidates it. No variables are declared, so a
 * rebind only clears the flag; the map and list are driven through the public fields.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.util.ui.BlueDotView;

/**
 * Binds the activity_find_colleague layout: the floor map and the grid of people in the same room.
 */
public class ActivityFindColleagueBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids take slots 1 to 4 and the root slot 0, which is why the constructor asks
     * mapBindings for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView itemsAvatarsRecyclerView;
    public final BlueDotView mapView;
    private final LinearLayout mboundView0;
    public final TextView titleAvatars;
    public final Toolbar toolbar;
    /**
     * Every bit starts set, so the binding counts as dirty before the constructor finishes.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.title_avatars, 3);
        sViewsWithIds.put(R.id.items_avatars_recyclerView, 4);
    }

    public ActivityFindColleagueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One pass over the view tree yields every slot; the casts below throw if a view's type
        // does not match its field.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemsAvatarsRecyclerView = (RecyclerView)bindings[4];
        // The map slot must hold a BlueDotView or a subclass of it, or construction fails here.
        this.mapView = (BlueDotView)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // With the tag gone, calling the static bind on this root again would throw.
        this.mboundView0.setTag(null);
        this.titleAvatars = (TextView)bindings[3];
        this.toolbar = (Toolbar)bindings[1];
        // Links the root view back to this binding.
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Scheduling is requested once the flag has been written and the lock released.
        this.requestRebind();
    }

    /**
     * Reads the flag under the lock so a concurrent invalidateAll or executeBindings is seen
     * consistently.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * This layout has no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable data is bound, so this never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        // Clearing to 0 inside the lock makes hasPendingBindings report false after this pass.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityFindColleagueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, keeping root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFindColleagueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and attachment and returns this binding type.
        return (ActivityFindColleagueBinding)DataBindingUtil.<ActivityFindColleagueBinding>inflate(inflater, R.layout.activity_find_colleague, root, attachToRoot, bindingComponent);
    }

    public static ActivityFindColleagueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFindColleagueBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent drops the root's XML layout params; bind then validates the
        // tag.
        return bind(inflater.inflate(R.layout.activity_find_colleague, null, false), bindingComponent);
    }

    public static ActivityFindColleagueBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFindColleagueBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, null included, reaches the exception.
        if("layout/activity_find_colleague_0".equals(view.getTag())) {
            return new ActivityFindColleagueBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}

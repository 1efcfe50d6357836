/*
 * Gives typed access to the events screen: a tab selector and the frame that holds the event
 * content. It also ties that view tree to a binding object. The static inflate and bind methods
 * all reach the constructor, which fills slots from sViewsWithIds, clears the root's layout tag
 * and requests an initial rebind. No variables are declared, so the single dirty bit only tracks
 * whether that rebind is still pending.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class FragmentEventsBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the two named views take slots 1 and 2, and
        // mapBindings needs 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event_tab_selector, 1);
        sViewsWithIds.put(R.id.events_container, 2);
    }
    // views
    public final android.widget.FrameLayout eventsContainer;
    public final com.raltetix.buildingbrain.events.EventTabSelectorView eventTabSelector;
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEventsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts trust the layout. If event_tab_selector were changed to another view class,
        // construction would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.eventsContainer = (android.widget.FrameLayout) bindings[2];
        this.eventTabSelector = (com.raltetix.buildingbrain.events.EventTabSelectorView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has done its job once the root is found, so it is cleared before
        // setRootTag links this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the full-invalidation flag and the only one in this binding, and
                // then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested and executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // There are no variables, so any id returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock, so a request arriving afterwards is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentEventsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentEventsBinding>inflate(inflater, R.layout.fragment_events, root, attachToRoot, bindingComponent);
    }
    public static FragmentEventsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent skips parent layout params, and bind then verifies the tag.
        return bind(inflater.inflate(R.layout.fragment_events, null, false), bindingComponent);
    }
    public static FragmentEventsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the fragment_events layout root carries this tag. Any other view is refused with
        // RuntimeException.
        if (!"layout/fragment_events_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

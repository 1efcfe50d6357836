/*
 * Binds the suggestion layout to a SuggestionFragment. Clicks on the mark-position and correct
 * buttons go to the fragment's onMarkPositionClick and onCorrectClick, and the map view is exposed
 * as a field. setFragment stores the fragment, sets dirty bit 0 and requests a rebind.
 * executeBindings then repoints two reusable listener objects at the fragment and installs them on
 * the buttons. A null fragment leaves both buttons with null listeners.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class FragmentSuggestionBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the map view needs an id lookup (slot 3). The two buttons take slots 1 and 2
        // through their binding tags, which the constructor clears. With slot 0 for the root,
        // there are 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 3);
    }
    // views
    public final android.widget.Button correctButton;
    public final com.raltetix.buildingbrain.util.ui.BlueDotView mapView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button markPositionButton;
    // variables
    private com.raltetix.buildingbrain.calibration.SuggestionFragment mFragment;
    private OnClickListenerImpl mMarkPositionClickListener;
    private OnClickListenerImpl1 mCorrectClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSuggestionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast assumes the layout's view class. A map view that is not a BlueDotView would
        // throw here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.correctButton = (android.widget.Button) bindings[2];
        this.correctButton.setTag(null);
        this.mapView = (com.raltetix.buildingbrain.util.ui.BlueDotView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.markPositionButton = (android.widget.Button) bindings[1];
        // The mark-position button stays private and is driven only by the listener set in
        // executeBindings. correctButton is public as well.
        this.markPositionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 1, leaving bit 0 to signal a new fragment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set and no executeBindings has consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 9 is recognised. Every other id falls to the default case and yields false.
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                // The cast throws ClassCastException if a different type is supplied for id 9.
                setFragment((com.raltetix.buildingbrain.calibration.SuggestionFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(com.raltetix.buildingbrain.calibration.SuggestionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps any pending 0x2 invalidation. Either bit alone still passes the 0x3 check
            // when bindings run.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 9 before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public com.raltetix.buildingbrain.calibration.SuggestionFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags into a local and zeroing them under the lock means later requests
            // start a fresh pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // A single read gives both listeners the same fragment in this pass.
        com.raltetix.buildingbrain.calibration.SuggestionFragment fragment = mFragment;
        OnClickListenerImpl1 androidViewViewOnClickListenerCorrectClickJavaLangObjectJavaLangObject = null;

        // For example, after construction the flags are 0x2 and 0x2 & 0x3 = 2. After setFragment
        // they are 0x1 and 0x1 & 0x3 = 1. Either way the listeners are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the fragment is null, both locals remain null and the buttons lose their
                // listeners below.
                if (fragment != null) {
                    // read fragment::onMarkPositionClick
                    androidViewViewOnClickListener = (((mMarkPositionClickListener == null) ? (mMarkPositionClickListener = new OnClickListenerImpl()) : mMarkPositionClickListener).setValue(fragment));
                    // read fragment::onCorrectClick
                    androidViewViewOnClickListenerCorrectClickJavaLangObjectJavaLangObject = (((mCorrectClickListener == null) ? (mCorrectClickListener = new OnClickListenerImpl1()) : mCorrectClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons are updated together under the same mask, so they always point at the
            // same fragment.
            this.correctButton.setOnClickListener(androidViewViewOnClickListenerCorrectClickJavaLangObjectJavaLangObject);
            this.markPositionButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The click target. setValue reassigns it on every rebind.
         */
        private com.raltetix.buildingbrain.calibration.SuggestionFragment value;
        public OnClickListenerImpl setValue(com.raltetix.buildingbrain.calibration.SuggestionFragment value) {
            this.value = value;
            // Returns null for a null fragment, so no listener that would call through null is
            // installed. The instance is reused across rebinds.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment.
            this.value.onMarkPositionClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.raltetix.buildingbrain.calibration.SuggestionFragment value;
        public OnClickListenerImpl1 setValue(com.raltetix.buildingbrain.calibration.SuggestionFragment value) {
            this.value = value;
            // A null fragment yields null, clearing the correct button's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the correct button.
            this.value.onCorrectClick(arg0); 
        }
    }
    public static FragmentSuggestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSuggestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSuggestionBinding>inflate(inflater, R.layout.fragment_suggestion, root, attachToRoot, bindingComponent);
    }
    public static FragmentSuggestionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSuggestionBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_suggestion, null, false), bindingComponent);
    }
    public static FragmentSuggestionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSuggestionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the fragment_suggestion root carries this tag. Any other view is refused with
        // RuntimeException.
        if (!"layout/fragment_suggestion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSuggestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}

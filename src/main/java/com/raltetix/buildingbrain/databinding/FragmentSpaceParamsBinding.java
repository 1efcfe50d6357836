/*
 * Binds the space-parameters form to a SpaceParamsFragment. Three edit texts, a checkbox and a
 * button get click listeners that forward each click to a matching method on the fragment. The
 * fragment arrives through setFragment (or setVariable with id 9), which sets dirty bit 0 and
 * requests a rebind. executeBindings then builds or reuses one listener object per view, points it
 * at the current fragment and installs it. A null fragment installs null listeners, so those views
 * stop reacting to clicks. The other views are only looked up and exposed as fields.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class FragmentSpaceParamsBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without click bindings are listed here, at slots 6 to 12. Slots 1 to 5 hold
        // the five clickable views, whose tags the constructor clears after mapBindings places
        // them. Slot 0 is the root, so 13 slots are needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.period_radioGroup, 6);
        sViewsWithIds.put(R.id.full_day_radioButton, 7);
        sViewsWithIds.put(R.id.first_half_radioButton, 8);
        sViewsWithIds.put(R.id.second_half_radioButton, 9);
        sViewsWithIds.put(R.id.hours_radioButton, 10);
        sViewsWithIds.put(R.id.message_textView, 11);
        sViewsWithIds.put(R.id.tc_textView, 12);
    }
    // views
    public final android.widget.EditText dateFromEditText;
    public final android.widget.RadioButton firstHalfRadioButton;
    public final android.widget.RadioButton fullDayRadioButton;
    public final android.widget.RadioButton hoursRadioButton;
    public final android.widget.TextView messageTextView;
    public final android.widget.RadioGroup periodRadioGroup;
    public final android.widget.RadioButton secondHalfRadioButton;
    public final android.widget.TextView tcTextView;
    public final android.widget.EditText timeFromEditText;
    public final android.widget.EditText timeToEditText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.CheckBox tcCheckBox;
    private final android.widget.Button seeAvailabilityButton;
    // variables
    private com.raltetix.buildingbrain.space.SpaceParamsFragment mFragment;
    private OnClickListenerImpl mDateClickListener;
    private OnClickListenerImpl1 mTimeFromClickListener;
    private OnClickListenerImpl2 mTimeToClickListener;
    private OnClickListenerImpl3 mSeeAvailabilityClickListener;
    private OnClickListenerImpl4 mTcCheckBoxClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSpaceParamsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 13 slots, and each cast below relies on the layout using the matching
        // view class.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.dateFromEditText = (android.widget.EditText) bindings[1];
        // A tag is cleared only on views that receive listeners (slots 1 to 5) and on the root.
        // The remaining views keep whatever tags they had.
        this.dateFromEditText.setTag(null);
        this.firstHalfRadioButton = (android.widget.RadioButton) bindings[8];
        this.fullDayRadioButton = (android.widget.RadioButton) bindings[7];
        this.hoursRadioButton = (android.widget.RadioButton) bindings[10];
        this.messageTextView = (android.widget.TextView) bindings[11];
        this.periodRadioGroup = (android.widget.RadioGroup) bindings[6];
        this.secondHalfRadioButton = (android.widget.RadioButton) bindings[9];
        this.tcTextView = (android.widget.TextView) bindings[12];
        this.timeFromEditText = (android.widget.EditText) bindings[2];
        this.timeFromEditText.setTag(null);
        this.timeToEditText = (android.widget.EditText) bindings[3];
        this.timeToEditText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The checkbox and the availability button are private. They are reachable only through
        // the listeners that executeBindings installs.
        this.tcCheckBox = (android.widget.CheckBox) bindings[4];
        this.tcCheckBox.setTag(null);
        this.seeAvailabilityButton = (android.widget.Button) bindings[5];
        this.seeAvailabilityButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-invalidation flag. Bit 0 is kept for changes to the
                // fragment variable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a fragment change or a full invalidation, means a rebind
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Starts true and falls to false only in the default case, so the return value says
        // whether the id was recognised.
        boolean variableSet = true;
        switch (variableId) {
            // Id 9 is the one variable this layout knows, and the same id is passed to
            // notifyPropertyChanged in setFragment. A value of another type here throws
            // ClassCastException.
            case 9 :
                setFragment((com.raltetix.buildingbrain.space.SpaceParamsFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(com.raltetix.buildingbrain.space.SpaceParamsFragment Fragment) {
        // The field is written outside the lock, and only the flag update is synchronized. The
        // rebind then reads mFragment afresh in executeBindings.
        this.mFragment = Fragment;
        synchronized(this) {
            // OR-ing in bit 0 keeps a pending full invalidation (0x2) intact. Both cases then pass
            // the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells any observer of this binding that variable 9 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public com.raltetix.buildingbrain.space.SpaceParamsFragment getFragment() {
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
            // The flags are taken and zeroed under the lock, and the rest of the method works from
            // this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // Read once into a local, so every listener in this pass points at the same fragment even
        // if setFragment runs meanwhile.
        com.raltetix.buildingbrain.space.SpaceParamsFragment fragment = mFragment;
        OnClickListenerImpl1 androidViewViewOnClickListenerTimeFromClickJavaLangObjectJavaLangObject = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerTimeToClickJavaLangObjectJavaLangObject = null;
        OnClickListenerImpl3 androidViewViewOnClickListenerSeeAvailabilityClickJavaLangObjectJavaLangObject = null;
        OnClickListenerImpl4 androidViewViewOnClickListenerTcCheckBoxClickJavaLangObjectJavaLangObject = null;

        // 0x3 covers both bits. For example, right after construction the flags are 0x2 and 0x2 &
        // 0x3 = 2, so listeners are computed. After setFragment alone the flags are 0x1, which
        // also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the fragment is null, all five locals stay null and the views below are
                // given null listeners.
                if (fragment != null) {
                    // read fragment::onDateClick
                    androidViewViewOnClickListener = (((mDateClickListener == null) ? (mDateClickListener = new OnClickListenerImpl()) : mDateClickListener).setValue(fragment));
                    // read fragment::onTimeFromClick
                    androidViewViewOnClickListenerTimeFromClickJavaLangObjectJavaLangObject = (((mTimeFromClickListener == null) ? (mTimeFromClickListener = new OnClickListenerImpl1()) : mTimeFromClickListener).setValue(fragment));
                    // read fragment::onTimeToClick
                    androidViewViewOnClickListenerTimeToClickJavaLangObjectJavaLangObject = (((mTimeToClickListener == null) ? (mTimeToClickListener = new OnClickListenerImpl2()) : mTimeToClickListener).setValue(fragment));
                    // read fragment::onSeeAvailabilityClick
                    androidViewViewOnClickListenerSeeAvailabilityClickJavaLangObjectJavaLangObject = (((mSeeAvailabilityClickListener == null) ? (mSeeAvailabilityClickListener = new OnClickListenerImpl3()) : mSeeAvailabilityClickListener).setValue(fragment));
                    // read fragment::onTcCheckBoxClick
                    androidViewViewOnClickListenerTcCheckBoxClickJavaLangObjectJavaLangObject = (((mTcCheckBoxClickListener == null) ? (mTcCheckBoxClickListener = new OnClickListenerImpl4()) : mTcCheckBoxClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every click-bound view is updated whenever the listeners were recomputed. The same
            // mask is used as above, so a change of fragment replaces all five listeners together.
            this.dateFromEditText.setOnClickListener(androidViewViewOnClickListener);
            this.timeFromEditText.setOnClickListener(androidViewViewOnClickListenerTimeFromClickJavaLangObjectJavaLangObject);
            this.timeToEditText.setOnClickListener(androidViewViewOnClickListenerTimeToClickJavaLangObjectJavaLangObject);
            this.seeAvailabilityButton.setOnClickListener(androidViewViewOnClickListenerSeeAvailabilityClickJavaLangObjectJavaLangObject);
            this.tcCheckBox.setOnClickListener(androidViewViewOnClickListenerTcCheckBoxClickJavaLangObjectJavaLangObject);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to. It is replaced on each rebind through
         * setValue.
         */
        private com.raltetix.buildingbrain.space.SpaceParamsFragment value;
        public OnClickListenerImpl setValue(com.raltetix.buildingbrain.space.SpaceParamsFragment value) {
            this.value = value;
            // Returning null for a null fragment means executeBindings never installs a listener
            // whose onClick would dereference null. The single instance is reused across rebinds
            // rather than recreated.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment's date handler. value is non-null whenever
            // this listener is installed.
            this.value.onDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.raltetix.buildingbrain.space.SpaceParamsFragment value;
        public OnClickListenerImpl1 setValue(com.raltetix.buildingbrain.space.SpaceParamsFragment value) {
            this.value = value;
            // Like the date listener, this yields null for a null fragment so nothing is
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the start-time field.
            this.value.onTimeFromClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.raltetix.buildingbrain.space.SpaceParamsFragment value;
        public OnClickListenerImpl2 setValue(com.raltetix.buildingbrain.space.SpaceParamsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the end-time field to the fragment.
            this.value.onTimeToClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.raltetix.buildingbrain.space.SpaceParamsFragment value;
        public OnClickListenerImpl3 setValue(com.raltetix.buildingbrain.space.SpaceParamsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the availability button's clicks.
            this.value.onSeeAvailabilityClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.raltetix.buildingbrain.space.SpaceParamsFragment value;
        public OnClickListenerImpl4 setValue(com.raltetix.buildingbrain.space.SpaceParamsFragment value) {
            this.value = value;
            // A null fragment makes executeBindings clear the checkbox listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards checkbox clicks. The click handler runs in place of any checked-state
            // listener.
            this.value.onTcCheckBoxClick(arg0); 
        }
    }
    public static FragmentSpaceParamsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpaceParamsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSpaceParamsBinding>inflate(inflater, R.layout.fragment_space_params, root, attachToRoot, bindingComponent);
    }
    public static FragmentSpaceParamsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpaceParamsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_space_params, null, false), bindingComponent);
    }
    public static FragmentSpaceParamsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpaceParamsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the fragment_space_params root carries this tag. Other views fail with
        // RuntimeException before the constructor's casts run.
        if (!"layout/fragment_space_params_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSpaceParamsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the suitable-desk dialog layout to a SuitableDeskDialog so that taps on the date,
 * start-time and end-time fields reach that dialog. The constructor maps the inflated views into
 * fields. setFragment stores the dialog and marks it dirty, and executeBindings later installs
 * three listeners that forward the taps. A single dirty-flag word, guarded by the binding's own
 * lock, records what must be reapplied: bit 0x1 means the fragment changed and bit 0x2 forces a
 * full rebind. The static inflate and bind helpers are the entry points, and bind rejects any root
 * view that lacks this layout's tag.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class DialogSuitableDeskBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the message view into slot 4 of the bindings array by its id, since it carries no
        // binding expression of its own.
        sViewsWithIds.put(R.id.message_textView, 4);
    }
    // views
    public final android.widget.EditText dateFromEditText;
    /**
     * Slot 0 of the bindings array; it stays private because nothing outside refers to it.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView messageTextView;
    public final android.widget.EditText timeFromEditText;
    public final android.widget.EditText timeToEditText;
    // variables
    private com.raltetix.buildingbrain.desk.SuitableDeskDialog mFragment;
    /**
     * The three listener objects are created on the first pass that has a fragment, then kept and
     * only retargeted through setValue on later rebinds.
     */
    private OnClickListenerImpl mDateClickListener;
    private OnClickListenerImpl1 mTimeFromClickListener;
    private OnClickListenerImpl2 mTimeToClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSuitableDeskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 5-slot array: slots 0 to 3 are views located by their layout tags, and slot 4 is
        // the id-mapped message view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dateFromEditText = (android.widget.EditText) bindings[1];
        // Clears the tag that located this view; the message view found by id in slot 4 keeps its
        // tag untouched.
        this.dateFromEditText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageTextView = (android.widget.TextView) bindings[4];
        this.timeFromEditText = (android.widget.EditText) bindings[2];
        this.timeFromEditText.setTag(null);
        this.timeToEditText = (android.widget.EditText) bindings[3];
        this.timeToEditText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the listeners are applied even if setFragment is never
        // called; with no fragment they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 on its own still passes the 0x3 mask in
                // executeBindings, so everything is reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some value still waits to be pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 9 is the fragment variable, the same id passed to notifyPropertyChanged; any
            // other id leaves the binding unchanged and returns false.
            case 9 :
                setFragment((com.raltetix.buildingbrain.desk.SuitableDeskDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(com.raltetix.buildingbrain.desk.SuitableDeskDialog Fragment) {
        this.mFragment = Fragment;
        // Sets the bit under the lock so that a concurrent executeBindings either sees it or is
        // followed by the rebind requested below.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public com.raltetix.buildingbrain.desk.SuitableDeskDialog getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the dirty bits and clears them under the lock, so a setter that runs during this
        // pass sets fresh bits and asks for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.raltetix.buildingbrain.desk.SuitableDeskDialog fragment = mFragment;
        OnClickListenerImpl1 androidViewViewOnClickListenerTimeFromClickJavaLangObjectJavaLangObject = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerTimeToClickJavaLangObjectJavaLangObject = null;

        // Mask 0x3 covers the fragment bit and the full-rebind bit; after the constructor the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the three listener locals stay null, so the calls below
                // clear any listeners the fields had.
                if (fragment != null) {
                    // read fragment::onDateClick
                    androidViewViewOnClickListener = (((mDateClickListener == null) ? (mDateClickListener = new OnClickListenerImpl()) : mDateClickListener).setValue(fragment));
                    // read fragment::onTimeFromClick
                    androidViewViewOnClickListenerTimeFromClickJavaLangObjectJavaLangObject = (((mTimeFromClickListener == null) ? (mTimeFromClickListener = new OnClickListenerImpl1()) : mTimeFromClickListener).setValue(fragment));
                    // read fragment::onTimeToClick
                    androidViewViewOnClickListenerTimeToClickJavaLangObjectJavaLangObject = (((mTimeToClickListener == null) ? (mTimeToClickListener = new OnClickListenerImpl2()) : mTimeToClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.dateFromEditText.setOnClickListener(androidViewViewOnClickListener);
            this.timeFromEditText.setOnClickListener(androidViewViewOnClickListenerTimeFromClickJavaLangObjectJavaLangObject);
            this.timeToEditText.setOnClickListener(androidViewViewOnClickListenerTimeToClickJavaLangObjectJavaLangObject);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The dialog that clicks are forwarded to; replaced on every rebind that has a fragment.
         */
        private com.raltetix.buildingbrain.desk.SuitableDeskDialog value;
        /**
         * Returns null for a null dialog so the caller installs no listener; otherwise it returns
         * this same cached instance.
         */
        public OnClickListenerImpl setValue(com.raltetix.buildingbrain.desk.SuitableDeskDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the dialog; this listener is only installed after setValue
            // received a non-null dialog.
            this.value.onDateClick(arg0); 
        }
    }
    /**
     * Same pattern as the date listener, routing to onTimeFromClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.raltetix.buildingbrain.desk.SuitableDeskDialog value;
        public OnClickListenerImpl1 setValue(com.raltetix.buildingbrain.desk.SuitableDeskDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimeFromClick(arg0); 
        }
    }
    /**
     * Same pattern again, routing to onTimeToClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.raltetix.buildingbrain.desk.SuitableDeskDialog value;
        public OnClickListenerImpl2 setValue(com.raltetix.buildingbrain.desk.SuitableDeskDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimeToClick(arg0); 
        }
    }
    public static DialogSuitableDeskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogSuitableDeskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout under the given parent through DataBindingUtil, which creates the
        // binding for the inflated root.
        return android.databinding.DataBindingUtil.<DialogSuitableDeskBinding>inflate(inflater, R.layout.dialog_suitable_desk, root, attachToRoot, bindingComponent);
    }
    public static DialogSuitableDeskBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogSuitableDeskBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.dialog_suitable_desk, null, false), bindingComponent);
    }
    public static DialogSuitableDeskBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogSuitableDeskBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise the RuntimeException reports the tag it
        // actually found.
        if (!"layout/dialog_suitable_desk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSuitableDeskBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the energy screen layout to an EnergySummary and an EnergyFragment. setSummary and
 * setFragment store their value and set bits 0x1 and 0x2 of a shared dirty word, and invalidateAll
 * sets 0x4. executeBindings takes that word and uses masks 0x5 and 0x6 to choose its work. Under
 * 0x5 it fills the date and consumption texts from the summary. Under 0x6 it installs one listener
 * that sends taps on three buttons to the fragment's selectCategory. The chart and the consumption
 * row container are only exposed as fields and receive no bound values.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class FragmentEnergyBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The consumption row and the chart are found by id and placed in slots 6 and 7.
        sViewsWithIds.put(R.id.current_consumption_linearLayout, 6);
        sViewsWithIds.put(R.id.chart, 7);
    }
    // views
    public final android.widget.Button byDeviceButton;
    public final android.widget.Button byRoomButton;
    public final com.github.mikephil.charting.charts.LineChart chart;
    public final android.widget.LinearLayout currentConsumptionLinearLayout;
    public final android.widget.TextView dateTextView;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Private because only executeBindings writes to it, filling it with the formatted total.
     */
    private final android.widget.TextView consumptionTextView;
    /**
     * Private; it only receives the shared category listener.
     */
    private final android.widget.Button categoryButton;
    // variables
    private com.raltetix.buildingbrain.data.model.EnergySummary mSummary;
    private com.raltetix.buildingbrain.energy.EnergyFragment mFragment;
    /**
     * A single cached listener serves all three buttons and is retargeted on each rebind that has
     * a fragment.
     */
    private OnClickListenerImpl mSelectCategoryClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEnergyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: tagged views at 0 to 5, whose tags are cleared below, and the id-mapped row
        // and chart at 6 and 7, whose tags are kept.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.byDeviceButton = (android.widget.Button) bindings[5];
        this.byDeviceButton.setTag(null);
        this.byRoomButton = (android.widget.Button) bindings[4];
        this.byRoomButton.setTag(null);
        this.chart = (com.github.mikephil.charting.charts.LineChart) bindings[7];
        this.currentConsumptionLinearLayout = (android.widget.LinearLayout) bindings[6];
        this.dateTextView = (android.widget.TextView) bindings[2];
        this.dateTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.consumptionTextView = (android.widget.TextView) bindings[1];
        this.consumptionTextView.setTag(null);
        this.categoryButton = (android.widget.Button) bindings[3];
        this.categoryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks 0x5 and 0x6, so a full invalidate refreshes both
                // the texts and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Id 23 is the summary and id 9 is the fragment, matching the ids passed to
            // notifyPropertyChanged; other ids return false.
            case 23 :
                setSummary((com.raltetix.buildingbrain.data.model.EnergySummary) variable);
                break;
            case 9 :
                setFragment((com.raltetix.buildingbrain.energy.EnergyFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSummary(com.raltetix.buildingbrain.data.model.EnergySummary Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x5, so a new summary updates the texts and leaves
            // the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public com.raltetix.buildingbrain.data.model.EnergySummary getSummary() {
        return mSummary;
    }
    public void setFragment(com.raltetix.buildingbrain.energy.EnergyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x6, so a new fragment only rewires the buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public com.raltetix.buildingbrain.energy.EnergyFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so setters that arrive during this pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.buildingbrain.data.model.EnergySummary summary = mSummary;
        java.lang.String dateSummaryJavaLangStringDateTextViewAndroidStringFullDateJavaLangLongSummaryGetDate = null;
        // These defaults remain when the summary is null, so the views then show the date for 0
        // and a total of 0 rather than going blank.
        long summaryGetDate = 0;
        float summaryGetTotalConsumption = 0f;
        java.lang.String consumptionSummaryFloatValueOfSummaryGetTotalConsumptionConsumptionTextViewAndroidStringConsumptionSTotalConsumptionConsumptionTextViewAndroidStringOneDigitJavaLangFloatValueOfSummaryGetTotalConsumptionSummaryGetTotalConsumption = null;
        float summaryGetTotalConsumptionFloatValueOfSummaryGetTotalConsumption = 0f;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.raltetix.buildingbrain.energy.EnergyFragment fragment = mFragment;

        // For example, after only setSummary the flags are 0x1: 0x1 & 0x5 = 1, so this block runs,
        // while 0x1 & 0x6 = 0, so the listener block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // The date is turned into text by Utils.fullDate. The total is boxed and unboxed
                // through Float.valueOf, then formatted with the one_digit string from the
                // consumption view's resources.
                if (summary != null) {
                    // read summary.date
                    summaryGetDate = summary.getDate();
                    // read summary.totalConsumption
                    summaryGetTotalConsumption = summary.getTotalConsumption();
                }
                // read Utils.fullDate(summary.date)
                dateSummaryJavaLangStringDateTextViewAndroidStringFullDateJavaLangLongSummaryGetDate = com.raltetix.buildingbrain.util.Utils.fullDate(summaryGetDate);
                // read java.lang.Float.valueOf(summary.totalConsumption)
                summaryGetTotalConsumptionFloatValueOfSummaryGetTotalConsumption = java.lang.Float.valueOf(summaryGetTotalConsumption);
                // read @string/one_digit
                consumptionSummaryFloatValueOfSummaryGetTotalConsumptionConsumptionTextViewAndroidStringConsumptionSTotalConsumptionConsumptionTextViewAndroidStringOneDigitJavaLangFloatValueOfSummaryGetTotalConsumptionSummaryGetTotalConsumption = consumptionTextView.getResources().getString(R.string.one_digit, summaryGetTotalConsumptionFloatValueOfSummaryGetTotalConsumption);
        }
        // Mask 0x6 is the fragment bit or the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null fragment the local stays null, so the calls below remove the
                // listener from all three buttons.
                if (fragment != null) {
                    // read fragment::selectCategory
                    androidViewViewOnClickListener = (((mSelectCategoryClickListener == null) ? (mSelectCategoryClickListener = new OnClickListenerImpl()) : mSelectCategoryClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener instance is shared, and selectCategory receives the tapped view, which
            // is its only way to tell the three buttons apart.
            this.byDeviceButton.setOnClickListener(androidViewViewOnClickListener);
            this.byRoomButton.setOnClickListener(androidViewViewOnClickListener);
            this.categoryButton.setOnClickListener(androidViewViewOnClickListener);
        }
        // Uses the same mask as the computation above, so the texts are written only when they
        // were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, dateSummaryJavaLangStringDateTextViewAndroidStringFullDateJavaLangLongSummaryGetDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.consumptionTextView, consumptionSummaryFloatValueOfSummaryGetTotalConsumptionConsumptionTextViewAndroidStringConsumptionSTotalConsumptionConsumptionTextViewAndroidStringOneDigitJavaLangFloatValueOfSummaryGetTotalConsumptionSummaryGetTotalConsumption);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that handles category taps; set on each rebind that has a fragment.
         */
        private com.raltetix.buildingbrain.energy.EnergyFragment value;
        public OnClickListenerImpl setValue(com.raltetix.buildingbrain.energy.EnergyFragment value) {
            this.value = value;
            // Returns null for a null fragment so no listener is installed; otherwise it returns
            // the reused instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectCategory(arg0); 
        }
    }
    public static FragmentEnergyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEnergyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which creates the binding for
        // the root.
        return android.databinding.DataBindingUtil.<FragmentEnergyBinding>inflate(inflater, R.layout.fragment_energy, root, attachToRoot, bindingComponent);
    }
    public static FragmentEnergyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEnergyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached and without a parent, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.fragment_energy, null, false), bindingComponent);
    }
    public static FragmentEnergyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEnergyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise the exception shows the tag
        // that was found.
        if (!"layout/fragment_energy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEnergyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}

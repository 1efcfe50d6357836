/*
 * Fills one item_report view tree from a Report: its avatar goes into a circular image, and its
 * text, last name and short-formatted date go into three TextViews. inflate and bind create the
 * instance, the constructor maps five views and calls invalidateAll, and setReport or setVariable
 * sets a dirty bit and requests a rebind. executeBindings takes and clears the flags under a lock,
 * reads every field once and pushes each value to its view. Setters and executeBindings share only
 * the dirty flags and the stored report.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Report;
import com.raltetix.buildingbrain.util.Utils;

public class ItemReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id lookup is needed, since all five views carry binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final CircularImageView imageView;
    // variables
    @Nullable
    private Report mReport;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * No observable fields are tracked. The 5 slots are 0 root, 1 text, 2 avatar image, 3 last
     * name and 4 date.
     */
    public ItemReportBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);
        this.imageView = (CircularImageView) bindings[2];
        // The avatar is both a public field and a bound view, so its tag is cleared like the
        // others.
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which draws the placeholder state while the report is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 0x2, discarding earlier bits.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction, when the flags start at -1, until executeBindings clears
        // them.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 18 is recognised, so setVariable returns false for any other id. A value
            // that is not a Report throws on the cast.
            case 18:
                setReport((Report) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setReport(@Nullable Report Report) {
        this.mReport = Report;
        synchronized (this) {
            // ORing in 0x1 preserves a pending refresh; flags 2 become 3, still one pass. Property
            // 18 is then announced and a rebind requested.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public Report getReport() {
        return mReport;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the report is not observed field by field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the same lock lets a setter that runs during the view writes
        // set a new bit, so the change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportImageLink = null;
        java.lang.String reportText = null;
        // The date defaults to 0 and the strings default to null, which are the values used when
        // no report is set.
        long reportDate = 0L;
        Report report = mReport;
        java.lang.String reportLastName = null;
        java.lang.String utilsShortDateReportDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the report is null, the four getters are skipped, but the shortDate call
                // below still runs, with 0 as its input.
                if (report != null) {
                    // read Report.avatar
                    reportImageLink = report.getAvatar();
                    // read Report.text
                    reportText = report.getText();
                    // read Report.lastName
                    reportLastName = report.getLastName();
                    // read Report.date
                    reportDate = report.getDate();
                }


                // read Utils.shortDate(Report.date)
                utilsShortDateReportDate = Utils.shortDate(reportDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar link, which may be null, is passed to Utils.loadImage together with the
            // placeholder drawable resolved from the image view's own resources.
            Utils.loadImage(this.imageView, reportImageLink, DynamicUtil.getDrawableFromResource(imageView, R.drawable.avatar_placeholder_72dp));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reportText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reportLastName);
            // This TextView shows the formatted string, not the raw long date.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, utilsShortDateReportDate);
        }
    }
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemReportBinding)DataBindingUtil.<ItemReportBinding>inflate(inflater, R.layout.item_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root in bind.
        return bind(inflater.inflate(R.layout.item_report, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal layout/item_report_0. Any other tag, including null, raises a
        // RuntimeException naming it.
        if (!"layout/item_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): report
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the company layout to a Company, copying its logo, name, industry, type, website, address
 * and a formatted size string into the layout's views. setCompany stores the object, sets dirty
 * bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings later takes and
 * clears the flags under the lock and, if either bit is set, reads the company and pushes every
 * value to its view. A null company leaves every value null, and each view receives that null.
 * Instances are created through the static inflate or bind methods, which check the root's layout
 * tag.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Company;
import com.raltetix.buildingbrain.util.Utils;

public class ActivityCompanyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the app bar and toolbar are found by id, at slots 9 and 10; the root and the
     * expression-bound views fill slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView addressTextView;
    public final AppBarLayout appBarLayout;
    /**
     * The bound Company; it may be null and is read only inside executeBindings.
     */
    private Company mCompany;
    /**
     * Bit 1 means the company changed and bit 2 means a full invalidation; it starts with all bits
     * set until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    public final ImageView photoImageView;
    public final Toolbar toolbar;
    public final TextView websiteTextView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }

    public ActivityCompanyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: slot 0 is the root, slots 1 to 8 are views with binding expressions, and
        // slots 9 and 10 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addressTextView = (TextView)bindings[8];
        // Clears the binding tag once the view is mapped; the same is done for each
        // expression-bound view below.
        this.addressTextView.setTag(null);
        this.appBarLayout = (AppBarLayout)bindings[9];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag(null);
        this.photoImageView = (ImageView)bindings[1];
        this.photoImageView.setTag(null);
        this.toolbar = (Toolbar)bindings[10];
        this.websiteTextView = (TextView)bindings[4];
        this.websiteTextView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts only variable id 3 and routes it to setCompany; any other id returns false, so the
     * caller learns the variable was not applied.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 3:
            this.setCompany((Company)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The field is set before the dirty bit, so the pending rebind reads the new company; this
     * binding's own observers are notified before the rebind is requested.
     */
    public void setCompany(Company Company) {
        this.mCompany = Company;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public Company getCompany() {
        return this.mCompany;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Because the flags are read and cleared under the lock, a setCompany that arrives during this
     * pass sets a fresh bit and triggers another pass rather than being lost.
     */
    protected void executeBindings() {
        String nameCompany = null;
        String industryCompany = null;
        long dirtyFlags;
        String employeesText = null;
        String address = null;
        String logoCompany = null;
        String size = null;
        String websiteCompany = null;
        String typeCompany = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Company company = this.mCompany;
        // Mask 3 covers both bits. After setCompany the flags are 1, and 1 & 3 is non-zero; after
        // invalidateAll they are 2, and 2 & 3 is also non-zero, so either path refreshes every
        // view.
        if((dirtyFlags & 3L) != 0L) {
            if(company != null) {
                logoCompany = company.getLogo();
                address = company.getAddress();
                websiteCompany = company.getWebsite();
                typeCompany = company.getType();
                nameCompany = company.getName();
                industryCompany = company.getIndustry();
                size = company.getSize();
            }

            // The string is formatted even when the company is null, in which case size is passed
            // into the employees resource as null.
            employeesText = this.mboundView7.getResources().getString(R.string.employees, new Object[]{size});
        }

        // Values are read first and the views are updated afterwards under the same mask; all
        // eight views are written together on every qualifying pass.
        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.addressTextView, address);
            TextViewBindingAdapter.setText(this.mboundView2, nameCompany);
            TextViewBindingAdapter.setText(this.mboundView3, industryCompany);
            TextViewBindingAdapter.setText(this.mboundView5, industryCompany);
            TextViewBindingAdapter.setText(this.mboundView6, typeCompany);
            TextViewBindingAdapter.setText(this.mboundView7, employeesText);
            Utils.loadImage(this.photoImageView, logoCompany);
            TextViewBindingAdapter.setText(this.websiteTextView, websiteCompany);
        }

    }

    public static ActivityCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with an optional parent; the overloads without a component
     * use the default one.
     */
    public static ActivityCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCompanyBinding)DataBindingUtil.<ActivityCompanyBinding>inflate(inflater, R.layout.activity_company, root, attachToRoot, bindingComponent);
    }

    public static ActivityCompanyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCompanyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the layout tag check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_company, null, false), bindingComponent);
    }

    public static ActivityCompanyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCompanyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found when the view was not inflated from
        // this layout.
        if("layout/activity_company_0".equals(view.getTag())) {
            return new ActivityCompanyBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}

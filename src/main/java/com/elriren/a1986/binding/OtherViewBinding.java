/*
 * Gives typed access to the two views of the other_view layout: the root RelativeLayout as
 * container, and the view with id vp as viewPager. Every factory method ends in the constructor,
 * which lets mapBindings fill a two-slot array and casts both slots. Apart from the views, the
 * only state is the dirty flag. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package com.elriren.a1986.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elriren.a1986.binary.mvvm.ui.widget.layout.CustomViewPager;
import com.elriren.ti.R;

public class OtherViewBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds only R.id.vp, at slot 1. Slot 0 of the bindings array is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings() stays true until the first executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull public final RelativeLayout container;
    @NonNull public final CustomViewPager viewPager;
     static { viewsWithIds.put(R.id.vp, 1); }
     /**
      * An array size of 2 covers the root in slot 0 and vp in slot 1. Here the root is exposed as
      * the public container field rather than held privately.
      */
     public OtherViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.container = ((RelativeLayout) bindings[0]);
        // Removes the root's layout marker tag. Passing this view to bind a second time therefore
        // fails the tag check.
        this.container.setTag(null);
        this.viewPager = ((CustomViewPager) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static OtherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OtherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OtherViewBinding)DataBindingUtil.inflate(inflater, R.layout.other_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OtherViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OtherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent-derived layout parameters, then
        // validates the tag.
        return bind(inflater.inflate(R.layout.other_view, null, false), bindingComponent);
    }
    @NonNull
    public static OtherViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OtherViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly the other_view marker passes. A view inflated from any
        // other layout throws RuntimeException, and the message quotes its tag.
        if (!"layout/other_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OtherViewBinding(bindingComponent, view);
    }

}

/*
 * Wraps the fragment_theme_water_view layout, whose RecyclerView root is the only view it holds,
 * in a binding without expressions. The inflate and bind overloads all end in the constructor,
 * reached either through DataBindingUtil or after bind confirms the root's layout tag. The
 * constructor stores the root, clears that tag, attaches the binding to it and calls
 * invalidateAll. executeBindings has no views to update and only resets mDirtyFlags to 0.
 */
package com.elriren.a1986.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elriren.ti.R;

/**
 * Binding of the fragment_theme_water_view layout, the list page of the theme watermarks. It maps
 * only its root and declares no variables.
 */
public class ThemeWaterViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view apart from the root needs a field, so only slot 0 is filled.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Begins with all bits on via -1; invalidateAll then writes 1, and executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public ThemeWaterViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Array of length 1: slot 0 is the RecyclerView root, located by its layout tag.
        Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        // The layout tag has done its work; the root is linked to this binding instead.
        this.recyclerView.setTag(null);
        // Ties the binding to the root view so later lookups from that view reach it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stores 1 under the lock so a concurrent executeBindings cannot interleave with the
            // write.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; any id is answered with true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing is reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate; only the pending flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ThemeWaterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so a globally set component reaches the
        // new binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeWaterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ThemeWaterViewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_theme_water_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ThemeWaterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeWaterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the result through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_theme_water_view, null, false), bindingComponent);
    }

    @NonNull
    public static ThemeWaterViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeWaterViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor later clears this tag, so calling bind again on the same root falls
        // through to the exception.
        if ("layout/fragment_theme_water_view_0".equals(view.getTag())) {
            return new ThemeWaterViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

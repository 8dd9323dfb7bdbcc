/*
 * Binds an inflated layout_bg tree. Each static inflate and bind method ends in the constructor,
 * which maps the root, links the view to this binding and marks the binding dirty. With no
 * variables or expressions, mDirtyFlags is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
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
import android.widget.LinearLayout;

import com.elriren.ti.R;

/**
 * Binding of the layout_bg layout, the background layer of BgView. It maps only its root and
 * declares no variables.
 */
public class BgViewBinding extends ViewDataBinding {

    /**
     * Null include and id tables mean mapBindings fills only slot 0, the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public BgViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // One slot, for the root; the root must be a LinearLayout or the cast below fails.
        Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has done its work; the root is linked to this binding instead.
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(view);
        // Schedules the first pass through executeBindings, which has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this lock because requestRebind can run
        // executeBindings later, on another call path.
        synchronized (this) {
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
        // No variables are declared; any id is answered true and its value isn't kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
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
    public static BgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the whole app, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BgViewBinding) DataBindingUtil.inflate(inflater, R.layout.layout_bg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BgViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then checks the new root.
        return bind(inflater.inflate(R.layout.layout_bg, null, false), bindingComponent);
    }

    @NonNull
    public static BgViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BgViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries the layout/layout_bg_0 tag is accepted; any other view throws a
        // RuntimeException naming its tag.
        if ("layout/layout_bg_0".equals(view.getTag())) {
            return new BgViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Wraps the word-water item layout and exposes an inner container and a WaterDisplayView, with no
 * bound variables. Construction through inflate or bind looks the views up once, with the
 * container and water view found by id and the root by tag. The dirty flag is raised by
 * invalidateAll and cleared by executeBindings, which writes nothing. Content can only reach these
 * views through the exposed fields.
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

import com.elriren.a1986.binary.mvvm.ui.widget.water.WaterDisplayView;
import com.elriren.ti.R;

public class ItemContentWordWaterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout itemView;
    @NonNull
    public final WaterDisplayView ivWater;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Replaced by 1 in the constructor. Only zero versus nonzero is ever checked.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_view, 1);
        sViewsWithIds.put(R.id.iv_water, 2);
    }

    public ItemContentWordWaterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three entries are root, container and water view. Clearing the root's tag removes
        // its binding marker, and the id-matched views are left alone.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemView = (RelativeLayout) bindings[1];
        this.ivWater = (WaterDisplayView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is all this binding needs, since no values are bound.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, any id is accepted, its value ignored and true returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resets the flag so hasPendingBindings reports false after the pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemContentWordWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentWordWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil.inflate with the caller's parent and attach choice. The
        // shorter overload adds the default component.
        return (ItemContentWordWaterBinding) DataBindingUtil.inflate(inflater, R.layout.item_content_word_water, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemContentWordWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentWordWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated unattached and without a parent, then wrapped by bind after its tag is checked.
        return bind(inflater.inflate(R.layout.item_content_word_water, null, false), bindingComponent);
    }

    @NonNull
    public static ItemContentWordWaterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentWordWaterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws RuntimeException naming the tag found.
        if ("layout/item_content_word_water_0".equals(view.getTag())) {
            return new ItemContentWordWaterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

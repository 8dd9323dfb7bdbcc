/*
 * Binds the item_one_water_mark_view layout's root RelativeLayout and title TextView to public
 * fields. The id tv_title takes slot 1 of a two-slot array from mapBindings, with the root in slot
 * 0, and the constructor casts both slots into fields. Every static inflate and bind method
 * reaches that constructor. No variables are declared, so the dirty flag only records that a
 * rebind is pending.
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
import android.widget.TextView;

import com.elriren.ti.R;

public class OneWaterMarkBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 1 becomes titleText; slot 0 is the root, so the array has two entries.
        viewIdMap.put(R.id.tv_title, 1);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flag in one locked step. There are no variables, so nothing is
        // pushed to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the pending bit and then schedules a rebind; hasPendingBindings reports it
                // until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * All bits are set at first; invalidateAll in the constructor cuts this to 1.
     */
    private long mDirtyFlags = -1L;

    public OneWaterMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag later stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int fieldId, @Nullable Object variable) {
        // Any variable id is accepted and its value is ignored.
        return true;
    }
    @NonNull
    public static OneWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OneWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OneWaterMarkBinding)DataBindingUtil.inflate(inflater, R.layout.item_one_water_mark_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OneWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OneWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then routes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.item_one_water_mark_view, null, false), bindingComponent);
    }
    @NonNull
    public static OneWaterMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OneWaterMarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag gets a binding; other views throw, and the
        // message shows their tag.
        if (!"layout/item_one_water_mark_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneWaterMarkBinding(bindingComponent, view);
    }
}

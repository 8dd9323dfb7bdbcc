/*
 * Wraps the "my water" item layout and exposes its root, an inner container, a custom image and a
 * WaterDisplayView, with no bound variables. The inflate and bind methods create an instance on a
 * view tree, and the constructor looks the views up once. The dirty-flag methods keep the base
 * class's binding cycle running, though executeBindings has nothing to write. Since no variables
 * feed the views, their content can only be set through the exposed fields.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elriren.a1986.binary.mvvm.ui.widget.water.WaterDisplayView;
import com.elriren.ti.R;

public class ItemContentMyWaterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout itemView;
    @NonNull
    public final ImageView ivCustom;
    @NonNull
    public final WaterDisplayView ivWater;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 1. Only zero versus nonzero
     * matters in this class.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_view, 1);
        sViewsWithIds.put(R.id.iv_water, 2);
        sViewsWithIds.put(R.id.iv_custom, 3);
    }

    public ItemContentMyWaterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: index 0 is the tagged root, and 1 to 3 come from sViewsWithIds. Only the
        // root's binding tag is cleared, since the others were matched by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemView = (RelativeLayout) bindings[1];
        this.ivCustom = (ImageView) bindings[3];
        this.ivWater = (WaterDisplayView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit whose only effect is to make hasPendingBindings true until the next
            // pass.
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
        // There are no variables here, so every id is accepted, the value is discarded and true is
        // returned.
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
            // Clearing the flag is the entire pass. It ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemContentMyWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentMyWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate attaches to the parent according to attachToRoot. The overloads
        // without a component use the default one.
        return (ItemContentMyWaterBinding) DataBindingUtil.inflate(inflater, R.layout.item_content_my_water, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemContentMyWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentMyWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so layout parameters that depend on a parent are
        // not resolved. It is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_content_my_water, null, false), bindingComponent);
    }

    @NonNull
    public static ItemContentMyWaterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentMyWaterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from this layout. Anything else, including a null
        // tag, throws RuntimeException.
        if ("layout/item_content_my_water_0".equals(view.getTag())) {
            return new ItemContentMyWaterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

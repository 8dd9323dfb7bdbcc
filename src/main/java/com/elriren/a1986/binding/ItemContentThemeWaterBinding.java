/*
 * Wraps the theme-water item layout and exposes an inner container and a plain ImageView, with no
 * bound variables. The inflate and bind overloads create an instance, and the constructor resolves
 * the views once through an id table. The dirty-flag methods only mark and clear a pending state,
 * because executeBindings writes nothing. Images must therefore be set through the exposed fields.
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

import com.elriren.ti.R;

public class ItemContentThemeWaterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout itemView;
    @NonNull
    public final ImageView ivWater;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Set to 1 by the constructor through invalidateAll. The initial -1 never reaches a binding
     * pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_view, 1);
        sViewsWithIds.put(R.id.iv_water, 2);
    }

    public ItemContentThemeWaterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds three entries, and the casts assume the layout's views have these types.
        // Only the root's binding tag is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemView = (RelativeLayout) bindings[1];
        this.ivWater = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks pending work, and hasPendingBindings tests only for nonzero.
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
        // There are no variables, so any id is reported as handled and the value is dropped.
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
            // The pass only clears the flag, since there are no values to push to the views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemContentThemeWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentThemeWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate honours the parent and attachToRoot given. The overloads without
        // a component use the default one.
        return (ItemContentThemeWaterBinding) DataBindingUtil.inflate(inflater, R.layout.item_content_theme_water, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemContentThemeWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentThemeWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout parameters that depend on a parent are ignored.
        // The view is then checked by bind.
        return bind(inflater.inflate(R.layout.item_content_theme_water, null, false), bindingComponent);
    }

    @NonNull
    public static ItemContentThemeWaterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentThemeWaterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged by this layout is accepted. Other tags, or none, throw
        // RuntimeException.
        if ("layout/item_content_theme_water_0".equals(view.getTag())) {
            return new ItemContentThemeWaterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

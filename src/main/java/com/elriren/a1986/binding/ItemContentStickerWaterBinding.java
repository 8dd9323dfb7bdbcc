/*
 * Wraps the sticker-water item layout and exposes an inner container and a WaterDisplayView, with
 * no bound variables. inflate and bind create an instance on a view tree, and the constructor
 * resolves the views once through an id table. invalidateAll, hasPendingBindings and
 * executeBindings only raise and clear a dirty flag, so content reaches the views solely through
 * the exposed fields.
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

public class ItemContentStickerWaterBinding extends ViewDataBinding {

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
     * Starts at -1 and is set to 1 by the constructor's invalidateAll. Only whether it is zero is
     * ever tested.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_view, 1);
        sViewsWithIds.put(R.id.iv_water, 2);
    }

    public ItemContentStickerWaterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, container and water view. Only the root had a binding tag to clear,
        // since the other two were found by id.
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
            // Setting a single bit is enough here, because no bound values depend on which bit is
            // set.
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
        // Returns true for any id and ignores the value, since no variable is declared.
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
            // Nothing is bound, so the pass only resets the flag that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemContentStickerWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentStickerWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attachToRoot are passed straight to DataBindingUtil.inflate, which
        // returns this binding for this layout.
        return (ItemContentStickerWaterBinding) DataBindingUtil.inflate(inflater, R.layout.item_content_sticker_water, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemContentStickerWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentStickerWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attach false leaves the root unattached, and bind then
        // validates its tag.
        return bind(inflater.inflate(R.layout.item_content_sticker_water, null, false), bindingComponent);
    }

    @NonNull
    public static ItemContentStickerWaterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentStickerWaterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from this layout, or with no tag, cause a RuntimeException that
        // includes the tag.
        if ("layout/item_content_sticker_water_0".equals(view.getTag())) {
            return new ItemContentStickerWaterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

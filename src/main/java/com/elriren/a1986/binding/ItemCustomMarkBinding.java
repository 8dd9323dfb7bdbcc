/*
 * Wraps the custom-mark item layout and exposes its root, a rounded mark image and a circle image,
 * with no bound variables. inflate and bind create an instance, and the constructor finds the root
 * by tag and the two images by id. The binding cycle only raises and clears a dirty flag, because
 * executeBindings sets nothing. Images are changed through the public fields, including the public
 * root.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.elriren.ti.R;

public class ItemCustomMarkBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the mark and circle image ids to binding indexes 1 and 2. Index 0 belongs to the tagged
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivCircle;
    @NonNull
    public final RoundedImageView ivMark;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Set to 1 by the constructor's invalidateAll. Only whether it is nonzero matters.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_mark, 1);
        sViewsWithIds.put(R.id.iv_circle, 2);
    }

    public ItemCustomMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 mark, 2 circle. Only the root's binding tag is cleared, since the
        // images were matched by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivCircle = (ImageView) bindings[2];
        this.ivMark = (RoundedImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to make hasPendingBindings true until the next pass.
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
        // There are no variables, so any id and value is accepted and ignored, and true is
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
            // The pass only resets the flag, leaving the images as they were set through the
            // fields.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCustomMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attachToRoot go to DataBindingUtil.inflate unchanged. The overloads
        // without a component use the default one.
        return (ItemCustomMarkBinding) DataBindingUtil.inflate(inflater, R.layout.item_custom_mark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCustomMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so layout parameters that depend on a parent are not applied.
        // bind then validates the tag.
        return bind(inflater.inflate(R.layout.item_custom_mark, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCustomMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomMarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other tag, or null, throws
        // RuntimeException.
        if ("layout/item_custom_mark_0".equals(view.getTag())) {
            return new ItemCustomMarkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

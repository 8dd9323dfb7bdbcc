/*
 * Binds the item_nickname_mark layout's root RelativeLayout, RoundedImageView and circle ImageView
 * to fields. The ids iv_mark and iv_circle take slots 1 and 2 of a three-slot array that
 * mapBindings fills in the constructor, with the root in slot 0. The static inflate and bind
 * methods all lead to that constructor. Because the layout has no variables, the dirty flag only
 * signals a pending rebind, and executeBindings just clears it.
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

public class NicknameMarkBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 1 becomes markImage and slot 2 becomes circleImage in the constructor. Slot 0 is
        // the root, giving a three-slot array.
        viewIdMap.put(R.id.iv_mark, 1);
        viewIdMap.put(R.id.iv_circle, 2);
    }
    // views
    @NonNull
    public final ImageView circleImage;
    @NonNull
    public final RoundedImageView markImage;
    @NonNull
    public final RelativeLayout rootLayout;

    @Override
    protected void executeBindings() {
        // Swaps the flag for 0 under the lock. The layout has no variables, so no view is updated
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags a pending rebind first, so a check made before the rebind runs still sees
                // work to do.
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
        // No fields are observed, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    public NicknameMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.circleImage = (ImageView) bindings[2];
        this.markImage = (RoundedImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root; setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int fieldId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
    @NonNull
    public static NicknameMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NicknameMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NicknameMarkBinding)DataBindingUtil.inflate(inflater, R.layout.item_nickname_mark, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NicknameMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NicknameMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent given, the view is inflated detached and checked by bind before being
        // wrapped.
        return bind(inflater.inflate(R.layout.item_nickname_mark, null, false), bindingComponent);
    }
    @NonNull
    public static NicknameMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NicknameMarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with an exception that shows the tag it
        // has.
        if (!"layout/item_nickname_mark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NicknameMarkBinding(bindingComponent, view);
    }
}

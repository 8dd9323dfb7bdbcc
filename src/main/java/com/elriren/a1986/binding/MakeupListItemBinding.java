/*
 * Binds the item_makeup_list_view layout's root LinearLayout, RoundedImageView, check ImageView
 * and name TextView to public fields. The ids pic, user_chose and filter_name take slots 1 to 3 of
 * a four-slot array that mapBindings fills, and the constructor casts each slot into its field.
 * All inflate and bind overloads lead to that constructor. The layout has no variables, so the
 * dirty flag only signals a pending rebind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elriren.ti.R;

public class MakeupListItemBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These slot numbers are the indexes the constructor reads from the bindings array. Index
        // 0 is the root, so the array has four entries.
        viewIdMap.put(R.id.pic, 1);
        viewIdMap.put(R.id.user_chose, 2);
        viewIdMap.put(R.id.filter_name, 3);
    }
    // views
    @NonNull
    public final TextView filterName;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RoundedImageView picView;
    @NonNull
    public final ImageView userChose;

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flag inside the lock. With no variables, the taken value drives no
        // view update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending before requesting it, so hasPendingBindings returns
                // true until the next executeBindings.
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
        // There are no observed fields, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Begins with all bits set; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public MakeupListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.filterName = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag below then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.picView = (RoundedImageView) bindings[1];
        this.userChose = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int fieldId, @Nullable Object variable) {
        // Claims every variable id and discards the value.
        return true;
    }
    @NonNull
    public static MakeupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MakeupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MakeupListItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_makeup_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MakeupListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MakeupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_makeup_list_view, null, false), bindingComponent);
    }
    @NonNull
    public static MakeupListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MakeupListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that lacks this layout's tag, so a view from another layout is never
        // wrapped.
        if (!"layout/item_makeup_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MakeupListItemBinding(bindingComponent, view);
    }
}

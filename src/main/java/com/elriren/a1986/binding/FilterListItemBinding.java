/*
 * Binds the item_filter_list_view layout's root LinearLayout, RoundedImageView, check ImageView
 * and name TextView to public fields. The static map gives the three child ids the slots 1 to 3,
 * and the constructor casts the four-slot array from mapBindings into the fields. Every inflate
 * and bind overload ends in that constructor. There are no binding variables, so the dirty flag
 * only records that a rebind is pending.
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

public class FilterListItemBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 3 index the constructor's array, and slot 0 holds the root, which gives four
        // slots in all.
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
        // Reads and resets the pending flag under the lock. Nothing is written to the views
        // because the layout declares no variables.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit and then schedules a rebind; hasPendingBindings
                // stays true until executeBindings clears the bit.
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
        // No field is observed here, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Starts at -1, with all bits set; invalidateAll in the constructor reduces it to 1.
     */
    private long mDirtyFlags = -1L;

    public FilterListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.filterName = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        this.picView = (RoundedImageView) bindings[1];
        this.userChose = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int fieldId, @Nullable Object variable) {
        // Reports every variable id as handled and drops the value.
        return true;
    }
    @NonNull
    public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FilterListItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_filter_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then sends the view through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.item_filter_list_view, null, false), bindingComponent);
    }
    @NonNull
    public static FilterListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other view throws, and the message
        // names the tag it has.
        if (!"layout/item_filter_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterListItemBinding(bindingComponent, view);
    }
}

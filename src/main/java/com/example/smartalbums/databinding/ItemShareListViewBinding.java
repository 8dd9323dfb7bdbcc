/*
 * Turns an inflated share-item layout into typed fields: the static id table gives each view a
 * slot, mapBindings fills an array by slot, and the constructor casts each slot into its field.
 * Every inflate overload ends in DataBindingUtil or in bind, and bind accepts only a root that
 * still carries the layout's tag. Pending state is a single flag that construction and
 * invalidateAll set and executeBindings clears; no variables or observed fields can set it.
 */
package com.example.smartalbums.databinding;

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

import com.elriren.ti.R;

/**
 * Binding of the item_share_list_view layout, one share target: its icon and name. It maps its
 * views by id and declares no variables.
 */
public class ItemShareListViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the ids take slots 1 and up, in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to LinearLayout for itemView, so the view with this id must be one, or
        // the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.item_view, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv, 3);
    }

    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1; any non-zero value means bindings are pending, and 0 means they have run.
     */
    private long mDirtyFlags = -1L;

    public ItemShareListViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Length 4 is one more than the highest slot in sViewsWithIds, which leaves room for the
        // root plus three ids.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.itemView = (LinearLayout) bindings[1];
        this.image = (ImageView) bindings[2];
        this.text = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has done its work; the root is linked to this binding instead.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // There are no variables, so any id is accepted, the value is dropped and true is
        // returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public static ItemShareListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShareListViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_share_list_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShareListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout params from a parent are not applied; bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.item_share_list_view, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShareListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareListViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor nulls the root's tag, so a view already bound once fails this check, as
        // does a view of another layout.
        if ("layout/item_share_list_view_0".equals(view.getTag())) {
            return new ItemShareListViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

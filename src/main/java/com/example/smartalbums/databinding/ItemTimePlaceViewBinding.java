/*
 * Turns an inflated group item into typed fields, among them a text view and a RecyclerView: the
 * static table gives each id a slot, mapBindings fills an array by slot, and the constructor casts
 * each slot to its field. Every inflate overload ends in DataBindingUtil or in bind, and bind
 * checks the root's layout tag first. A single flag records pending bindings; construction and
 * invalidateAll set it, and executeBindings clears it.
 */
package com.example.smartalbums.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elriren.ti.R;

/**
 * Binding of the item_time_place__view layout, one time or place group: its title and the grid of
 * its pictures. It maps its views by id and declares no variables.
 */
public class ItemTimePlaceViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the ids take slots 1 and up, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view, 1);
        sViewsWithIds.put(R.id.tv, 2);
        // Slot 3 is cast to RecyclerView, so the view with this id must be one.
        sViewsWithIds.put(R.id.rv, 3);
    }

    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final TextView text;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1; non-zero means a rebind is pending, and 0 means executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public ItemTimePlaceViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Length 4 holds the root in slot 0 plus slots 1 to 3 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.itemView = (LinearLayout) bindings[1];
        this.text = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has done its work; the root is linked to this binding instead.
        this.rootLayout.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can find the binding from that
        // view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses.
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
        // No variables exist, so every id is accepted and its value ignored.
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
    public static ItemTimePlaceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTimePlaceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTimePlaceViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_time_place__view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTimePlaceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTimePlaceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_time_place__view, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTimePlaceViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTimePlaceViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string must match the layout name exactly, double underscore included; renaming
        // only one of the two makes every bind throw.
        if ("layout/item_time_place__view_0".equals(view.getTag())) {
            return new ItemTimePlaceViewBinding(bindingComponent, view);
        }
        // The message shows the tag found, which is null for a view already bound, since the
        // constructor clears it.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

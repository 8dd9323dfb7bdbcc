/*
 * Holds the three controls of the top bar layout (a check box and two images under a LinearLayout
 * root), with no data bound. The constructor maps the tree into a four-slot array, casts slots 1
 * to 3 (placed by id through sViewsWithIds) and slot 0 to fields, then marks the binding dirty.
 * bind() checks the root's layout tag before constructing. mDirtyFlags, read and written under the
 * instance lock, is the only state that changes.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elriren.ti.R;

public class TopViewBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbLight;
    @NonNull
    public final ImageView ivPersonal;
    @NonNull
    public final ImageView ivSwitch;
    /**
     * Pending marker with the values -1, 1 or 0, accessed inside synchronized (this) after
     * construction.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    
    static {
        // Slots 1 to 3 are listed; the root in slot 0 has no id entry.
        sViewsWithIds = new SparseIntArray();
        TopViewBinding.sViewsWithIds.put(R.id.iv_personal, 1);
        TopViewBinding.sViewsWithIds.put(R.id.iv_switch, 2);
        TopViewBinding.sViewsWithIds.put(R.id.cb_light, 3);
    }
    
    /**
     * Expects the root view of top_view. The super call registers zero observables.
     */
    public TopViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The array has 4 slots: the root plus three id-mapped views. The count must grow if a
        // mapped view is added.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, TopViewBinding.sIncludes, TopViewBinding.sViewsWithIds);
        this.cbLight = (CheckBox)bindings[3];
        this.ivPersonal = (ImageView)bindings[1];
        this.ivSwitch = (ImageView)bindings[2];
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        // The root's tag was cleared above. Because bind() checks it, a repeated bind() on the
        // same view throws.
        this.setRootTag(view);
        // Changes -1 to 1 and queues a rebind.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Returns true for any id and keeps no value.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // False, because no fields are observed.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags to 0 under the lock, so hasPendingBindings reports false until the
            // next invalidateAll.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            // For example, 1 after construction gives true, and 0 after executeBindings gives
            // false.
            if (this.mDirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }
    
    @NonNull
    public static TopViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, the inflated tree is added to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static TopViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates R.layout.top_view, with viewGroup as the parent for the root's layout params.
        return (TopViewBinding)DataBindingUtil.inflate(layoutInflater, R.layout.top_view, viewGroup, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static TopViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static TopViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent and no attach, so the root's XML layout params are not applied. bind()
        // validates the tag next.
        return bind(layoutInflater.inflate(R.layout.top_view, null, false), bindingComponent);
    }
    
    @NonNull
    public static TopViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static TopViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Exact match required. A root from another layout, or one whose tag an earlier binding
        // cleared, leads to the throw below.
        if ("layout/top_view_0".equals(view.getTag())) {
            return new TopViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Gives typed access to the five views of the first-activity layout: the main, water, top and
 * bottom views under a root that is not clickable. No data is bound. The constructor maps the tree
 * into a five-slot array, with slots 1 to 4 placed by id through sViewsWithIds, casts each slot to
 * its field and marks the binding dirty. bind() confirms the root's layout tag before
 * constructing. mDirtyFlags is the only mutable state, and it is guarded by the instance lock.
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

import com.elriren.a1986.binary.mvvm.ui.widget.preview.MainView;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.TopView;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.bottom.BottomView;
import com.elriren.a1986.binary.mvvm.ui.widget.water.EditWaterView;
import com.elriren.a1986.camera.view.NoClickableView;
import com.elriren.ti.R;

public class FirstActivityBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BottomView bottomView;
    @NonNull
    public final EditWaterView editWaterView;
    /**
     * Pending-rebind marker, set to -1, 1 or 0 in this class. It is always accessed under
     * synchronized (this) once constructed.
     */
    private long mDirtyFlags;
    @NonNull
    public final MainView mainView;
    @NonNull
    public final NoClickableView rootView;
    @NonNull
    public final TopView topView;
    
    static {
        // Slot 0 is the root and is not listed. Every other slot, 1 to 4, comes from one of these
        // ids.
        sViewsWithIds = new SparseIntArray();
        FirstActivityBinding.sViewsWithIds.put(R.id.main, 1);
        FirstActivityBinding.sViewsWithIds.put(R.id.ewv, 2);
        FirstActivityBinding.sViewsWithIds.put(R.id.top, 3);
        FirstActivityBinding.sViewsWithIds.put(R.id.bottom, 4);
    }
    
    /**
     * The view must be the root inflated from activity_first. The super call registers zero
     * observables.
     */
    public FirstActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The 5 sizes the array as the root plus four id-mapped views. Adding a mapped view means
        // a new slot here and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, FirstActivityBinding.sIncludes, FirstActivityBinding.sViewsWithIds);
        this.bottomView = (BottomView)bindings[4];
        this.editWaterView = (EditWaterView)bindings[2];
        this.mainView = (MainView)bindings[1];
        (this.rootView = (NoClickableView)bindings[0]).setTag(null);
        this.topView = (TopView)bindings[3];
        // Above, the root's tag was set to null. That tag is what bind() checks, so bind() on the
        // same view a second time throws.
        this.setRootTag(view);
        // Turns the initial -1 into 1 and queues a rebind.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Accepts any variable id as handled, without storing a value.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, because there are no observed fields.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags to 0 under the lock, so hasPendingBindings reports false
            // afterwards. There are no bound values to push to views.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released; only the flag write is synchronized.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            // Example: right after construction the flag is 1, so this returns true. Once
            // executeBindings runs it is 0, so this returns false.
            if (this.mDirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }
    
    @NonNull
    public static FirstActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true, the result is added to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FirstActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Passes viewGroup as the parent; attachToRoot decides whether the new tree is added to
        // it.
        return (FirstActivityBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_first, viewGroup, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FirstActivityBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FirstActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so the root's layout params from XML are not
        // applied. bind then validates the tag.
        return bind(layoutInflater.inflate(R.layout.activity_first, null, false), bindingComponent);
    }
    
    @NonNull
    public static FirstActivityBinding bind(@NonNull final View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FirstActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A tag that is missing or belongs to another layout ends in the RuntimeException below,
        // which reports the tag actually found.
        if ("layout/activity_first_0".equals(view.getTag())) {
            return new FirstActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Exposes the tab strip, the pager and the clear-all container of the watermark museum layout as
 * typed fields, with no data bound. The constructor maps the tree into a four-slot array, with
 * slots 1 to 3 placed by id, casts each slot and sets the dirty flag before asking for a rebind.
 * The bind overloads check the root's layout tag first, and the inflate overload with a parent
 * hands off to DataBindingUtil. mDirtyFlags is the only mutable state and is guarded by the
 * instance lock.
 */
package com.elriren.a1986.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.elriren.ti.R;

public class WatermarkMuseumViewBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout cleanAllLayout;
    /**
     * Nonzero means a rebind is pending. It goes from -1 to 1 in construction and to 0 in
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    
    static {
        // Covers slots 1 to 3; the root in slot 0 is not listed.
        sViewsWithIds = new SparseIntArray();
        WatermarkMuseumViewBinding.sViewsWithIds.put(R.id.clean_all, 1);
        WatermarkMuseumViewBinding.sViewsWithIds.put(R.id.tab, 2);
        WatermarkMuseumViewBinding.sViewsWithIds.put(R.id.vp, 3);
    }
    
    /**
     * The view must be the root of watermark_museum_view. No observables are passed to super.
     */
    public WatermarkMuseumViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // 4 slots: the root plus three mapped views. This count must equal the highest slot in
        // sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, WatermarkMuseumViewBinding.sIncludes, WatermarkMuseumViewBinding.sViewsWithIds);
        this.cleanAllLayout = (RelativeLayout)bindings[1];
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        this.tabLayout = (SlidingTabLayout)bindings[2];
        this.viewPager = (ViewPager)bindings[3];
        // The root's tag was nulled just above. bind() tests that tag, so binding the same view
        // again throws.
        this.setRootTag(view);
        // The -1 becomes 1, and a rebind is requested.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Accepts any variable id and stores nothing.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false; nothing is observed.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags reset to 0 under the lock. A concurrent invalidateAll either is cleared
            // here or leaves 1 for the next pass.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Only the flag write holds the lock; this call does not.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            // True for any nonzero flag, such as the initial 1, and false once executeBindings has
            // set it to 0.
            if (this.mDirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }
    
    @NonNull
    public static WatermarkMuseumViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true, the inflated tree is added to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static WatermarkMuseumViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Uses viewGroup as the parent, so the root's layout params are resolved against it.
        return (WatermarkMuseumViewBinding)DataBindingUtil.inflate(layoutInflater, R.layout.watermark_museum_view, viewGroup, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static WatermarkMuseumViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static WatermarkMuseumViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root's XML layout params are not applied before bind
        // validates the tag.
        return bind(layoutInflater.inflate(R.layout.watermark_museum_view, null, false), bindingComponent);
    }
    
    @NonNull
    public static WatermarkMuseumViewBinding bind(@NonNull final View view) {
        // Falls back to the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static WatermarkMuseumViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A tag other than this exact string, for example null on a root that was already bound,
        // ends in the RuntimeException below.
        if ("layout/watermark_museum_view_0".equals(view.getTag())) {
            return new WatermarkMuseumViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Exposes the six views of the picture-editing layout as typed fields, with no data bound. The
 * constructor maps the layout tree into a six-slot array, places slots 1 to 5 by id through
 * sViewsWithIds and casts each slot to a field. It then sets the dirty flag and asks for a rebind.
 * The static bind overloads check the root's layout tag before constructing, and the parent-aware
 * inflate hands off to DataBindingUtil. All reads and writes of mDirtyFlags after construction
 * hold the instance lock.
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
import android.widget.RelativeLayout;

import com.elriren.a1986.binary.mvvm.ui.widget.water.EditWaterView;
import com.elriren.a1986.binary.mvvm.ui.widget.water.WatermarkMuseumView;
import com.elriren.ti.R;

public class ModifyPictureActivityBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout addWaterLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final EditWaterView editWaterView;
    /**
     * Nonzero while a rebind is pending. It holds -1, then 1, then 0 after executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Private, so callers reach the root through the binding's root view rather than this field.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView sureImage;
    @NonNull
    public final WatermarkMuseumView watermarkMuseumView;
    
    static {
        // Covers slots 1 to 5. Slot 0, the root LinearLayout, has no entry.
        sViewsWithIds = new SparseIntArray();
        ModifyPictureActivityBinding.sViewsWithIds.put(R.id.ewv, 1);
        ModifyPictureActivityBinding.sViewsWithIds.put(R.id.back, 2);
        ModifyPictureActivityBinding.sViewsWithIds.put(R.id.sure, 3);
        ModifyPictureActivityBinding.sViewsWithIds.put(R.id.addwater, 4);
        ModifyPictureActivityBinding.sViewsWithIds.put(R.id.wmv, 5);
    }
    
    /**
     * Expects the root of activity_modify_picture. The 0 given to super means nothing is observed.
     */
    public ModifyPictureActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The 6 is the array length: the root plus five mapped views. This count must track the
        // highest slot in sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, ModifyPictureActivityBinding.sIncludes, ModifyPictureActivityBinding.sViewsWithIds);
        this.addWaterLayout = (RelativeLayout)bindings[4];
        this.backImage = (ImageView)bindings[2];
        this.editWaterView = (EditWaterView)bindings[1];
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        this.sureImage = (ImageView)bindings[3];
        this.watermarkMuseumView = (WatermarkMuseumView)bindings[5];
        // The root's tag was nulled on the line before. Because bind() tests that tag, a repeated
        // bind() on this view throws.
        this.setRootTag(view);
        // Overwrites the -1 with 1 and requests a rebind.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // No variables exist; every id is answered with true and ignored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Never requests a rebind, since no fields are observed.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 under the lock means an invalidateAll racing with this either gets
            // cleared here or leaves 1 for the next pass.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called outside the lock.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            // True for any nonzero flag, such as the 1 set at construction, and false only after
            // executeBindings.
            if (this.mDirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }
    
    @NonNull
    public static ModifyPictureActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true, the result is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ModifyPictureActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Uses viewGroup as the parent for layout params; the new tree is attached to it only when
        // attachToRoot is true.
        return (ModifyPictureActivityBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_modify_picture, viewGroup, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ModifyPictureActivityBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ModifyPictureActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // A null parent with no attach means the root's XML layout params are dropped. Tag
        // validation happens in bind.
        return bind(layoutInflater.inflate(R.layout.activity_modify_picture, null, false), bindingComponent);
    }
    
    @NonNull
    public static ModifyPictureActivityBinding bind(@NonNull final View view) {
        // The default component from DataBindingUtil is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ModifyPictureActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // This must match exactly. A view with the wrong tag, including a root already bound once
        // (whose tag is now null), reaches the throw.
        if ("layout/activity_modify_picture_0".equals(view.getTag())) {
            return new ModifyPictureActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the take_content_view layout: a RelativeLayout root that contains another RelativeLayout,
 * a TextView and an ImageView. Callers create it with inflate or bind, and both end in the
 * constructor. The constructor lets mapBindings collect the four views into an array once, casts
 * them to fields and marks the binding dirty. Afterwards, only the dirty flag changes, under the
 * instance lock, and it only drives hasPendingBindings.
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
import android.widget.TextView;

import com.elriren.ti.R;

public class TakeContentViewBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps item_view, tv and iv to slots 1, 2 and 3. Slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull public final RelativeLayout itemView;
    @NonNull public final ImageView imageView;
    /**
     * Starts at -1 so a new binding reports pending work until the first executeBindings().
     */
    private long mDirtyFlags = -1;
    @NonNull private final RelativeLayout rootLayout;
    @NonNull public final TextView textView;
     static { viewsWithIds.put(R.id.item_view, 1); viewsWithIds.put(R.id.tv, 2); viewsWithIds.put(R.id.iv, 3); }
     public TakeContentViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4: one root and three ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        // itemView is slot 1, a RelativeLayout held separately from the private rootLayout in slot
        // 0.
        this.itemView = ((RelativeLayout) bindings[1]);
        this.imageView = ((ImageView) bindings[3]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Drops the root's marker tag, so calling bind on this view again throws.
        this.rootLayout.setTag(null);
        this.textView = ((TextView) bindings[2]);
        setRootTag(root);
        // Starts the binding dirty with a rebind requested.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Writes 1 under the lock, then requests a rebind outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while the flags are nonzero. For example, 1 after invalidateAll gives true, and 0
        // after executeBindings gives false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step. Nothing is written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static TakeContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TakeContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding whether or not the root was attached to the given parent.
        return (TakeContentViewBinding)DataBindingUtil.inflate(inflater, R.layout.take_content_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TakeContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TakeContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, so the root's layout_* attributes are ignored, then checks the tag.
        return bind(inflater.inflate(R.layout.take_content_view, null, false), bindingComponent);
    }
    @NonNull
    public static TakeContentViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TakeContentViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the take_content_view marker, or with no tag at all, throws
        // RuntimeException quoting the tag.
        if (!"layout/take_content_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TakeContentViewBinding(bindingComponent, view);
    }

}

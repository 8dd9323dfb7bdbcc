/*
 * Binds the twelve views of pop_scan_edit_view to public fields. They are a RelativeLayout root,
 * six image views, a hint text, a button and three nested RelativeLayouts. inflate and bind both
 * lead to the constructor, which has mapBindings fill a twelve-slot array once and then casts each
 * slot by index. There are no binding expressions, so the dirty flag is the only mutable state,
 * and the instance lock guards it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elriren.ti.R;

public class PopScanEditViewBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eleven ids take slots 1 to 11 in the order listed. Slot 0 is the root, which is why the
     * array needs 12 entries.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull public final Button useButton;
    @NonNull public final ImageView bgImageView;
    @NonNull public final ImageView bgYulanImage;
    @NonNull public final ImageView cancelImage;
    @NonNull public final ImageView scanImage;
    @NonNull public final ImageView scanYulanImage;
    @NonNull public final ImageView upImage;
    /**
     * Starts at -1 so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull private final RelativeLayout rootLayout;
    @NonNull public final RelativeLayout rootYulanLayout;
    @NonNull public final TextView hintText;
    @NonNull public final RelativeLayout upLayout;
    @NonNull public final RelativeLayout waterLayout;
     static { viewsWithIds.put(R.id.iv_cancel, 1); viewsWithIds.put(R.id.water, 2); viewsWithIds.put(R.id.iv_bg, 3); viewsWithIds.put(R.id.iv_scan, 4); viewsWithIds.put(R.id.up, 5); viewsWithIds.put(R.id.iv_up, 6); viewsWithIds.put(R.id.tv_hint, 7); viewsWithIds.put(R.id.root_yulan, 8); viewsWithIds.put(R.id.iv_bg_yulan, 9); viewsWithIds.put(R.id.iv_scan_yulan, 10); viewsWithIds.put(R.id.bt_use, 11); }
     public PopScanEditViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 12 equals the highest slot number plus one, here 11 + 1.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        // The fields do not follow slot order. For example, useButton reads slot 11 (bt_use),
        // while bgImageView reads slot 3 (iv_bg).
        this.useButton = ((Button) bindings[11]);
        this.bgImageView = ((ImageView) bindings[3]);
        this.bgYulanImage = ((ImageView) bindings[9]);
        this.cancelImage = ((ImageView) bindings[1]);
        this.scanImage = ((ImageView) bindings[4]);
        this.scanYulanImage = ((ImageView) bindings[10]);
        this.upImage = ((ImageView) bindings[6]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Removes the marker tag from the root after mapping, so a second bind on it throws.
        this.rootLayout.setTag(null);
        // rootYulanLayout sits at slot 8, and the two images listed after it sit at slots 9 and
        // 10.
        this.rootYulanLayout = ((RelativeLayout) bindings[8]);
        this.hintText = ((TextView) bindings[7]);
        this.upLayout = ((RelativeLayout) bindings[5]);
        this.waterLayout = ((RelativeLayout) bindings[2]);
        setRootTag(root);
        // Marks the new binding dirty and requests a rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stores 1 under the lock, then requests the rebind once the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Nonzero means pending. The value is 1 after invalidateAll and 0 after executeBindings.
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
            // Swaps the flags to 0 inside the lock that invalidateAll also takes. The views are
            // left untouched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PopScanEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopScanEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopScanEditViewBinding)DataBindingUtil.inflate(inflater, R.layout.pop_scan_edit_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopScanEditViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopScanEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then requires the pop_scan_edit_view marker
        // on the root.
        return bind(inflater.inflate(R.layout.pop_scan_edit_view, null, false), bindingComponent);
    }
    @NonNull
    public static PopScanEditViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopScanEditViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the actual tag when the root is not tagged as this
        // layout, including when the tag is null.
        if (!"layout/pop_scan_edit_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopScanEditViewBinding(bindingComponent, view);
    }

}

/*
 * Binds the eight views of pop_water_edit_view to public fields: a RelativeLayout root, two image
 * views, a nested RelativeLayout, a WaterTextView, a VerticalTextView, an EditText and a Button.
 * Every factory method ends in the constructor, which maps the view tree once into an eight-slot
 * array and casts each slot. No variables or expressions are bound. The dirty flag, guarded by the
 * instance lock, only tells hasPendingBindings whether invalidateAll has run since executeBindings
 * last cleared it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elriren.a1986.binary.mvvm.ui.widget.water.VerticalTextView;
import com.elriren.a1986.binary.mvvm.ui.widget.water.WaterTextView;
import com.elriren.ti.R;

public class PopWaterEditViewBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 7 in the order listed, with the root at 0: iv_cancel 1, water 2, iv_bg 3, tv 4,
     * v_tv 5, et_text 6, bt_use 7.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull public final Button useButton;
    @NonNull public final EditText textEdit;
    @NonNull public final ImageView bgImage;
    @NonNull public final ImageView cancelImage;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull private final RelativeLayout rootLayout;
    @NonNull public final WaterTextView waterTextView;
    @NonNull public final VerticalTextView verticalTextView;
    @NonNull public final RelativeLayout waterLayout;
     static { viewsWithIds.put(R.id.iv_cancel, 1); viewsWithIds.put(R.id.water, 2); viewsWithIds.put(R.id.iv_bg, 3); viewsWithIds.put(R.id.tv, 4); viewsWithIds.put(R.id.v_tv, 5); viewsWithIds.put(R.id.et_text, 6); viewsWithIds.put(R.id.bt_use, 7); }
     public PopWaterEditViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8, which is the root plus seven ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.useButton = ((Button) bindings[7]);
        this.textEdit = ((EditText) bindings[6]);
        this.bgImage = ((ImageView) bindings[3]);
        this.cancelImage = ((ImageView) bindings[1]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clears the root's marker tag, so this view cannot be bound a second time.
        this.rootLayout.setTag(null);
        // Slots 4 and 5 are cast to WaterTextView and VerticalTextView. The views under tv and
        // v_tv must be those types, or the constructor throws ClassCastException.
        this.waterTextView = ((WaterTextView) bindings[4]);
        this.verticalTextView = ((VerticalTextView) bindings[5]);
        this.waterLayout = ((RelativeLayout) bindings[2]);
        setRootTag(root);
        // Leaves the binding pending, so a rebind is queued from the start.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Sets the flags to 1 under the lock. requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flags and false only after executeBindings has zeroed
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and stores nothing.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes are never acted on.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags inside the shared lock, so a concurrent invalidateAll is
            // not lost halfway. No view is updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PopWaterEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopWaterEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps R.layout.pop_water_edit_view to this class and calls the
        // constructor.
        return (PopWaterEditViewBinding)DataBindingUtil.inflate(inflater, R.layout.pop_water_edit_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopWaterEditViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopWaterEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so it has no parent layout parameters, then goes
        // through the tag check.
        return bind(inflater.inflate(R.layout.pop_water_edit_view, null, false), bindingComponent);
    }
    @NonNull
    public static PopWaterEditViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopWaterEditViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact pop_water_edit_view marker passes. Anything else, including a null tag,
        // throws RuntimeException.
        if (!"layout/pop_water_edit_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopWaterEditViewBinding(bindingComponent, view);
    }

}

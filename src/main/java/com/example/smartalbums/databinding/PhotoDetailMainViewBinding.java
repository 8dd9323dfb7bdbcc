/*
 * Turns the inflated details screen into typed fields: a ViewPager, a LinearLayout and five text
 * views. The static table gives the seven ids slots 1 to 7, mapBindings fills an eight-slot array,
 * and the constructor casts each slot to its field, with the layout's root going to rootLayout.
 * Every inflate overload ends in DataBindingUtil or in bind, which checks the root's layout tag
 * first. One flag tracks pending bindings: construction and invalidateAll set it, and
 * executeBindings clears it.
 */
package com.example.smartalbums.databinding;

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
import android.widget.TextView;

import com.elriren.ti.R;

/**
 * Binding of the photo_detail_main_view layout, the photo pager of the details screen and the
 * panel of the shown photo's details. It maps its views by id and declares no variables.
 */
public class PhotoDetailMainViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the ids take slots 1 and up, in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to ViewPager, so the view with this id must be one.
        sViewsWithIds.put(R.id.vp, 1);
        // The order of ids here fixes the slot that each constructor cast reads; reordering these
        // entries without the casts breaks them.
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.take_info, 3);
        sViewsWithIds.put(R.id.add_info, 4);
        sViewsWithIds.put(R.id.take_address, 5);
        sViewsWithIds.put(R.id.scene_type, 6);
        sViewsWithIds.put(R.id.take_param, 7);
    }

    @NonNull
    public final ViewPager viewPager;
    /**
     * This is not the layout's root; that is the RelativeLayout kept privately in rootLayout.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView takeInfo;
    @NonNull
    public final TextView addInfo;
    @NonNull
    public final TextView takeAddress;
    @NonNull
    public final TextView sceneType;
    @NonNull
    public final TextView takeParam;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1; non-zero means bindings are pending, and 0 means they have run.
     */
    private long mDirtyFlags = -1L;

    public PhotoDetailMainViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Length 8 is one past slot 7, the highest id slot.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.viewPager = (ViewPager) bindings[1];
        this.root = (LinearLayout) bindings[2];
        this.takeInfo = (TextView) bindings[3];
        this.addInfo = (TextView) bindings[4];
        this.takeAddress = (TextView) bindings[5];
        this.sceneType = (TextView) bindings[6];
        this.takeParam = (TextView) bindings[7];
        // The layout's root must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag has done its work; the root is linked to this binding instead.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Scheduled after the flag is set, so the pass it triggers finds the binding dirty.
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
        // There are no variables, so any id is accepted and the value dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never requests a rebind.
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
    public static PhotoDetailMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoDetailMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true; DataBindingUtil returns the binding
        // made for the layout, cast to this type.
        return (PhotoDetailMainViewBinding) DataBindingUtil.inflate(inflater, R.layout.photo_detail_main_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoDetailMainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoDetailMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.photo_detail_main_view, null, false), bindingComponent);
    }

    @NonNull
    public static PhotoDetailMainViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoDetailMainViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag passes; the constructor nulls that tag, so
        // a second bind of the same view throws.
        if ("layout/photo_detail_main_view_0".equals(view.getTag())) {
            return new PhotoDetailMainViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

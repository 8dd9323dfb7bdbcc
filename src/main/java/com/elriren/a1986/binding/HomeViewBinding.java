/*
 * Binds an inflated home_view tree and exposes its eleven id'd views as fields. mapBindings looks
 * up each id in sViewsWithIds and puts the view in the slot given there; the constructor casts
 * every slot to its field's type, links the view to this binding and marks the binding dirty. With
 * no variables or expressions, mDirtyFlags is the only changing state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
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
import android.widget.TextView;

import com.elriren.a1986.binary.mvvm.ui.widget.animation.AnimationLayout;
import com.elriren.ti.R;

/**
 * Binding of the home_view layout, the camera's home buttons (the beauty and filter boxes and the
 * album, watermark, take-picture and laboratory buttons). It maps its views by id and declares no
 * variables.
 */
public class HomeViewBinding extends ViewDataBinding {

    /**
     * No included layouts, so every slot comes from the root or the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the ids take slots 1 and up, in layout order.
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot number that the constructor reads back by index, so a slot added
        // or changed here must match the casts below.
        sViewsWithIds.put(R.id.cb_beauty, 1);
        sViewsWithIds.put(R.id.tv_beauty, 2);
        // HomeView's click switch reads this box as R.id.cb_filte.
        sViewsWithIds.put(R.id.cb_filte, 3);
        sViewsWithIds.put(R.id.tv_filter, 4);
        sViewsWithIds.put(R.id.anim_left, 5);
        sViewsWithIds.put(R.id.iv_album, 6);
        sViewsWithIds.put(R.id.iv_poster, 7);
        sViewsWithIds.put(R.id.anim_center, 8);
        sViewsWithIds.put(R.id.iv_take_pic, 9);
        sViewsWithIds.put(R.id.anim_right, 10);
        sViewsWithIds.put(R.id.iv_experiment, 11);
    }

    /**
     * Every mapped field is set once in the constructor and is non-null only if its id is present
     * in home_view.
     */
    @NonNull
    public final CheckBox cbBeauty;
    @NonNull
    public final TextView tvBeauty;
    @NonNull
    public final CheckBox cbFilter;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final AnimationLayout leftAnimLayout;
    @NonNull
    public final ImageView ivAlbum;
    @NonNull
    public final ImageView ivPoster;
    @NonNull
    public final AnimationLayout centerAnimLayout;
    @NonNull
    public final ImageView ivTakePic;
    @NonNull
    public final AnimationLayout rightAnimLayout;
    @NonNull
    public final ImageView ivExperiment;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HomeViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Twelve slots, 0 for the root and 1 to 11 for the ids; each view is cast to its field's
        // type, so a type change in home_view must be mirrored in these casts.
        Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.cbBeauty = (CheckBox) bindings[1];
        this.tvBeauty = (TextView) bindings[2];
        // Slot 3 is filled from R.id.cb_filte, so this field's name differs from its id.
        this.cbFilter = (CheckBox) bindings[3];
        this.tvFilter = (TextView) bindings[4];
        this.leftAnimLayout = (AnimationLayout) bindings[5];
        this.ivAlbum = (ImageView) bindings[6];
        this.ivPoster = (ImageView) bindings[7];
        this.centerAnimLayout = (AnimationLayout) bindings[8];
        this.ivTakePic = (ImageView) bindings[9];
        this.rightAnimLayout = (AnimationLayout) bindings[10];
        this.ivExperiment = (ImageView) bindings[11];
        // The root takes slot 0 and must be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has done its work; the root is linked to this binding instead.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass through executeBindings, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are changed under this lock because requestRebind can run executeBindings
        // later, on another call path.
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
        // The layout declares no variables; any id is answered true and its value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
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
    public static HomeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app's default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates home_view and returns the binding for its root.
        return (HomeViewBinding) DataBindingUtil.inflate(inflater, R.layout.home_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root to bind.
        return bind(inflater.inflate(R.layout.home_view, null, false), bindingComponent);
    }

    @NonNull
    public static HomeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/home_view_0 is accepted; any other view throws a
        // RuntimeException showing its tag.
        if ("layout/home_view_0".equals(view.getTag())) {
            return new HomeViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

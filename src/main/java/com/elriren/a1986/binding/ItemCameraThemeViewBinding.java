/*
 * Wraps the camera-theme item layout so that one style mapping fills a round cover image and a
 * name label. The static inflate and bind methods build an instance on a view tree, and the
 * constructor collects the three views and marks everything dirty. setStyleMapping stores the
 * mapping, sets a dirty bit and asks for a rebind. executeBindings later clears the bits under the
 * lock, reads the name and cover from the mapping and pushes them to the views. mDirtyFlags is the
 * state shared between the setters and the binding pass, guarded by synchronizing on the instance.
 */
package com.elriren.a1986.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elriren.a1986.binary.mvvm.ui.binding.ImageBindingAdapter;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.ti.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemCameraThemeViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CircleImageView coverImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView styleName;
    @Nullable
    private GetMakeupStyleNames.StyleMapping mStyleMapping;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2 before any binding pass
     * can run.
     */
    private long mDirtyFlags = -1L;

    public ItemCameraThemeViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a three-slot array by binding index: 0 is the root container, 1 the
        // cover and 2 the label. Clearing each tag afterwards removes the binding markers from
        // those views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.coverImage = (CircleImageView) bindings[1];
        this.coverImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.styleName = (TextView) bindings[2];
        this.styleName.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll then schedules the first
        // pass, which hands null to both views unless a mapping is set before it runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing drops any pending bit 1, but 2 alone still passes the
            // 0x3 mask, so the next pass refreshes both views.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until executeBindings zeroes the flags.
            return mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        // Only id 3 is recognised. A value of the wrong type for it fails the cast with
        // ClassCastException, and any other id returns false.
        switch (variableId) {
            case 3:
                setStyleMapping((GetMakeupStyleNames.StyleMapping) variable);
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    public void setStyleMapping(@Nullable GetMakeupStyleNames.StyleMapping styleMapping) {
        // Example: right after construction the flags are 2. The OR below makes them 3, and the
        // next executeBindings reads 3, resets the flags to 0 and binds the new mapping's name and
        // cover.
        this.mStyleMapping = styleMapping;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of this binding hear that property 3 changed. requestRebind only schedules
        // executeBindings, so several setter calls before the pass runs are merged into one.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public GetMakeupStyleNames.StyleMapping getStyleMapping() {
        return mStyleMapping;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 local fields, so nothing is observed and field changes never
        // mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a setter that runs during
        // this pass sets a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetMakeupStyleNames.StyleMapping styleMapping = mStyleMapping;
        String styleMappingStyleName = null;
        Bitmap styleMappingCoverImgObj = null;
        // bit 0x1: styleMapping changed, bit 0x2: everything invalidated
        if (((dirtyFlags & 3) != 0) && (styleMapping != null)) {
            // read styleMapping.styleName
            styleMappingStyleName = styleMapping.getStyleName();
            // read styleMapping.coverImg
            styleMappingCoverImgObj = styleMapping.getCoverImg();
        }
        // Both views are written whenever either bit is set, even with a null mapping. In that
        // case both locals stay null, so the label and image receive null.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.lazyLoad(this.coverImage, styleMappingCoverImgObj);
            TextViewBindingAdapter.setText(this.styleName, styleMappingStyleName);
        }
    }

    /**
     * Overloads that take a parent go through DataBindingUtil.inflate with that parent and attach
     * flag. Those without a parent inflate with none and then pass through bind, so layout
     * parameters that depend on a parent are not applied.
     */
    @NonNull
    public static ItemCameraThemeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCameraThemeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCameraThemeViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_camera_theme_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCameraThemeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCameraThemeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_camera_theme_view, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCameraThemeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCameraThemeViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag set by the layout marks a view inflated from it. Any other view, including
        // one with a null tag, throws RuntimeException with the tag in the message.
        if ("layout/item_camera_theme_view_0".equals(view.getTag())) {
            return new ItemCameraThemeViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Pairs the activity_scene_other layout's title bar and RecyclerView with typed fields on a
 * binding object. The constructor has mapBindings walk the root LinearLayout into a three-slot
 * array and casts the slots by index. No layout variables exist, so the dirtyFlags word only
 * tracks whether a rebind is pending: invalidateAll sets it and executeBindings clears it, both
 * under the instance lock. All inflate overloads finish in DataBindingUtil.inflate or in bind, and
 * bind rejects views without this layout's tag.
 */
package com.example.smartalbums.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elriren.ti.R;

public class ActivitySceneOtherBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title_bar gets slot 1 and rv slot 2; the constructor reads them back by those same
        // indices.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.example.smartalbums.albums.widget.titlebar.TitleBar titleBar;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set at first, so the binding counts as dirty from the moment the object exists.
     */
    private long dirtyFlags = -1L;

    public ActivitySceneOtherBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root and two ids. The casts below trust this order: slot 2 must
        // hold a RecyclerView and slot 1 a TitleBar.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker from the root after mapping.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titleBar = (com.example.smartalbums.albums.widget.titlebar.TitleBar) bindings[1];
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // initiate view by binding all variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requests a rebind; the work runs in executeBindings rather than here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flags mean a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Neither the id nor the value has any effect, and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With only a default branch, no field change ever triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Both steps share one lock, so a flag set by invalidateAll is either seen here or
            // survives for the next run.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivitySceneOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySceneOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result is cast to this class, so the layout must resolve to this binding type.
        return (ActivitySceneOtherBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scene_other, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySceneOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySceneOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and then binds, so the tag check runs on this path as well.
        return bind(inflater.inflate(R.layout.activity_scene_other, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySceneOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySceneOtherBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag gives a message ending in "null" instead of a marker.
        if (!"layout/activity_scene_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySceneOtherBinding(bindingComponent, view);
    }
}

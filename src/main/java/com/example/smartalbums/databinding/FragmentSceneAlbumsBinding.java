/*
 * Exposes the RecyclerView of the fragment_scene_albums layout through a binding whose root is a
 * RelativeLayout. The constructor has mapBindings fill two slots, the root and the rv view, then
 * clears the root's tag, stores the binding on the root and requests a rebind. No variables exist,
 * so executeBindings only zeroes the dirtyFlags that invalidateAll set, with both steps under the
 * instance lock. The static inflate and bind methods all reach construction through
 * DataBindingUtil.inflate or through bind's tag check.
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
import android.widget.RelativeLayout;

import com.elriren.ti.R;

public class FragmentSceneAlbumsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv gets slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.rv, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Every bit is set at first, so the binding counts as pending before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public FragmentSceneAlbumsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 is the root plus one id. Slot 0 must be a RelativeLayout for the cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker that bind matched.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Records this binding on the root view.
        setRootTag(root);
        // initiate view by binding all variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules the rebind through the base class instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True until an executeBindings run has zeroed the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and the value, and still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every change reports false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The copy is not read afterwards, so each run just clears the pending state.
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentSceneAlbumsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSceneAlbumsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil's result is cast to this binding type.
        return (FragmentSceneAlbumsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_scene_albums, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSceneAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSceneAlbumsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then binds, which checks the tag.
        return bind(inflater.inflate(R.layout.fragment_scene_albums, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSceneAlbumsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSceneAlbumsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws before a binding is created.
        if (!"layout/fragment_scene_albums_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSceneAlbumsBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_scene_character layout, whose root is a LinearLayout with one mapped
 * RecyclerView, to a binding object. Construction maps the root and the rv view into a two-slot
 * array, casts them, marks the root with this binding and requests a first rebind. The layout
 * declares no variables, so a rebind only clears dirtyFlags. Callers use inflate or bind, and
 * every path checks that the root view carries this layout's tag.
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

public class ActivitySceneCharacterBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The one id gets slot 1, after the root in slot 0.
        sViewsWithIds.put(R.id.rv, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set until invalidateAll narrows it to bit 0 and executeBindings zeroes it.
     */
    private long dirtyFlags = -1L;

    public ActivitySceneCharacterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 is the root plus the single id. If no view has the rv id, recyclerView ends up
        // null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker that bind matched, so the root's tag is null once construction
        // ends.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Records this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // initiate view by binding all variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the instance lock, which executeBindings also takes before it reads and
            // clears the flags.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until an executeBindings run has zeroed the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, so a later executeBindings has no variable to apply.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local copy is not used after this block, so each run only resets the pending
            // state.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivitySceneCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; the other no-component overloads do the
        // same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySceneCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySceneCharacterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scene_character, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySceneCharacterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySceneCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_scene_character, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySceneCharacterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySceneCharacterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails for any view not inflated from this layout, including a view whose tag is null.
        if (!"layout/activity_scene_character_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySceneCharacterBinding(bindingComponent, view);
    }
}

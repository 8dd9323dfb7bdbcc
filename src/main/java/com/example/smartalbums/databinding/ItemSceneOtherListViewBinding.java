/*
 * Binds the item_scene_other_list_view layout, whose root view is itself the only bound view, an
 * ImageView. Both inflate paths end in the constructor, and bind only gets there after checking
 * the root's layout tag. With no ids to look up, the single array slot is the root. Lacking
 * variables and observed fields, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear dirtyFlags under the instance lock.
 */
package com.example.smartalbums.databinding;

public class ItemSceneOtherListViewBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIds = null;
    /**
     * All bits are set at -1, so a pass is pending from creation until executeBindings sets the
     * flag to 0.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageView;

    public ItemSceneOtherListViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Zero observable fields are declared, matching onFieldChange returning false for every
        // change.
        super(bindingComponent, root, 0);
        // An array of size 1 holds only the root, so the layout's root has to be an ImageView for
        // the cast below to succeed.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.imageView = (android.widget.ImageView) mapBindings[0];
        // Drops the tag that bind checked, before setRootTag stores this binding on the root.
        this.imageView.setTag(null);
        this.setRootTag(root);
        // Leaves the new binding with one pending pass.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherListViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherListViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot, 
        @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, attaching or not as asked, and returns
        // the binding for this layout.
        return (ItemSceneOtherListViewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.elriren.ti.R.layout.item_scene_other_list_view, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherListViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherListViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller adds the view, and its layout
        // parameters are not resolved here.
        return bind(inflater.inflate(com.elriren.ti.R.layout.item_scene_other_list_view, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherListViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherListViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws before construction, and the found tag appears
        // in the message.
        if (!"layout/item_scene_other_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSceneOtherListViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Only the flag write is locked; the rebind request happens after releasing the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, 
            @android.support.annotation.Nullable Object variable) {
            // Every id returns true and the value is discarded, as there are no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions, so only the dirty flags are cleared.
        long dataBindingDirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags in the same locked read means an invalidateAll racing with this
            // pass is either consumed or stays pending.
            dataBindingDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}

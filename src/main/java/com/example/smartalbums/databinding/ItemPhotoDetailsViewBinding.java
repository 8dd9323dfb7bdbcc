/*
 * Binds the item_photo_details_view layout to two fields: the RelativeLayout at its root and the
 * ImageView with id iv_pic. Both inflate paths and both bind overloads end in the constructor,
 * after bind has confirmed the root carries this layout's tag. The constructor maps the views by
 * index, tags the root with the binding and marks it dirty. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the instance lock, and since no variables exist, a pass
 * only resets that flag.
 */
package com.example.smartalbums.databinding;

public class ItemPhotoDetailsViewBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIds;
    /**
     * A value of -1 means every bit is dirty. The field stays nonzero until the first
     * executeBindings, so hasPendingBindings is true from construction onward.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageView;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    static {
        viewIds = new android.util.SparseIntArray();
        // Maps iv_pic to array slot 1, which is where the constructor reads imageView. The root
        // fills slot 0 without an entry here.
        viewIds.put(com.elriren.ti.R.id.iv_pic, 1);
    }

    public ItemPhotoDetailsViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The size 2 covers the root plus the single entry in viewIds. With includedLayouts null,
        // no nested layout is resolved.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.rootLayout = (android.widget.RelativeLayout) mapBindings[0];
        // Drops the layout tag that bind checked, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) mapBindings[1];
        this.setRootTag(root);
        // Leaves the binding with one pending pass, so the framework clears the flag on its next
        // rebind.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ItemPhotoDetailsViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemPhotoDetailsViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot, 
        @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Hands the parent and attach flag to DataBindingUtil, which inflates the layout and
        // returns the binding for it, cast here to this class.
        return (ItemPhotoDetailsViewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.elriren.ti.R.layout.item_photo_details_view, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemPhotoDetailsViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemPhotoDetailsViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attach set to false, the root is returned detached and its layout
        // parameters are not resolved against any container.
        return bind(inflater.inflate(com.elriren.ti.R.layout.item_photo_details_view, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemPhotoDetailsViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemPhotoDetailsViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails fast when the view was not inflated from this layout: a missing tag or another
        // layout's tag throws, and the message shows the tag found.
        if (!"layout/item_photo_details_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoDetailsViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // The request happens after the lock is released; only the write to dirtyFlags is guarded.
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
            // Accepts any id and ignores the value, as the layout has no variables to store.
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
            // Reading and zeroing the flags under one lock means an invalidateAll racing with this
            // pass is either consumed by it or leaves the flag set for the next pass.
            dataBindingDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}

/*
 * Binds the item_scene_view layout, a CardView root with one ImageView and one TextView. A view
 * reaches the constructor through inflation or through bind, which first checks the root's layout
 * tag. The constructor reads both children from the mapBindings array at the slots given in
 * viewIds. Because there are no variables or observed fields, a rebind only clears dirtyFlags,
 * which invalidateAll sets and hasPendingBindings reads under the instance lock.
 */
package com.example.smartalbums.databinding;

public class ItemSceneViewBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIds;
    /**
     * Starts at -1, all bits set, so a pass is pending from creation until executeBindings zeroes
     * it.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView cardView;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageView;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleText;

    static {
        viewIds = new android.util.SparseIntArray();
        // Maps iv to slot 1 and tv to slot 2, leaving 0 for the root; imageView and titleText read
        // exactly those slots.
        viewIds.put(com.elriren.ti.R.id.iv, 1);
        viewIds.put(com.elriren.ti.R.id.tv, 2);
    }

    public ItemSceneViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // No observable fields are registered, which fits onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Size 3 is the root plus the two mapped ids, and with includedLayouts null nothing nested
        // is resolved.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.cardView = (android.support.v7.widget.CardView) mapBindings[0];
        // Removes the tag that bind matched, before setRootTag records this binding on the root.
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) mapBindings[1];
        this.titleText = (android.widget.TextView) mapBindings[2];
        this.setRootTag(root);
        // Starts the binding with one pending pass.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ItemSceneViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot, 
        @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, attaching as asked, and returns the
        // binding for this layout.
        return (ItemSceneViewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.elriren.ti.R.layout.item_scene_view, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSceneViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attach set to false leaves the root detached, with its layout
        // parameters unresolved.
        return bind(inflater.inflate(com.elriren.ti.R.layout.item_scene_view, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSceneViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not carrying this layout's tag, including one with no tag, throws with the
        // found tag in the message.
        if (!"layout/item_scene_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSceneViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Only the flag write is inside the lock; the request follows once it is released.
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
            // Returns true for every id and stores nothing, since no variables exist.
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
            // Reading and zeroing under one lock lets a racing invalidateAll either be consumed by
            // this pass or remain pending for the next.
            dataBindingDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}

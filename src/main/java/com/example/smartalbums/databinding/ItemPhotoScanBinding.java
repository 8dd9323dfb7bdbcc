/*
 * Binds the item_photo_scan layout, a CardView root holding an image container, a progress bar and
 * two text views. A view reaches the constructor either by inflation or through bind, which first
 * checks the root's layout tag. The constructor maps each child to a field by the index given in
 * viewIds. Because the layout has no variables, rebinding does no view work: invalidateAll raises
 * dirtyFlags, hasPendingBindings tests it and executeBindings clears it, all under the instance
 * lock.
 */
package com.example.smartalbums.databinding;

public class ItemPhotoScanBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIds;
    /**
     * Starts at -1, so every bit is set and a pass is pending from construction. Each
     * executeBindings brings it back to 0.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView cardView;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout imageContainer;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView progressText;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;

    static {
        viewIds = new android.util.SparseIntArray();
        // Assigns array indexes 1 to 4 to the ids iv, pb, tv_progress and tv, while the root takes
        // 0. For example, tv gets index 4, which is why title reads mapBindings[4].
        viewIds.put(com.elriren.ti.R.id.iv, 1);
        viewIds.put(com.elriren.ti.R.id.pb, 2);
        viewIds.put(com.elriren.ti.R.id.tv_progress, 3);
        viewIds.put(com.elriren.ti.R.id.tv, 4);
    }

    public ItemPhotoScanBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Zero here means no observable fields are watched, which fits onFieldChange ignoring
        // every change.
        super(bindingComponent, root, 0);
        // The array size 5 is the root plus the four ids in viewIds. Each slot holds the view
        // found for that index, and no included layouts are resolved.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.cardView = (android.support.v7.widget.CardView) mapBindings[0];
        // Removes the layout tag that bind matched, before setRootTag records this binding on the
        // root.
        this.cardView.setTag(null);
        // The view with id iv is cast to RelativeLayout. A layout whose iv view has another type
        // fails this cast when the binding is built.
        this.imageContainer = (android.widget.RelativeLayout) mapBindings[1];
        this.progressBar = (android.widget.ProgressBar) mapBindings[2];
        this.title = (android.widget.TextView) mapBindings[4];
        // Fields are assigned in a different order from their indexes; only the index read for
        // each field matters.
        this.progressText = (android.widget.TextView) mapBindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ItemPhotoScanBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemPhotoScanBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot, 
        @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, honouring attachToRoot, and
        // returns the binding it creates for it.
        return (ItemPhotoScanBinding)android.databinding.DataBindingUtil.inflate(inflater, com.elriren.ti.R.layout.item_photo_scan, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemPhotoScanBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemPhotoScanBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and not attached, so its root layout parameters
        // are not resolved against any container before bind wraps it.
        return bind(inflater.inflate(com.elriren.ti.R.layout.item_photo_scan, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemPhotoScanBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemPhotoScanBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view whose tag differs from this layout's marker, including a null tag,
        // and names the tag found in the message.
        if (!"layout/item_photo_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoScanBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Only the flag write sits under the lock; the rebind is requested after releasing it.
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
            // Returns true for every id and keeps nothing, since the layout has no variables to
            // set.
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
            // Reading and clearing in the same locked block means a racing invalidateAll is either
            // absorbed by this pass or sets the flag again for the next one.
            dataBindingDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}

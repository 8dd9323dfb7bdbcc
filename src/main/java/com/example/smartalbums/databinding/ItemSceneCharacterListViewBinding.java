/*
 * Binds the item_scene_character_list_view layout, whose root view is itself the only bound view,
 * an ImageView. Inflation or bind delivers the root to the constructor, and bind first checks that
 * the root carries this layout's tag. No id map is needed: the single mapped slot is the root.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear dirtyFlags under
 * the instance lock, as there are no variables or observed fields.
 */
package com.example.smartalbums.databinding;

public class ItemSceneCharacterListViewBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIds = null;
    /**
     * At -1 every bit is set, so a pass counts as pending from the moment the object exists until
     * executeBindings zeroes the flag.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageView;

    public ItemSceneCharacterListViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // With a size of 1 and no ids, the array holds only the root. The cast below therefore
        // requires the layout's root to be an ImageView.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.imageView = (android.widget.ImageView) mapBindings[0];
        // Removes the layout tag that bind checked, so that setRootTag can store this binding on
        // the same view.
        this.imageView.setTag(null);
        this.setRootTag(root);
        // Starts the binding with one pending pass, which the next executeBindings clears.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterListViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterListViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot, 
        @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate under the given parent with the given attach flag and
        // return the binding for this layout.
        return (ItemSceneCharacterListViewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.elriren.ti.R.layout.item_scene_character_list_view, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterListViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterListViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, so the root's layout parameters are not
        // resolved; the caller attaches the ImageView.
        return bind(inflater.inflate(com.elriren.ti.R.layout.item_scene_character_list_view, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterListViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterListViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, a null one included, throws before a binding is built, and the message
        // carries the tag found.
        if (!"layout/item_scene_character_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSceneCharacterListViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // The rebind request is made after the lock is released; only the flag write is guarded.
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
            // Every id is accepted and its value dropped, since no variable exists to hold it.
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
            // Swapping the flags for 0 inside one lock means a concurrent invalidateAll is either
            // cleared by this pass or left pending for the next.
            dataBindingDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}

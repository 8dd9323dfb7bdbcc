/*
 * Binds the item_scene_character_view layout: a CardView root with two images, a name text and a
 * nested RecyclerView. Views arrive through inflate or bind, and bind first checks that the root's
 * tag belongs to this layout. The constructor reads each child from the array that mapBindings
 * fills, using the indexes set in viewIds. Since no variables or observed fields exist, a rebind
 * only clears dirtyFlags, which invalidateAll sets and hasPendingBindings reads under the instance
 * lock.
 */
package com.example.smartalbums.databinding;

public class ItemSceneCharacterViewBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIds;
    /**
     * Initialised to -1, with all bits set, so hasPendingBindings is true from creation until the
     * first executeBindings.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView cardView;
    @android.support.annotation.NonNull
    public final android.widget.ImageView firstImage;
    @android.support.annotation.NonNull
    public final android.widget.ImageView openImage;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.widget.TextView nameText;

    static {
        viewIds = new android.util.SparseIntArray();
        // Numbers the ids iv_frist, rv, tv_name and iv_open as slots 1 to 4, with the root at 0.
        // For example, iv_open is 4, so openImage reads mapBindings[4].
        viewIds.put(com.elriren.ti.R.id.iv_frist, 1);
        viewIds.put(com.elriren.ti.R.id.rv, 2);
        viewIds.put(com.elriren.ti.R.id.tv_name, 3);
        viewIds.put(com.elriren.ti.R.id.iv_open, 4);
    }

    public ItemSceneCharacterViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Passing 0 declares that no observable fields are tracked, consistent with onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // Size 5 is the root plus four mapped ids, and with includedLayouts null no nested layout
        // is resolved.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.cardView = (android.support.v7.widget.CardView) mapBindings[0];
        // Clears the tag that bind checked, then setRootTag stores this binding on the root.
        this.cardView.setTag(null);
        this.firstImage = (android.widget.ImageView) mapBindings[1];
        // The assignment order does not follow the slot numbers; each field depends only on the
        // index it reads.
        this.openImage = (android.widget.ImageView) mapBindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) mapBindings[2];
        this.nameText = (android.widget.TextView) mapBindings[3];
        this.setRootTag(root);
        // Leaves one pass pending, so the next executeBindings resets the flag to 0.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot, 
        @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach flag and returns this layout's
        // binding, which is cast to this class.
        return (ItemSceneCharacterViewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.elriren.ti.R.layout.item_scene_character_view, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, so the root's layout parameters stay
        // unresolved until the caller places the view.
        return bind(inflater.inflate(com.elriren.ti.R.layout.item_scene_character_view, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneCharacterViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws here with the found tag in the
        // message.
        if (!"layout/item_scene_character_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSceneCharacterViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // The request is made outside the lock; only the flag write needs it.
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
            // Reports success for any id and keeps nothing, as the layout has no variables.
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
            // Taking and zeroing the flags in one locked step lets a racing invalidateAll either
            // be consumed now or stay pending for the next pass.
            dataBindingDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}

/*
 * Binds the item_scene_other_view layout: a LinearLayout root holding date and city text views and
 * a nested RecyclerView. Inflation or bind delivers the root to the constructor, and bind first
 * checks the root's layout tag. The constructor takes each child from the mapBindings array at the
 * slot viewIds gives its id, and keeps the root in a private field. Without variables or observed
 * fields, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * dirtyFlags under the instance lock.
 */
package com.example.smartalbums.databinding;

public class ItemSceneOtherViewBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIds;
    /**
     * At -1 every bit is set, so the binding is pending from construction until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    public final android.widget.TextView cityText;
    @android.support.annotation.NonNull
    public final android.widget.TextView dateText;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    static {
        viewIds = new android.util.SparseIntArray();
        // Slots 1 to 3 go to tv_date, tv_city and rv, with 0 reserved for the root. For example,
        // tv_city is slot 2, read into cityText.
        viewIds.put(com.elriren.ti.R.id.tv_date, 1);
        viewIds.put(com.elriren.ti.R.id.tv_city, 2);
        viewIds.put(com.elriren.ti.R.id.rv, 3);
    }

    public ItemSceneOtherViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 says no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Size 4 covers the root plus three ids, and no included layouts are resolved because
        // includedLayouts is null.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.rootLayout = (android.widget.LinearLayout) mapBindings[0];
        // Clears the layout tag that bind checked, so setRootTag can put this binding on the root.
        this.rootLayout.setTag(null);
        // The fields are filled in reverse slot order; only the index each one reads matters.
        this.recyclerView = (android.support.v7.widget.RecyclerView) mapBindings[3];
        this.cityText = (android.widget.TextView) mapBindings[2];
        this.dateText = (android.widget.TextView) mapBindings[1];
        this.setRootTag(root);
        // Leaves one pending pass for the next executeBindings to clear.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherViewBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot, 
        @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach flag and returns this layout's
        // binding, which is cast here.
        return (ItemSceneOtherViewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.elriren.ti.R.layout.item_scene_other_view, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent, so its root layout parameters are not
        // resolved before bind wraps it.
        return bind(inflater.inflate(com.elriren.ti.R.layout.item_scene_other_view, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSceneOtherViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws on a null tag or another layout's tag, and shows the found tag in the message.
        if (!"layout/item_scene_other_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSceneOtherViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // The lock guards only the flag write; the rebind request follows it.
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
            // Any id is accepted and its value ignored, because the layout has no variables.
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
            // One locked read-and-reset means a concurrent invalidateAll is either absorbed here
            // or left pending for the next pass.
            dataBindingDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}

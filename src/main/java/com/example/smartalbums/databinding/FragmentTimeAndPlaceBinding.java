/*
 * Binds the fragment_time_and_place layout to Java fields. The static factories either inflate the
 * layout or take an existing view, and bind checks the root's layout tag before handing the root
 * to the constructor. The constructor walks the view tree once and picks out the root
 * RelativeLayout and the RecyclerView by index. The layout has no variables or observed fields, so
 * the dirty-flag methods only track whether a rebind is pending: invalidateAll sets the flag,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.example.smartalbums.databinding;

public class FragmentTimeAndPlaceBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIds;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 1. Any nonzero value means a rebind is owed.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    static {
        viewIds = new android.util.SparseIntArray();
        // Gives the view with id rv index 1 in the array that mapBindings returns; index 0 is
        // always the root. The casts in the constructor depend on this numbering.
        viewIds.put(com.elriren.ti.R.id.rv, 1);
    }

    public FragmentTimeAndPlaceBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The final 0 is the number of observable fields this binding watches, which fits
        // onFieldChange returning false for every change.
        super(bindingComponent, root, 0);
        // Collects views into an array of size 2, with the root at 0 and rv at 1 as set in
        // viewIds. No included layouts are resolved, because includedLayouts is null.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.rootLayout = (android.widget.RelativeLayout) mapBindings[0];
        // Clears the layout tag that bind checked, so that setRootTag can then store this binding
        // on the root for later lookup from the view.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) mapBindings[1];
        this.setRootTag(root);
        // Sets the flag and requests a rebind, so every new binding starts with one pending pass.
        this.invalidateAll();
    }

    @android.support.annotation.NonNull
    public static FragmentTimeAndPlaceBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTimeAndPlaceBinding inflate(
        @android.support.annotation.NonNull android.view.LayoutInflater inflater, 
        @android.support.annotation.Nullable android.view.ViewGroup root, 
        boolean attachToRoot, 
        @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach choice and returns
        // the binding registered for that layout. The cast expects that binding to be this class.
        return (FragmentTimeAndPlaceBinding)android.databinding.DataBindingUtil.inflate(inflater, com.elriren.ti.R.layout.fragment_time_and_place, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentTimeAndPlaceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTimeAndPlaceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against a container. The caller must add the view itself.
        return bind(inflater.inflate(com.elriren.ti.R.layout.fragment_time_and_place, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentTimeAndPlaceBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTimeAndPlaceBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag, since
        // equals on null returns false. For example, a root inflated from item_scene_view fails
        // here, and its tag appears in the message.
        if (!"layout/fragment_time_and_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTimeAndPlaceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Only the flag write sits inside the lock; the rebind request is made after the lock is
        // released.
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
            // Reports every variable id as handled and stores nothing, because there are no layout
            // variables to receive a value.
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
            // Reads and resets the flags in one locked step. A concurrent invalidateAll therefore
            // either lands before the reset and is consumed by this pass, or lands after it and
            // leaves the binding pending again.
            dataBindingDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}

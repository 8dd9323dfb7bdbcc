/*
 * Connects the views of the activity_albus layout to typed fields. A static table gives seven view
 * ids their slots, and the constructor lets mapBindings walk the root view into an eight-slot
 * array whose entries are cast into the fields. The layout carries no variables, so setVariable,
 * onFieldChange and executeBindings do no view work. The only shared state is dirtyFlags, which
 * invalidateAll sets and executeBindings clears under the instance lock. Instances come from the
 * inflate and bind factories, which all end in a check of the root view's layout tag.
 */
package com.example.smartalbums.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elriren.ti.R;

public class ActivityAlbusBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so the ids take slots 1 to 7, and each slot is the index
        // the constructor reads back; for example, title_bar goes to slot 1 and comes back as
        // bindings[1] into titleBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.ati, 4);
        sViewsWithIds.put(R.id.atv_1, 5);
        sViewsWithIds.put(R.id.atv_2, 6);
        sViewsWithIds.put(R.id.atv_3, 7);
    }

    @NonNull
    public final com.yinglan.alphatabs.AlphaTabsIndicator tabsIndicator;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    public final com.example.smartalbums.albums.widget.titlebar.TitleBar titleBar;
    @NonNull
    public final com.yinglan.alphatabs.AlphaTabView tab1;
    @NonNull
    public final com.yinglan.alphatabs.AlphaTabView tab2;
    @NonNull
    public final com.yinglan.alphatabs.AlphaTabView tab3;
    @NonNull
    public final LinearLayout bottomLayout;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work from construction until the
     * first executeBindings run.
     */
    private long dirtyFlags = -1L;

    public ActivityAlbusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the root plus the seven mapped ids. If no view in the tree has a listed id,
        // its array entry stays null, and so does the field cast from it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tabsIndicator = (com.yinglan.alphatabs.AlphaTabsIndicator) bindings[4];
        this.tab1 = (com.yinglan.alphatabs.AlphaTabView) bindings[5];
        this.tab2 = (com.yinglan.alphatabs.AlphaTabView) bindings[6];
        this.tab3 = (com.yinglan.alphatabs.AlphaTabView) bindings[7];
        this.bottomLayout = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Before this call the root's tag is the layout marker that bind checks; clearing it
        // leaves the tag empty after construction.
        this.rootLayout.setTag(null);
        this.titleBar = (com.example.smartalbums.albums.widget.titlebar.TitleBar) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // initiate view by binding all variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used. The lock keeps this write from interleaving with the
            // read-and-clear in executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, so both the initial -1 and the 0x1 from invalidateAll
            // report pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Copies and zeroes the flags in one locked step. The copy is not read afterwards, so a
        // run only ends the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityAlbusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlbusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAlbusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_albus, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAlbusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlbusBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the layout tag check still runs on
        // this path.
        return bind(inflater.inflate(R.layout.activity_albus, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAlbusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlbusBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag fails too, because equals on null is false; the message then ends in
        // "null".
        if (!"layout/activity_albus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlbusBinding(bindingComponent, view);
    }
}

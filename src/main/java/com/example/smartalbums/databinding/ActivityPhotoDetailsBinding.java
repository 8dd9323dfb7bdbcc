/*
 * Ties the activity_photo_details layout's nine mapped views, including a title bar, a
 * PhotoDetailMainView, a RecyclerView and a bottom strip of four tab views, to typed fields. The
 * constructor has mapBindings fill a ten-slot array from the root view and casts each slot into
 * its field. With no layout variables, the binding's only state is the dirtyFlags word:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, all under the
 * instance lock. The static inflate and bind methods are the entry points and share one tag check.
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

public class ActivityPhotoDetailsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids get slots 1 to 9 in listing order, and slot 0 is the root. For example, atv_4 takes
        // slot 9, which becomes tab4.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.pdm, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.ati, 5);
        sViewsWithIds.put(R.id.atv_1, 6);
        sViewsWithIds.put(R.id.atv_2, 7);
        sViewsWithIds.put(R.id.atv_3, 8);
        sViewsWithIds.put(R.id.atv_4, 9);
    }

    @NonNull
    public final com.yinglan.alphatabs.AlphaTabsIndicator tabsIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.example.smartalbums.albums.widget.titlebar.TitleBar titleBar;
    @NonNull
    public final com.yinglan.alphatabs.AlphaTabView tab1;
    @NonNull
    public final com.yinglan.alphatabs.AlphaTabView tab2;
    @NonNull
    public final com.yinglan.alphatabs.AlphaTabView tab3;
    @NonNull
    public final com.yinglan.alphatabs.AlphaTabView tab4;
    @NonNull
    public final LinearLayout bottomLayout;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final com.example.smartalbums.albums.widget.layout.PhotoDetailMainView photoDetailView;
    /**
     * All bits set at first, so hasPendingBindings is true even before invalidateAll runs in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public ActivityPhotoDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero tells the base class that no observable fields are tracked, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine ids in the table. A slot whose id has no matching view
        // stays null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tabsIndicator = (com.yinglan.alphatabs.AlphaTabsIndicator) bindings[5];
        this.tab1 = (com.yinglan.alphatabs.AlphaTabView) bindings[6];
        this.tab2 = (com.yinglan.alphatabs.AlphaTabView) bindings[7];
        this.tab3 = (com.yinglan.alphatabs.AlphaTabView) bindings[8];
        this.tab4 = (com.yinglan.alphatabs.AlphaTabView) bindings[9];
        this.bottomLayout = (android.widget.LinearLayout) bindings[4];
        // Slot 0 is always the root view passed in, here cast to a LinearLayout. A different root
        // type in the layout would fail this cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The pdm id was mapped to slot 2, so that view must be a PhotoDetailMainView or the cast
        // throws.
        this.photoDetailView = (com.example.smartalbums.albums.widget.layout.PhotoDetailMainView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.titleBar = (com.example.smartalbums.albums.widget.titlebar.TitleBar) bindings[1];
        setRootTag(root);
        // initiate view by binding all variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Only schedules a rebind through the base class; executeBindings is not called directly
        // from here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Neither the id nor the value is looked at or stored, and the call reports true for every
        // input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a default case exists, so every change reports false and none marks the binding
        // dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags together keeps a concurrent invalidateAll from being
            // lost between the two steps.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The object DataBindingUtil returns is cast, so it has to be this class for this layout,
        // or a ClassCastException follows.
        return (ActivityPhotoDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_photo_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_photo_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPhotoDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must exactly match the layout marker; a null or other tag throws before any
        // field is set.
        if (!"layout/activity_photo_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoDetailsBinding(bindingComponent, view);
    }
}

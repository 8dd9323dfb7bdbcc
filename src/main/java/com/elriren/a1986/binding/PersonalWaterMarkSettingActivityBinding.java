/*
 * Exposes the eight views of the personal watermark setting screen as typed fields: three lists,
 * two containers, a text view and a title bar under the root. No data is bound. The constructor
 * maps the tree into an eight-slot array, places slots 1 to 7 through sViewsWithIds, casts each
 * slot to its field, then sets the dirty flag and requests a rebind. bind() checks the root's
 * layout tag first, and the inflate overload taking a parent goes through DataBindingUtil.
 * mDirtyFlags is guarded by the instance lock.
 */
package com.elriren.a1986.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elriren.ti.R;

public class PersonalWaterMarkSettingActivityBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final RecyclerView customMarkRecycler;
    /**
     * Nonzero while a rebind is pending. It is set to -1 at construction, then 1, then 0 by
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView nicknameMarkRecycler;
    @NonNull
    public final RelativeLayout rootInputLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rootNiceLayout;
    @NonNull
    public final RecyclerView systemMarkRecycler;
    /**
     * Nullable, so it must be checked before use.
     */
    @Nullable
    public final View titleBar;
    
    static {
        // Covers slots 1 to 7. Slot 0, the root LinearLayout, is not in this table.
        sViewsWithIds = new SparseIntArray();
        PersonalWaterMarkSettingActivityBinding.sViewsWithIds.put(R.id.title_bar, 1);
        PersonalWaterMarkSettingActivityBinding.sViewsWithIds.put(R.id.system_mark, 2);
        PersonalWaterMarkSettingActivityBinding.sViewsWithIds.put(R.id.root_nice, 3);
        PersonalWaterMarkSettingActivityBinding.sViewsWithIds.put(R.id.nickname_mark, 4);
        PersonalWaterMarkSettingActivityBinding.sViewsWithIds.put(R.id.change, 5);
        PersonalWaterMarkSettingActivityBinding.sViewsWithIds.put(R.id.custom_mark, 6);
        PersonalWaterMarkSettingActivityBinding.sViewsWithIds.put(R.id.root_input, 7);
    }
    
    /**
     * The view must be the root of activity_personal_water_mark_setting. The 0 given to super
     * means no observables.
     */
    public PersonalWaterMarkSettingActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The 8 is the highest slot (7) plus one. Adding a mapped view means a new slot and a
        // larger count.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, PersonalWaterMarkSettingActivityBinding.sIncludes, PersonalWaterMarkSettingActivityBinding.sViewsWithIds);
        this.changeText = (TextView)bindings[5];
        this.customMarkRecycler = (RecyclerView)bindings[6];
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        this.nicknameMarkRecycler = (RecyclerView)bindings[4];
        this.rootInputLayout = (RelativeLayout)bindings[7];
        this.rootNiceLayout = (RelativeLayout)bindings[3];
        this.systemMarkRecycler = (RecyclerView)bindings[2];
        this.titleBar = (View)bindings[1];
        // The root's tag was set to null above. Since bind() checks that tag, calling bind() on
        // the same view again throws.
        this.setRootTag(view);
        // The -1 becomes 1, and a rebind is scheduled.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Every variable id is answered with true, and nothing is stored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields, so no field change leads to a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags reset to 0 under the lock. An invalidateAll on another thread either is
            // cleared here or leaves 1 pending for the next pass.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock, after the flag is set.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            // Any nonzero value means pending. The 1 set by invalidateAll gives true, and 0 gives
            // false.
            if (this.mDirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }
    
    @NonNull
    public static PersonalWaterMarkSettingActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true, the result is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PersonalWaterMarkSettingActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // viewGroup serves as the parent for layout params, and as the attach target when
        // attachToRoot is true.
        return (PersonalWaterMarkSettingActivityBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_personal_water_mark_setting, viewGroup, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static PersonalWaterMarkSettingActivityBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PersonalWaterMarkSettingActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout params from XML are not applied. The
        // tag check runs in bind.
        return bind(layoutInflater.inflate(R.layout.activity_personal_water_mark_setting, null, false), bindingComponent);
    }
    
    @NonNull
    public static PersonalWaterMarkSettingActivityBinding bind(@NonNull final View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PersonalWaterMarkSettingActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only an exact match passes. Any other tag, including null on a root already bound, falls
        // through to the throw, whose message shows that tag.
        if ("layout/activity_personal_water_mark_setting_0".equals(view.getTag())) {
            return new PersonalWaterMarkSettingActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

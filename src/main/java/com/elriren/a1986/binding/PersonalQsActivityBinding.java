/*
 * Holds typed references to the six views of the personal question layout: a title bar, a hint
 * area, a list, an input field and a close image under the root. It binds no data. The constructor
 * maps the tree into a six-slot array, places slots 1 to 5 by id through sViewsWithIds, casts each
 * slot and marks the binding dirty. bind() checks the root's layout tag before constructing, and
 * mDirtyFlags, guarded by the instance lock, is the only changing state.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elriren.ti.R;

public class PersonalQsActivityBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout bugHintLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final EditText contentEdit;
    /**
     * Pending flag with the values -1, 1 or 0, accessed inside synchronized (this) after
     * construction.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nullable, so code using the title bar must check it first.
     */
    @Nullable
    public final View titleBar;
    
    static {
        // Slots 1 to 5 are listed; slot 0 is the root and needs no id.
        sViewsWithIds = new SparseIntArray();
        PersonalQsActivityBinding.sViewsWithIds.put(R.id.title_bar, 1);
        PersonalQsActivityBinding.sViewsWithIds.put(R.id.bug_hint, 2);
        PersonalQsActivityBinding.sViewsWithIds.put(R.id.rv, 3);
        PersonalQsActivityBinding.sViewsWithIds.put(R.id.et_content, 4);
        PersonalQsActivityBinding.sViewsWithIds.put(R.id.iv_quxiao, 5);
    }
    
    /**
     * The view must be the root of activity_personal_qs. Zero observables are passed to super.
     */
    public PersonalQsActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // 6 slots: the root plus five id-mapped views. Adding a mapped view requires raising this
        // number.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, PersonalQsActivityBinding.sIncludes, PersonalQsActivityBinding.sViewsWithIds);
        this.bugHintLayout = (RelativeLayout)bindings[2];
        this.contentEdit = (EditText)bindings[4];
        this.closeImage = (ImageView)bindings[5];
        (this.rootLayout = (RelativeLayout)bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView)bindings[3];
        this.titleBar = (View)bindings[1];
        // The root's tag was cleared above. bind() compares that tag, so a second bind() on the
        // same view throws.
        this.setRootTag(view);
        // Replaces -1 with 1 and schedules a rebind.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Reports every variable id as set while keeping nothing.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false; there are no observed fields to react to.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The reset to 0 happens under the lock, so hasPendingBindings returns false
            // afterwards. Nothing is written to the views.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Only the flag assignment is synchronized; the rebind request follows outside it.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            // For example, a flag of 1 after construction gives true, and 0 after executeBindings
            // gives false.
            if (this.mDirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }
    
    @NonNull
    public static PersonalQsActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true, the result is added to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PersonalQsActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The parent viewGroup is used for the root's layout params and, if attachToRoot is true,
        // as the place the tree is added.
        return (PersonalQsActivityBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_personal_qs, viewGroup, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static PersonalQsActivityBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PersonalQsActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the XML layout params on the root are not applied. bind()
        // then validates the tag.
        return bind(layoutInflater.inflate(R.layout.activity_personal_qs, null, false), bindingComponent);
    }
    
    @NonNull
    public static PersonalQsActivityBinding bind(@NonNull final View view) {
        // Supplies the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PersonalQsActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this string, for example one inflated from top_view or
        // already bound, causes the RuntimeException below.
        if ("layout/activity_personal_qs_0".equals(view.getTag())) {
            return new PersonalQsActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

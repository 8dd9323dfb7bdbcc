/*
 * Binds the pop_hint layout: a LinearLayout root holding a hint TextView and two Buttons. The
 * static factories either inflate through DataBindingUtil, or inflate directly and then check the
 * root tag. Both routes reach the constructor, which maps the view tree once and casts the four
 * slots to fields. After construction, only the dirty flag changes, and it only records whether a
 * rebind is pending.
 */
package com.elriren.a1986.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elriren.ti.R;

public class PopHintBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Three ids, in slots 1 to 3, with the root in slot 0.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull public final Button button;
    @NonNull public final Button buttonCancel;
    @NonNull public final TextView hint;
    /**
     * Starts at -1 so that a fresh binding reports pending work through hasPendingBindings().
     */
    private long mDirtyFlags = -1;
    @NonNull private final LinearLayout rootLayout;
     static { viewsWithIds.put(R.id.hint, 1); viewsWithIds.put(R.id.button_cancel, 2); viewsWithIds.put(R.id.button, 3); }
     public PopHintBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4: the root in slot 0, then hint 1, button_cancel 2 and button 3. The fields are
        // assigned in a different order from the slots, so button reads slot 3 and buttonCancel
        // reads slot 2.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.button = ((Button) bindings[3]);
        this.buttonCancel = ((Button) bindings[2]);
        this.hint = ((TextView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the root's marker tag. Binding the same root again fails the check in bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty with a rebind scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Sets the flags to 1 under the lock, then calls requestRebind outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and discards any variable and reports true.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags atomically with respect to invalidateAll, leaving hasPendingBindings
        // false. No view is changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PopHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When given a non-null parent with attachToRoot true, inflation adds the root to that
        // parent, as LayoutInflater does. The binding is returned either way.
        return (PopHintBinding)DataBindingUtil.inflate(inflater, R.layout.pop_hint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, so the root's layout_* attributes are not applied, then checks the
        // tag.
        return bind(inflater.inflate(R.layout.pop_hint, null, false), bindingComponent);
    }
    @NonNull
    public static PopHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopHintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws RuntimeException, and the message includes the tag's
        // value.
        if (!"layout/pop_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopHintBinding(bindingComponent, view);
    }

}

/*
 * Wraps an inflated pop_modify_hint view in a data binding that exposes its text field and two
 * text buttons as fields. Every inflate overload ends in DataBindingUtil.inflate or in bind, and
 * bind builds the binding only for a view that still carries the layout's tag. The constructor
 * looks the views up through the slot table, moves the root's link from its tag to the binding and
 * marks the binding dirty. With no variables or expressions, executeBindings only clears that
 * mark, and every read or write of mDirtyFlags synchronizes on the binding itself.
 */
package com.example.smartalbums.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elriren.ti.R;

/**
 * Binding of the pop_modify_hint layout, the dialog that renames a person. It maps its views by id
 * and declares no variables.
 */
public class PopModifyHintBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves only the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the ids take slots 1 and up, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    @NonNull
    public final EditText input;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView confirm;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * lowers it to 1; executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    public PopModifyHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The 4 is the number of slots: the root plus the three ids above. A view added to
        // sViewsWithIds needs this count raised too, or its slot falls outside the array.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.input = (EditText) bindings[1];
        this.cancel = (TextView) bindings[2];
        this.confirm = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has done its work; the root is linked to this binding instead.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate; only the pending flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PopModifyHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopModifyHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopModifyHintBinding) DataBindingUtil.inflate(inflater, R.layout.pop_modify_hint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopModifyHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopModifyHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.pop_modify_hint, null, false), bindingComponent);
    }

    @NonNull
    public static PopModifyHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopModifyHintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so a second bind on the same root fails here, just as a
        // view from another layout does.
        if ("layout/pop_modify_hint_0".equals(view.getTag())) {
            return new PopModifyHintBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

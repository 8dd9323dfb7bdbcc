/*
 * Exposes the seven views of pop_custom_text as fields: the LinearLayout root, a PreviewTextView,
 * an EditText, a TextView and three WaterTextBottom views. inflate and bind both lead into the
 * constructor, which maps the view tree once into a seven-slot array and casts each slot to its
 * field. The class binds no expressions. Its dirty flag records only whether invalidateAll has run
 * since the last executeBindings, and the instance lock guards every access.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elriren.a1986.binary.mvvm.ui.widget.water.PreviewTextView;
import com.elriren.a1986.binary.mvvm.ui.widget.water.WaterTextBottom;
import com.elriren.ti.R;

public class PopCustomTextBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids take slots in the order listed: ptv 1, et_text 2, complete 3, then layout_1 to layout_3
     * as 4 to 6.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull public final TextView complete;
    @NonNull public final EditText etText;
    @NonNull public final WaterTextBottom layout1;
    @NonNull public final WaterTextBottom layout2;
    @NonNull public final WaterTextBottom layout3;
    /**
     * Starts at -1, which is all bits set, so hasPendingBindings() returns true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1;
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final PreviewTextView previewTextView;
     static { viewsWithIds.put(R.id.ptv, 1); viewsWithIds.put(R.id.et_text, 2); viewsWithIds.put(R.id.complete, 3); viewsWithIds.put(R.id.layout_1, 4); viewsWithIds.put(R.id.layout_2, 5); viewsWithIds.put(R.id.layout_3, 6); }
     public PopCustomTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six ids. The highest slot, 6, plus one gives the size.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.complete = ((TextView) bindings[3]);
        this.etText = ((EditText) bindings[2]);
        // layout1, layout2 and layout3 read slots 4, 5 and 6, matching layout_1, layout_2 and
        // layout_3. If the static map changes a slot number, the matching index here must change
        // with it, or a field gets the wrong view.
        this.layout1 = ((WaterTextBottom) bindings[4]);
        this.layout2 = ((WaterTextBottom) bindings[5]);
        this.layout3 = ((WaterTextBottom) bindings[6]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Drops the marker tag once the root is mapped. A repeated bind on this root will throw.
        this.rootLayout.setTag(null);
        this.previewTextView = ((PreviewTextView) bindings[1]);
        setRootTag(root);
        // Leaves the binding pending, so the first rebind pass runs executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending. For example, the 1 written by invalidateAll gives
        // true, and the 0 left by executeBindings gives false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id or value, and keeps neither.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always answers false.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside one synchronized block, so an invalidateAll on
            // another thread cannot land between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PopCustomTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopCustomTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopCustomTextBinding)DataBindingUtil.inflate(inflater, R.layout.pop_custom_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopCustomTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopCustomTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached, with null parent and attachToRoot false, and must then
        // carry the pop_custom_text marker.
        return bind(inflater.inflate(R.layout.pop_custom_text, null, false), bindingComponent);
    }
    @NonNull
    public static PopCustomTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopCustomTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this layout's marker, including a view with no
        // tag.
        if (!"layout/pop_custom_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopCustomTextBinding(bindingComponent, view);
    }

}

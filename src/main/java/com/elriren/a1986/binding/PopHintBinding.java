package com.elriren.a1986.binding;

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

/**
 * Binding for the pop_hint layout: a hint text and two buttons.
 */
public class PopHintBinding extends android.databinding.ac  {
    private static final b_2 includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull public final Button button;
    @NonNull public final Button buttonCancel;
    @NonNull public final TextView hint;
    /**
     * Starts at -1 so that a fresh binding reports pending work through g().
     */
    private long mDirtyFlags = -1;
    @NonNull private final LinearLayout rootLayout;
     static { viewsWithIds.put(R.id.hint, 1); viewsWithIds.put(R.id.button_cancel, 2); viewsWithIds.put(R.id.button, 3); }
     public PopHintBinding(android.databinding.j bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the highest slot (3) plus one. Keep it in step with viewsWithIds.
        Object[] bindings = a(bindingComponent, root, 4, includes, viewsWithIds);
        // The button and buttonCancel fields take slots 3 and 2. Swapping either id in
        // viewsWithIds swaps the fields.
        this.button = ((Button) bindings[3]);
        this.buttonCancel = ((Button) bindings[2]);
        this.hint = ((TextView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The tag is cleared after binding, once bind() has already validated it.
        this.rootLayout.setTag(null);
        a(root);
        f();
    }
    @Override
    public void f() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        j();
    }
    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean a(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PopHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.k.a());
    }
    @NonNull
    public static PopHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.j bindingComponent) {
        return (PopHintBinding)android.databinding.k.a(inflater, R.layout.pop_hint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.k.a());
    }
    @NonNull
    public static PopHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.j bindingComponent) {
        return bind(inflater.inflate(R.layout.pop_hint, null, false), bindingComponent);
    }
    @NonNull
    public static PopHintBinding bind(@NonNull View view) {
        return bind(view, android.databinding.k.a());
    }
    @NonNull
    public static PopHintBinding bind(@NonNull View view, @Nullable android.databinding.j bindingComponent) {
        // A null or different tag throws, so only views inflated from pop_hint reach the
        // constructor.
        if (!"layout/pop_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopHintBinding(bindingComponent, view);
    }

}

package com.elriren.a1986.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elriren.ti.R;

/**
 * Binding for the take_content_view layout: an item container with a text view and an image view.
 */
public class TakeContentViewBinding extends android.databinding.ac  {
    private static final b_2 includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull public final RelativeLayout itemView;
    @NonNull public final ImageView imageView;
    /**
     * Starts at -1 so a new binding reports pending work until the first e().
     */
    private long mDirtyFlags = -1;
    @NonNull private final RelativeLayout rootLayout;
    @NonNull public final TextView textView;
     static { viewsWithIds.put(R.id.item_view, 1); viewsWithIds.put(R.id.tv, 2); viewsWithIds.put(R.id.iv, 3); }
     public TakeContentViewBinding(android.databinding.j bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the highest slot (3) plus one. Keep it in step with viewsWithIds.
        Object[] bindings = a(bindingComponent, root, 4, includes, viewsWithIds);
        // The itemView field comes from slot 1, not slot 0. It is separate from the private
        // rootLayout.
        this.itemView = ((RelativeLayout) bindings[1]);
        this.imageView = ((ImageView) bindings[3]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // The root tag is cleared after binding. bind() checks the tag before this constructor
        // runs.
        this.rootLayout.setTag(null);
        this.textView = ((TextView) bindings[2]);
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
    public static TakeContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.k.a());
    }
    @NonNull
    public static TakeContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.j bindingComponent) {
        return (TakeContentViewBinding)android.databinding.k.a(inflater, R.layout.take_content_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TakeContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.k.a());
    }
    @NonNull
    public static TakeContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.j bindingComponent) {
        return bind(inflater.inflate(R.layout.take_content_view, null, false), bindingComponent);
    }
    @NonNull
    public static TakeContentViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.k.a());
    }
    @NonNull
    public static TakeContentViewBinding bind(@NonNull View view, @Nullable android.databinding.j bindingComponent) {
        // A null or foreign tag throws a RuntimeException rather than building a binding on the
        // wrong view tree.
        if (!"layout/take_content_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TakeContentViewBinding(bindingComponent, view);
    }

}

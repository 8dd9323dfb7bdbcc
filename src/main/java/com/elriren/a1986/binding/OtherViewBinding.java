package com.elriren.a1986.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elriren.a1986.binary.mvvm.ui.widget.layout.CustomViewPager;
import com.elriren.ti.R;

/**
 * Binding for the other_view layout, which holds only the root and a view pager.
 */
public class OtherViewBinding extends android.databinding.ac  {
    private static final b_2 includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so g() stays true until the first e() clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final CustomViewPager viewPager;
     static { viewsWithIds.put(R.id.vp, 1); }
     public OtherViewBinding(android.databinding.j bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 is the highest slot (1) plus one. Raise it with any new entry in
        // viewsWithIds.
        Object[] bindings = a(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // The root's tag is cleared after the bindings are collected. Only bind() inspects that
        // tag, and it does so before construction.
        this.rootLayout.setTag(null);
        this.viewPager = ((CustomViewPager) bindings[1]);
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
    public static OtherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.k.a());
    }
    @NonNull
    public static OtherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.j bindingComponent) {
        return (OtherViewBinding)android.databinding.k.a(inflater, R.layout.other_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OtherViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.k.a());
    }
    @NonNull
    public static OtherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.j bindingComponent) {
        return bind(inflater.inflate(R.layout.other_view, null, false), bindingComponent);
    }
    @NonNull
    public static OtherViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.k.a());
    }
    @NonNull
    public static OtherViewBinding bind(@NonNull View view, @Nullable android.databinding.j bindingComponent) {
        // Any other tag, including null, throws before the constructor can cast views from a
        // different layout.
        if (!"layout/other_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OtherViewBinding(bindingComponent, view);
    }

}

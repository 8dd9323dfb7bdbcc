/*
 * Binds the views of the main_view layout to typed public fields. Callers get an instance through
 * inflate or bind, and both paths end in the constructor. The constructor lets mapBindings gather
 * the root and five id-mapped views into a six-slot array, then casts each slot to its field. The
 * class has no binding expressions, variables or observed fields. Its only shared mutable state is
 * the dirty flag: invalidateAll raises it, executeBindings clears it, and hasPendingBindings reads
 * it, always under the instance lock.
 */
package com.elriren.a1986.binding;

import android.opengl.GLSurfaceView;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elriren.a1986.binary.mvvm.ui.widget.emptyview.CameraEmptyView;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.CaptureView;
import com.elriren.ti.R;

public class MainViewBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
     * root, so the ids use slots 1 to 5.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull public final CaptureView captureView;
    @NonNull public final CameraEmptyView cameraEmptyView;
    @NonNull public final ImageView focusAnimView;
    /**
     * Starts with every bit set (-1), so hasPendingBindings() reports pending work until executeBindings() clears the field.
     */
    private long mDirtyFlags = -1;
    @NonNull private final RelativeLayout rootLayout;
    @NonNull public final RelativeLayout showCameraView;
    @NonNull public final GLSurfaceView surfaceView;
     static { viewsWithIds.put(R.id.show_camera_view, 1); viewsWithIds.put(R.id.surfaceView, 2); viewsWithIds.put(R.id.empty_view, 3); viewsWithIds.put(R.id.capture, 4); viewsWithIds.put(R.id.iv_focus_anim_view, 5); }
     /**
      * Runs once per inflated view. The array size of 6 holds the root plus the five mapped ids.
      * For example, R.id.capture maps to 4, so bindings[4] is cast to CaptureView; if the view
      * under that id has another type, the cast throws ClassCastException.
      */
     public MainViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.captureView = ((CaptureView) bindings[4]);
        this.cameraEmptyView = ((CameraEmptyView) bindings[3]);
        this.focusAnimView = ((ImageView) bindings[5]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clears the root's layout marker tag after mapping. Because bind checks that tag, calling
        // bind again on this same root throws instead of building a second binding.
        this.rootLayout.setTag(null);
        this.showCameraView = ((RelativeLayout) bindings[1]);
        this.surfaceView = ((GLSurfaceView) bindings[2]);
        setRootTag(root);
        // Leaves a fresh binding marked dirty with a rebind requested, so it starts with pending
        // work.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static MainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves R.layout.main_view to this class and runs the constructor.
        // attachToRoot behaves as it does for LayoutInflater.
        return (MainViewBinding)DataBindingUtil.inflate(inflater, R.layout.main_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* parameters are not applied. The result
        // then has to pass the tag check in bind.
        return bind(inflater.inflate(R.layout.main_view, null, false), bindingComponent);
    }
    @NonNull
    public static MainViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException. An
        // untagged view fails the check, and the message ends in "null".
        if (!"layout/main_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainViewBinding(bindingComponent, view);
    }

}

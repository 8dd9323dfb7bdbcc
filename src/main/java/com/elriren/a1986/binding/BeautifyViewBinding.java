/*
 * Binds the views of the activity_beautify_view layout to typed fields. A static table gives seven
 * view ids the slots 1 to 7, the constructor has mapBindings fill an eight-slot array and casts
 * each slot into its field, and every static inflate and bind method ends in that constructor. The
 * layout has no binding variables, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings writes nothing to the views.
 */
package com.elriren.a1986.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elriren.a1986.binary.mvvm.ui.widget.animation.AnimationLayout;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.bottom.BottomView;
import com.elriren.ti.R;

public class BeautifyViewBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The slot numbers index the array built in the constructor. Slot 0 is kept for the root
        // layout, which is why seven ids need eight entries.
        viewIdMap.put(R.id.photo, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.sure, 3);
        viewIdMap.put(R.id.anim_beauty, 4);
        viewIdMap.put(R.id.show, 5);
        viewIdMap.put(R.id.addwater, 6);
        viewIdMap.put(R.id.bottom, 7);
    }
    // views
    @NonNull
    public final RelativeLayout addWaterPanel;
    @NonNull
    public final AnimationLayout animBeautyLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final BottomView bottomView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final GLSurfaceView photoView;
    @NonNull
    public final ImageView showImage;
    @NonNull
    public final ImageView sureButton;

    @Override
    protected void executeBindings() {
        // Reads and clears the pending flags as one step under the lock. The layout has no
        // variables, so the value read is not used to update any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit before asking for a rebind, so hasPendingBindings reports
                // true until executeBindings clears the flags.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notification ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Every bit starts set. The constructor's invalidateAll then narrows it to 0x1, and
     * executeBindings later resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public BeautifyViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.addWaterPanel = (RelativeLayout) bindings[6];
        this.animBeautyLayout = (AnimationLayout) bindings[4];
        this.backButton = (ImageView) bindings[2];
        this.bottomView = (BottomView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root; setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.photoView = (GLSurfaceView) bindings[1];
        this.showImage = (ImageView) bindings[5];
        this.sureButton = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Reports every variable id as handled and ignores the value.
     */
    @Override
    public boolean setVariable(int fieldId, @Nullable Object variable) {
        return true;
    }
    @NonNull
    public static BeautifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BeautifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets the framework build this binding for the layout,
        // with the parent supplying layout parameters.
        return (BeautifyViewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_beautify_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BeautifyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BeautifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated unattached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_beautify_view, null, false), bindingComponent);
    }
    @NonNull
    public static BeautifyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BeautifyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout fails here, and the
        // message shows the tag it actually has.
        if (!"layout/activity_beautify_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BeautifyViewBinding(bindingComponent, view);
    }
}

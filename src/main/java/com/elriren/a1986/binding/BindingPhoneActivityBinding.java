/*
 * Holds the views of the phone-binding screen layout as typed fields, and binds no data. The
 * constructor maps the layout tree into a ten-slot array, using sViewsWithIds to place views by
 * id. It casts each slot to its field, then marks the binding dirty. bind() checks the root view's
 * layout tag before calling the constructor; the inflate overload that takes a parent hands off to
 * DataBindingUtil instead. The only mutable state is mDirtyFlags, read and written under the
 * instance lock.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elriren.ti.R;

public class BindingPhoneActivityBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView getCodeText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View lineView;
    /**
     * Nonzero means a rebind is pending. In this class it only takes the values -1, 1 and 0, and
     * every access after construction is inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button submitButton;
    /**
     * Marked nullable, as is toastBar below, so callers should check it before use.
     */
    @Nullable
    public final View titleBar;
    @Nullable
    public final View toastBar;
    @NonNull
    public final EditText verificationCodeEdit;
    
    static {
        // Fills slots 2 to 9. Slot 0 (the root) and slot 1 (the content layout) are not listed
        // here but are still read by the constructor.
        sViewsWithIds = new SparseIntArray();
        BindingPhoneActivityBinding.sViewsWithIds.put(R.id.title_bar, 2);
        BindingPhoneActivityBinding.sViewsWithIds.put(R.id.toast_bar, 3);
        BindingPhoneActivityBinding.sViewsWithIds.put(R.id.iv_logo, 4);
        BindingPhoneActivityBinding.sViewsWithIds.put(R.id.et_phone, 5);
        BindingPhoneActivityBinding.sViewsWithIds.put(R.id.et_verification_code, 6);
        BindingPhoneActivityBinding.sViewsWithIds.put(R.id.tv_get_code, 7);
        BindingPhoneActivityBinding.sViewsWithIds.put(R.id.line, 8);
        BindingPhoneActivityBinding.sViewsWithIds.put(R.id.bt_submit, 9);
    }
    
    /**
     * The view must be the root of activity_binding_phone. The 0 passed to super means no
     * observable fields are tracked.
     */
    public BindingPhoneActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The 10 is the array size, one more than the highest slot (9). A new view with an id
        // needs a new slot, and this count must grow with it.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, BindingPhoneActivityBinding.sIncludes, BindingPhoneActivityBinding.sViewsWithIds);
        this.submitButton = (Button)bindings[9];
        this.phoneEdit = (EditText)bindings[5];
        this.verificationCodeEdit = (EditText)bindings[6];
        this.logoImage = (ImageView)bindings[4];
        this.lineView = (View)bindings[8];
        (this.rootLayout = (RelativeLayout)bindings[0]).setTag(null);
        (this.contentLayout = (RelativeLayout)bindings[1]).setTag(null);
        // The root (slot 0) and content layout (slot 1) just had their tags set to null. The
        // root's tag is what bind() checks, so calling bind() again on this same view finds null
        // and throws.
        this.titleBar = (View)bindings[2];
        this.toastBar = (View)bindings[3];
        this.getCodeText = (TextView)bindings[7];
        this.setRootTag(view);
        // Replaces the -1 set above with 1 and schedules a rebind. hasPendingBindings stays true
        // until executeBindings resets the flags.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Stores nothing and returns true for every variable id.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false, so no field change ever triggers a rebind. This matches the zero
        // observables given to super.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock. An invalidateAll on another thread therefore
            // lands either before this reset and is cleared, or after it and stays pending for the
            // next pass.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flag write is locked; requestRebind runs after the lock is released.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            // Any nonzero value counts. Both -1 and 1 give true, and only the 0 left by
            // executeBindings gives false.
            if (this.mDirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }
    
    @NonNull
    public static BindingPhoneActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true, the result is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static BindingPhoneActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The layout id selects what DataBindingUtil inflates, and viewGroup supplies the parent
        // for the root's layout params.
        return (BindingPhoneActivityBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_binding_phone, viewGroup, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static BindingPhoneActivityBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static BindingPhoneActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root element's layout params are not
        // applied. The result then goes through bind's tag check.
        return bind(layoutInflater.inflate(R.layout.activity_binding_phone, null, false), bindingComponent);
    }
    
    @NonNull
    public static BindingPhoneActivityBinding bind(@NonNull final View view) {
        // Falls back to the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static BindingPhoneActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // This is an exact string match. A root inflated from a different layout, or one whose tag
        // was already cleared by an earlier binding, fails the check and lands in the throw, and
        // the message shows the tag that was found.
        if ("layout/activity_binding_phone_0".equals(view.getTag())) {
            return new BindingPhoneActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

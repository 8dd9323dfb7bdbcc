/*
 * Exposes the four child views of the bottom_view layout as typed fields: two animation layouts, a
 * home view and an other view, all under a private RelativeLayout root. Construction runs through
 * bind or DataBindingUtil.inflate into the constructor. The constructor fills a five-slot array
 * with mapBindings and assigns each field from a fixed slot. No data is bound; a single dirty word
 * records whether a rebind is pending, set by invalidateAll and cleared by executeBindings.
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
import android.widget.RelativeLayout;

import com.elriren.a1986.binary.mvvm.ui.widget.animation.AnimationLayout;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.bottom.HomeView;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.bottom.OtherView;
import com.elriren.ti.R;

public class BottomViewBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Slot numbers follow the order of the puts, not the order of the fields: anim_other is 1,
	 * while anim_home is 3.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final AnimationLayout homeAnimLayout;
	@NonNull
	public final AnimationLayout otherAnimLayout;
	@NonNull
	public final HomeView homeView;
	@NonNull
	public final OtherView otherView;
	/**
	 * Kept private; callers reach the root through the base class's getRoot.
	 */
	@NonNull
	private final RelativeLayout rootLayout;
	/**
	 * -1 marks every bit dirty until the first invalidateAll narrows it to 1.
	 */
	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.anim_other, 1);
		sViewsWithIds.put(R.id.other, 2);
		sViewsWithIds.put(R.id.anim_home, 3);
		sViewsWithIds.put(R.id.home, 4);
	}

	public BottomViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Five slots hold the root at 0 and the four mapped ids at 1 to 4; for example R.id.home
		// lands in bindings[4] and becomes homeView.
		Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		homeAnimLayout = (AnimationLayout) bindings[3];
		otherAnimLayout = (AnimationLayout) bindings[1];
		homeView = (HomeView) bindings[4];
		rootLayout = (RelativeLayout) bindings[0];
		// Removes the layout marker tag from the root once mapping is done.
		rootLayout.setTag(null);
		otherView = (OtherView) bindings[2];
		// Attaches this binding to the root view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Setting the flag under the lock before requestRebind means the scheduled executeBindings
		// finds pending work.
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			boolean pending;
			// Any non-zero value counts as pending, so both the initial -1 and the 1 set by
			// invalidateAll return true.
			if (dirtyFlags != 0L) {
				pending = true;
			} else {
				pending = false;
			}

			return pending;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed here, as the 0 passed to the superclass constructor states.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any variable id and ignores the value, since there are no variable fields to
		// store it in.
		return true;
	}

	// The layout has no bound expressions; only the dirty flags are cleared.
	@Override
	protected void executeBindings() {
		synchronized (this) {
			long flags = dirtyFlags;
			dirtyFlags = 0L;
		}
	}

	@NonNull
	public static BottomViewBinding inflate(@NonNull LayoutInflater inflater,
	                                        @Nullable ViewGroup root,
	                                        boolean attachToRoot) {
		// Fills in DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BottomViewBinding inflate(@NonNull LayoutInflater inflater,
	                                        @Nullable ViewGroup root,
	                                        boolean attachToRoot,
	                                        @Nullable DataBindingComponent bindingComponent) {
		// The parent and attachToRoot go straight to DataBindingUtil, which inflates bottom_view
		// and returns its binding, cast to this class.
		return (BottomViewBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_view, root,
		                               attachToRoot, bindingComponent);
	}

	@NonNull
	public static BottomViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BottomViewBinding inflate(@NonNull LayoutInflater inflater,
	                                        @Nullable DataBindingComponent bindingComponent) {
		// Inflates detached from any parent, then runs the tag check in bind.
		return bind(inflater.inflate(R.layout.bottom_view, null, false),
		            bindingComponent);
	}

	@NonNull
	public static BottomViewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BottomViewBinding bind(@NonNull View view,
	                                     @Nullable DataBindingComponent bindingComponent) {
		// Because the string literal is the receiver, a null tag fails the check and throws
		// RuntimeException rather than NullPointerException.
		if (!"layout/bottom_view_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new BottomViewBinding(bindingComponent, view);
		}
	}
}

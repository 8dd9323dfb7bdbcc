/*
 * Wraps an inflated fragment_beauty layout and exposes its seven views as typed fields, so callers
 * reach them without lookups. Every static inflate and bind factory ends in the constructor. The
 * constructor asks mapBindings to fill a seven-slot array from the view tree and copies each slot
 * into a field. The layout has no variables or observed fields, so the only state is the dirty
 * flag word. invalidateAll sets it, hasPendingBindings reports whether it is non-zero, and
 * executeBindings clears it.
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
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elriren.a1986.binary.mvvm.ui.widget.layout.CustomRelativeLayout;
import com.elriren.a1986.binary.mvvm.ui.widget.layout.CustomViewPager;
import com.elriren.ti.R;

public class BeautyFragmentBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Maps each child view id to its slot in the array that mapBindings returns; slot 0 holds the
	 * root, so the ids start at 1.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final TextView allCleanText;
	@NonNull
	public final LinearLayout layoutMain;
	@NonNull
	public final CustomRelativeLayout layoutSb;
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final SeekBar seekBar;
	@NonNull
	public final SlidingTabLayout tabLayout;
	@NonNull
	public final CustomViewPager viewPager;
	/**
	 * Starts at -1, with all bits set, so a new binding reports pending work even before the
	 * constructor's invalidateAll writes 1.
	 */
	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_sb, 1);
		sViewsWithIds.put(R.id.sb, 2);
		sViewsWithIds.put(R.id.layout_main, 3);
		sViewsWithIds.put(R.id.all_clean, 4);
		sViewsWithIds.put(R.id.tab, 5);
		sViewsWithIds.put(R.id.vp, 6);
	}

	public BeautyFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The size 7 covers the root plus the six ids above; for example R.id.all_clean maps to 4,
		// so bindings[4] becomes allCleanText.
		Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		allCleanText = (TextView) bindings[4];
		layoutMain = (LinearLayout) bindings[3];
		layoutSb = (CustomRelativeLayout) bindings[1];
		rootLayout = (LinearLayout) bindings[0];
		// Clears the layout tag that bind checked, since the mapping has already used it.
		rootLayout.setTag(null);
		seekBar = (SeekBar) bindings[2];
		tabLayout = (SlidingTabLayout) bindings[5];
		viewPager = (CustomViewPager) bindings[6];
		// Stores this binding on the root view so the library can find it again from the view.
		setRootTag(root);
		// Marks the binding dirty and schedules executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// dirtyFlags is only read or written while holding this object's lock, here and in
		// hasPendingBindings and executeBindings.
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Example: right after construction dirtyFlags is 1, so this returns true; after
		// executeBindings it is 0 and this returns false until invalidateAll runs again.
		synchronized (this) {
			boolean pending;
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
		// The constructor registered 0 observed fields, so no field change is relevant and false
		// is returned.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// There are no variable fields, so the value is dropped and true is returned for any id.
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
	public static BeautyFragmentBinding inflate(@NonNull LayoutInflater inflater,
	                                            @Nullable ViewGroup root,
	                                            boolean attachToRoot) {
		// Delegates to the four-argument form with DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BeautyFragmentBinding inflate(@NonNull LayoutInflater inflater,
	                                            @Nullable ViewGroup root,
	                                            boolean attachToRoot,
	                                            @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates fragment_beauty under root and returns the binding it creates,
		// which is cast to this class.
		return (BeautyFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_beauty, root,
		                                   attachToRoot, bindingComponent);
	}

	@NonNull
	public static BeautyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BeautyFragmentBinding inflate(@NonNull LayoutInflater inflater,
	                                            @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and unattached, so the root's layout_ attributes are not turned
		// into layout params; the view is then checked and wrapped by bind.
		return bind(inflater.inflate(R.layout.fragment_beauty, null, false),
		            bindingComponent);
	}

	@NonNull
	public static BeautyFragmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BeautyFragmentBinding bind(@NonNull View view,
	                                         @Nullable DataBindingComponent bindingComponent) {
		// Accepts only a view whose tag is this layout's marker string; any other tag, including
		// null, throws with the actual tag in the message.
		if (!"layout/fragment_beauty_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new BeautyFragmentBinding(bindingComponent, view);
		}
	}
}

/*
 * The panel under the home row: a ViewPager holding a FilterFragment on page 0 and a
 * BeautyFragment on page 1, both made in the constructor. switchFilter turns the pager from
 * outside, while setViewPager reports swipes back to a HomeView. Listener, layout and intensity
 * calls are handed to the matching fragments; the last two are posted to the container so they run
 * later on the UI thread.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview.bottom;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.example.smartalbums.app.base.TabPagerAdapter;
import com.elriren.a1986.binary.mvvm.ui.fragment.BeautyFragment;
import com.elriren.a1986.binary.mvvm.ui.fragment.FilterFragment;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.BottomListener;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.OtherLayoutMonitor;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.initProgressMonitor;
import com.elriren.a1986.binding.OtherViewBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class OtherView extends RelativeLayout implements OtherLayoutMonitor,initProgressMonitor{

	private TabPagerAdapter pagerAdapter;

	private ArrayList<Fragment> fragmentList = new ArrayList<>();

	private OtherViewBinding binding;

	private FragmentActivity activity;
	
	public OtherView(Context context) {
		this(context,null);
	}

	public OtherView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OtherView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		binding = OtherViewBinding.inflate(((Activity)context).getLayoutInflater(),this,true);
		// The context must be a FragmentActivity, because the adapter uses its support fragment
		// manager.
		activity = (FragmentActivity) context;
		setListeners();
		init();
		if (isInEditMode()) {
			return;
		}
	}

	private void init() {
		fragmentList.add(new FilterFragment());
		fragmentList.add(new BeautyFragment());
		pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager(),
				null,fragmentList);
		binding.viewPager.setAdapter(pagerAdapter);
		// With two pages the limit is 1, so the page not shown is kept rather than rebuilt.
		binding.viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
	}

	public void switchFilter(Boolean filter) {
		// Any exception from the reflective write is printed and ignored, so setCurrentItem below
		// still turns the page; true picks page 0.
		try {
			Field field = binding.viewPager.getClass().getField("mCurItem");
			field.setAccessible(true);
			field.setInt(binding.viewPager, filter ? 0 : 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		pagerAdapter.notifyDataSetChanged();
		binding.viewPager.setCurrentItem(filter ? 0 : 1);
	}
	
	private void setListeners() {
		
	}

	public void setViewPager(final HomeView home) {
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Page 0 maps to filter; HomeView.switchFilter sets its boxes quietly, so this
				// does not start another page change.
				home.switchFilter(position==0?true:false);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void otherLayout() {
		binding.container.post(new Runnable() {
			@Override
			public void run() {
				// Type checks send each call only to the fragments that have it;
				// setSkinAndFaceAndEyeIntensity reaches only BeautyFragment.
				for (Fragment fragment:fragmentList){
					if (fragment instanceof FilterFragment){
						((FilterFragment) fragment).otherLayout();
					}else if (fragment instanceof BeautyFragment){
						((BeautyFragment) fragment).otherLayout();
					}
				}
			}
		});
	}

	public void setOnBottomListener(BottomListener listener) {
		// Runs at once on the fragment objects made in the constructor, not posted like the other
		// calls.
		for (Fragment fragment:fragmentList){
			if (fragment instanceof FilterFragment){
				((FilterFragment) fragment).setOnBottomListener(listener);
			}else if (fragment instanceof BeautyFragment){
				((BeautyFragment) fragment).setOnBottomListener(listener);
			}
		}
	}

	@Override
	public void setSkinAndFaceAndEyeIntensity(final float skinIntensity, final float faceIntensity, final float eyeIntensity) {
		binding.container.post(new Runnable() {
			@Override
			public void run() {
				for (Fragment fragment:fragmentList){
					if (fragment instanceof BeautyFragment){
						((BeautyFragment) fragment).setSkinAndFaceAndEyeIntensity(skinIntensity,faceIntensity,eyeIntensity);
					}
				}
			}
		});
	}
}

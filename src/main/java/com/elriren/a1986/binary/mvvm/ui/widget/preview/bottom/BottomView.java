/*
 * Holds the preview's bottom bar: a home row (HomeView) and a second panel (OtherView), swapped by
 * two animation layouts. Child events reach the private Listener. It starts the swap when the home
 * row is showing, turns OtherView to the chosen tab, and passes every event on to the outer
 * BottomListener if one is set. Animation callbacks keep two flags: isTouch blocks touches during
 * a swap, and visibility records whether the home row is showing. The back key uses visibility
 * either to return from the panel or, on the home row, to exit after two presses.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview.bottom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.example.smartalbums.app.utils.ActivityStack;
import com.umeng.analytics.MobclickAgent;
import com.elriren.a1986.app.util.ChannelHelper;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.a1986.binary.mvvm.ui.widget.animation.AnimationLayout;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.BottomListener;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.OtherLayoutMonitor;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.initProgressMonitor;
import com.elriren.a1986.binding.BottomViewBinding;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;

public class BottomView extends RelativeLayout implements OtherLayoutMonitor,initProgressMonitor{
	private BottomListener bottomListener;

	private Context context;

	private BottomViewBinding binding;

	private Listener listener;

	/**
	 * False while a swap animation runs; dispatchTouchEvent then swallows input.
	 */
	private boolean isTouch = true;

	/**
	 * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
	 * always shows it.
	 */
	private long firstTime = 0;

	private boolean visibility = true;

	/**
	 * Last tab picked from the home row, -1 before any pick; the animation callbacks use it to
	 * colour the labels.
	 */
	private int state = -1;

	public BottomView(Context context) {
		this(context,null);
	}

	public BottomView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context=context;
		// Inflating needs an Activity context; the Listener is built before setListeners so the
		// children receive a non-null listener.
		binding= BottomViewBinding.inflate(((Activity)context).getLayoutInflater(),this,true);
		listener = new Listener();
		setListeners();
		init();
		if (isInEditMode()) {
			return;
		}
	}

	private void init() {
		// Ties the pager to the home row, so swiping pages re-selects the matching checkbox there.
		binding.otherView.setViewPager(binding.homeView);
	}

	private void setListeners() {
		binding.homeView.setOnBottomListener(listener);
		binding.otherView.setOnBottomListener(listener);
		// The in-callbacks mark the home row returning: labels are hidden at start and visibility
		// is true at end. The out-callbacks mark it leaving: labels are shown with the saved state
		// at end. Touch is off between each start and end.
		binding.homeAnimLayout.setOnAnimatorStatusManagerListener(new AnimationLayout.AnimatorStatusManagerListener() {
			@Override
			public void inStart() {
				isTouch =false;
				binding.homeView.textViewState(false,state);
			}

			@Override
			public void inEnd() {
				isTouch =true;
				visibility = true;
			}

			@Override
			public void outStart() {
				isTouch =false;
			}

			@Override
			public void outEnd() {
				isTouch =true;
				visibility =false;
				binding.homeView.textViewState(true,state);
			}
		});
		binding.otherAnimLayout.setOnInitLayoutListener(new AnimationLayout.InitLayoutListener() {
			@Override
			public void onFinish() {
				if (binding.otherView.getVisibility()!=VISIBLE){
					binding.otherView.setVisibility(VISIBLE);
				}
			}
		});
	}


	/**
	 * Runs the home row's own animations and both swap layouts together; the same call is used to
	 * go to the panel and to come back.
	 */
	private void startAnim() {
		binding.homeView.launcherAnim();
		binding.homeAnimLayout.start();
		binding.otherAnimLayout.start();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning true while isTouch is false marks the event handled without passing it to the
		// children.
		return isTouch?super.dispatchTouchEvent(ev):true;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {//连按两次，退出app
			// On the panel, back clears the home checkboxes quietly and swaps back instead of
			// exiting.
			if (!visibility){
				binding.homeView.cleanCheck();
				startAnim();
			}else {
				// Example: a press at t shows the hint and sets firstTime to t. A press at t+1500
				// ms then finishes all activities, notifies the analytics library and exits, while
				// one at t+2500 ms shows the hint again.
				if (System.currentTimeMillis() - firstTime > 2000) {
					if (ChannelHelper.getChannel(((Activity)context)).equals("_360")){
						ToastUtils.show("再按一次退出A1986乐咔相机");
					}else {
						ToastUtils.show("再按一次退出A1986相机");
					}

					firstTime = System.currentTimeMillis();
				} else {
					ActivityStack.finishAll();
					MobclickAgent.onKillProcess(context);
					System.exit(0);
				}
			}
			// Back is consumed in every branch; other keys and repeated presses return false.
			return true;
		}
		return false;
	}

	@Override
	public void otherLayout() {
		binding.homeView.otherLayout();
		binding.otherView.otherLayout();
		binding.homeAnimLayout.setVisibility(false);
		binding.otherAnimLayout.setVisibility(true);
		visibility=false;
	}

	@Override
	public void setSkinAndFaceAndEyeIntensity(final float skinIntensity, final float faceIntensity, final float eyeIntensity) {
		// Posted, so the intensities reach OtherView later from the UI thread's queue rather than
		// during this call.
		binding.otherView.post(new Runnable() {
			@Override
			public void run() {
				binding.otherView.setSkinAndFaceAndEyeIntensity(skinIntensity,faceIntensity,eyeIntensity);
			}
		});
	}

	public void setOnBottomListener(BottomListener listener) {
		this.bottomListener = listener;
	}

	/**
	 * Receives events from both children and forwards each one to the outer listener; only
	 * onCheckedChanged and backHome also act here.
	 */
	private class Listener implements BottomListener {

		@Override
		public void onCheckedChanged(int state) {
			// Saves the tab and starts the swap only from the home row; on the panel a new pick
			// just turns the pager.
			if (visibility) {
				BottomView.this.state = state;
				startAnim();
			}
			switch (state) {
			case HomeView.BEAUTYSTATE:
				binding.otherView.switchFilter(false);
				break;
			case HomeView.FILTERSTATE:
				binding.otherView.switchFilter(true);
				break;
			}
			if (bottomListener != null) {
				bottomListener.onCheckedChanged(state);
			}
		}

		@Override
		public void backHome() {
			// Clears the checkboxes before swapping back, so the home row returns with nothing
			// selected.
			binding.homeView.cleanCheck();
			startAnim();
			if (bottomListener != null) {
				bottomListener.backHome();
			}
		}

		@Override
		public void takepicture() {
			if (bottomListener != null) {
				bottomListener.takepicture();
			}
		}

		@Override
		public void artAndSootClick(ArtAndSootItem item, float progress) {
			if (bottomListener != null) {
				bottomListener.artAndSootClick(item, progress);
			}
		}

		@Override
		public void artAndSootSlide(ArtAndSootItem item, float progress) {
			if (bottomListener != null) {
				bottomListener.artAndSootSlide(item, progress);
			}
		}

		@Override
		public void mapClean() {
			if (bottomListener != null) {
				bottomListener.mapClean();
			}
		}

		@Override
		public void mapClick(GetMakeupStyleNames.StyleMapping item) {
			if (bottomListener != null) {
				bottomListener.mapClick(item);
			}
		}

		@Override
		public void mapSlide(GetMakeupStyleNames.StyleMapping dataBean, float progress) {
			if (bottomListener != null) {
				bottomListener.mapSlide(dataBean, progress);
			}
		}

		@Override
		public void skinSlideIntensity(float progress) {
			if (bottomListener != null) {
				bottomListener.skinSlideIntensity(progress);
			}
		}

		@Override
		public void faceSlideIntensity(float progress) {
			if (bottomListener != null) {
				bottomListener.faceSlideIntensity(progress);
			}
		}

		@Override
		public void eyeSlideIntensity(float progress) {
			if (bottomListener != null) {
				bottomListener.eyeSlideIntensity(progress);
			}
		}

		@Override
		public void cleanMakeUpFilter(int pos) {
			if (bottomListener != null) {
				bottomListener.cleanMakeUpFilter(pos);
			}
		}

		@Override
		public void clickMakeUpFilter(int pos, GetMakeupStyleNames.StyleMapping item) {
			if (bottomListener != null) {
				bottomListener.clickMakeUpFilter(pos, item);
			}
		}

		@Override
		public void slideMakeUpFilter(int pos, GetMakeupStyleNames.StyleMapping dataBean, float progress) {
			if (bottomListener != null) {
				bottomListener.slideMakeUpFilter(pos, dataBean, progress);
			}
		}
	}
}

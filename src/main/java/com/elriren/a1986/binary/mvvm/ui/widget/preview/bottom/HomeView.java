/*
 * Bottom home row: a shutter button, three buttons that open other screens, and two checkboxes,
 * beauty and filter, that act as a pair. Once the user picks one, tapping the checked box again
 * cannot clear it. User taps go through onCheckedChanged, which keeps the pair exclusive, sets
 * label colours and reports the state to the BottomListener. switchFilter, otherLayout and
 * cleanCheck set the pair from outside with listeners detached, so they report nothing and cannot
 * loop back through OtherView's page listener.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview.bottom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.example.smartalbums.albums.activity.AlbumsActivity;
import com.example.smartalbums.app.utils.ActivityStack;
import com.elriren.a1986.binary.mvvm.ui.activity.CameraLaboratoryActivity;
import com.elriren.a1986.binary.mvvm.ui.activity.WatermarkMuseumActivity;
import com.elriren.a1986.binary.mvvm.ui.base64.AnimationUtil;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.BottomListener;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.HomeMonitor;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.OtherLayoutMonitor;
import com.elriren.a1986.binding.HomeViewBinding;
import com.elriren.ti.R;

public class HomeView extends LinearLayout implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, HomeMonitor, OtherLayoutMonitor {

	/**
	 * BEAUTYSTATE and FILTERSTATE are the values of state and of the reported tab; -1 means
	 * nothing chosen yet.
	 */
	public static final int BEAUTYSTATE = 1;

	public static final int FILTERSTATE = 2;

	private int state = -1;

	/**
	 * Highlight colour for the selected label; plainColor is the plain label colour.
	 */
	private int highlightColor;

	private int plainColor;

	private BottomListener bottomListener;
	
	private HomeViewBinding binding;

	public HomeView(Context context) {
		this(context,null);
	}

	public HomeView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		binding= HomeViewBinding.inflate(((Activity)context).getLayoutInflater(),this,true);
		highlightColor = Color.parseColor("#ea5a65");
		plainColor = Color.parseColor("#ffffff");
		setListeners();
		init();
		if (isInEditMode()) {
			return;
		}
	}

	private void init() {
		
	}

	private void setListeners() {
		binding.cbFilter.setOnCheckedChangeListener(this);
		binding.cbBeauty.setOnCheckedChangeListener(this);
		binding.ivTakePic.setOnClickListener(this);
		binding.ivPoster.setOnClickListener(this);
		binding.ivExperiment.setOnClickListener(this);
		binding.ivAlbum.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each button pulses first; only the shutter reports to the listener, and the rest open a
		// screen through ActivityStack with no extras.
		switch (v.getId()) {
		case R.id.iv_take_pic:
			AnimationUtil.pulseSmall(binding.ivTakePic);
			if (bottomListener != null) {
				bottomListener.takepicture();
			}
			break;
		case R.id.iv_poster:
			AnimationUtil.pulseSmall(binding.ivPoster);
			ActivityStack.startActivity(WatermarkMuseumActivity.class,(Bundle) null);
			break;
		case R.id.iv_experiment:
			AnimationUtil.pulseSmall(binding.ivExperiment);
			ActivityStack.startActivity(CameraLaboratoryActivity.class,(Bundle) null);
			break;
		case R.id.iv_album:
			AnimationUtil.pulseSmall(binding.ivAlbum);
			ActivityStack.startActivity(AlbumsActivity.class,(Bundle) null);
			break;
		default:break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_beauty:
			// When the user clears the checked box, the else branch checks it again with the
			// listener still attached. onCheckedChanged then runs again with true, quietly clears
			// the other box and reports. The outer call reports as well, so that tap sends
			// BEAUTYSTATE twice.
			binding.tvBeauty.setTextColor(isChecked?highlightColor:plainColor);
			state = BEAUTYSTATE;
			if (isChecked) {
				// A user check here clears the filter box quietly, so no second event fires for
				// it.
				uncheckQuietly(binding.cbFilter);
				binding.tvFilter.setTextColor(plainColor);
			} else {
				binding.cbBeauty.setChecked(true);
				binding.tvBeauty.setTextColor(highlightColor);
			}
			if (bottomListener != null) {
				bottomListener.onCheckedChanged(state);
			}
			break;
		// Same steps as the beauty case, with the roles swapped.
		case R.id.cb_filte:
			binding.tvFilter.setTextColor(isChecked?highlightColor:plainColor);
			state = FILTERSTATE;
			if (isChecked) {
				uncheckQuietly(binding.cbBeauty);
				binding.tvBeauty.setTextColor(plainColor);
			} else {
				binding.cbFilter.setChecked(true);
				binding.tvFilter.setTextColor(highlightColor);
			}
			if (bottomListener != null) {
				bottomListener.onCheckedChanged(state);
			}
			break;
		default:break;
		}

	}

	/**
	 * Unchecks the box; the listener is taken off so the change does not run onCheckedChanged
	 * again and start a loop.
	 */
	private void uncheckQuietly(CheckBox checkBox) {
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(false);
		checkBox.setOnCheckedChangeListener(this);
	}

	/**
	 * Checks the box, again without firing onCheckedChanged.
	 */
	private void checkQuietly(CheckBox checkBox) {
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(true);
		checkBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void launcherAnim() {
		binding.centerAnimLayout.start();
		binding.rightAnimLayout.start();
		binding.leftAnimLayout.start();
	}

	@Override
	public void textViewState(boolean visible, int state) {
		// Both labels share one flag: true shows them, while false makes them INVISIBLE so they
		// keep their space.
		binding.tvFilter.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		binding.tvBeauty.setVisibility(!visible ? View.INVISIBLE : View.VISIBLE);
		// Only FILTERSTATE highlights the filter label; any other value, including -1, highlights
		// beauty.
		binding.tvFilter.setTextColor(state==FILTERSTATE?highlightColor:plainColor);
		binding.tvBeauty.setTextColor(state==FILTERSTATE?plainColor:highlightColor);
	}


	/**
	 * 清除所有选中状态
	 */
	@Override
	public void cleanCheck() {
		// Unchecks quietly, so the listener hears nothing and both boxes can end up clear.
		if (binding.cbFilter.isChecked()) {
			uncheckQuietly(binding.cbFilter);
			binding.tvFilter.setTextColor(plainColor);
		}
		if (binding.cbBeauty.isChecked()) {
			uncheckQuietly(binding.cbBeauty);
			binding.tvBeauty.setTextColor(plainColor);
		}
	}

	@Override
	public void otherLayout() {
		binding.centerAnimLayout.setVisibility(false);
		binding.leftAnimLayout.setVisibility(false);
		binding.rightAnimLayout.setVisibility(false);
		// GONE rather than INVISIBLE, so the shutter takes no space.
		binding.ivTakePic.setVisibility(View.GONE);
		state = FILTERSTATE;
		// Picks filter quietly; the listener is not told of this pick.
		checkQuietly(binding.cbFilter);
		binding.tvFilter.setTextColor(highlightColor);
		binding.tvFilter.setVisibility(View.VISIBLE);
		binding.tvBeauty.setVisibility(View.VISIBLE);
	}

	/** 切换美颜与滤镜，true切换为滤镜 **/
	public void switchFilter(Boolean filter) {
		// Called from OtherView's page listener, so the quiet helpers are used to keep it from
		// firing events that would start another page change.
		if (filter) {
			state = FILTERSTATE;
			checkQuietly(binding.cbFilter);
			uncheckQuietly(binding.cbBeauty);
			binding.tvFilter.setTextColor(highlightColor);
			binding.tvBeauty.setTextColor(plainColor);
		} else {
			state = BEAUTYSTATE;
			checkQuietly(binding.cbBeauty);
			uncheckQuietly(binding.cbFilter);
			binding.tvFilter.setTextColor(plainColor);
			binding.tvBeauty.setTextColor(highlightColor);
		}
	}

	public void setOnBottomListener(BottomListener listener) {
		this.bottomListener = listener;
	}
}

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

/**
 * Home button row: two mutually exclusive checkboxes (beauty and filter) plus buttons for taking a
 * picture and opening other screens.
 */
public class HomeView extends LinearLayout implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, HomeMonitor, OtherLayoutMonitor {

	public static final int BEAUTYSTATE = 1;

	public static final int FILTERSTATE = 2;

	private int state = -1;

	/**
	 * Highlight colour for the selected label; write is the plain label colour.
	 */
	private int VI;

	private int write;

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
		VI = Color.parseColor("#ea5a65");
		write = Color.parseColor("#ffffff");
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
			binding.tvBeauty.setTextColor(isChecked?VI:write);
			state = BEAUTYSTATE;
			if (isChecked) {
				setChecked(binding.cbFilter);
				binding.tvFilter.setTextColor(write);
			} else {
				// Unchecking the active box re-checks it, so one of the two always stays selected;
				// this re-entry reports the same state to the listener a second time.
				binding.cbBeauty.setChecked(true);
				binding.tvBeauty.setTextColor(VI);
			}
			if (bottomListener != null) {
				bottomListener.onCheckedChanged(state);
			}
			break;
		case R.id.cb_filte:
			binding.tvFilter.setTextColor(isChecked?VI:write);
			state = FILTERSTATE;
			if (isChecked) {
				setChecked(binding.cbBeauty);
				binding.tvBeauty.setTextColor(write);
			} else {
				binding.cbFilter.setChecked(true);
				binding.tvFilter.setTextColor(VI);
			}
			if (bottomListener != null) {
				bottomListener.onCheckedChanged(state);
			}
			break;
		default:break;
		}

	}

	/**
	 * Despite the name this unchecks; the listener is taken off so the change does not run
	 * onCheckedChanged again and start a loop.
	 */
	private void setChecked(CheckBox checkBox) {
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(false);
		checkBox.setOnCheckedChangeListener(this);
	}

	/**
	 * Despite the name this checks, again without firing onCheckedChanged.
	 */
	private void setUnChecked(CheckBox checkBox) {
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
	public void textViewState(boolean VISIBLE, int state) {
		binding.tvFilter.setVisibility(VISIBLE ? View.VISIBLE : View.INVISIBLE);
		binding.tvBeauty.setVisibility(!VISIBLE ? View.INVISIBLE : View.VISIBLE);
		binding.tvFilter.setTextColor(state==FILTERSTATE?VI:write);
		binding.tvBeauty.setTextColor(state==FILTERSTATE?write:VI);
	}


	/**
	 * 清除所有选中状态
	 */
	@Override
	public void cleanCheck() {
		if (binding.cbFilter.isChecked()) {
			setChecked(binding.cbFilter);
			binding.tvFilter.setTextColor(write);
		}
		if (binding.cbBeauty.isChecked()) {
			setChecked(binding.cbBeauty);
			binding.tvBeauty.setTextColor(write);
		}
	}

	@Override
	public void otherLayout() {
		// Hides the home buttons and preselects the filter tab without telling the listener.
		binding.centerAnimLayout.setVisibility(false);
		binding.leftAnimLayout.setVisibility(false);
		binding.rightAnimLayout.setVisibility(false);
		binding.ivTakePic.setVisibility(View.GONE);
		state = FILTERSTATE;
		setUnChecked(binding.cbFilter);
		binding.tvFilter.setTextColor(VI);
		binding.tvFilter.setVisibility(View.VISIBLE);
		binding.tvBeauty.setVisibility(View.VISIBLE);
	}

	/** 切换美颜与滤镜，true切换为滤镜 **/
	public void switchFilter(Boolean filter) {
		if (filter) {
			state = FILTERSTATE;
			setUnChecked(binding.cbFilter);
			setChecked(binding.cbBeauty);
			binding.tvFilter.setTextColor(VI);
			binding.tvBeauty.setTextColor(write);
		} else {
			state = BEAUTYSTATE;
			setUnChecked(binding.cbBeauty);
			setChecked(binding.cbFilter);
			binding.tvFilter.setTextColor(write);
			binding.tvBeauty.setTextColor(VI);
		}
	}

	public void setOnBottomListener(BottomListener listener) {
		this.bottomListener = listener;
	}
}

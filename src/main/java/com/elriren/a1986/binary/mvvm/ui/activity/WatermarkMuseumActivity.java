package com.elriren.a1986.binary.mvvm.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.elriren.a1986.binary.mvvm.ui.fragment.WaterMarkFragment;
import com.elriren.a1986.binding.WatermarkMuseumBinding;
import com.elriren.ti.R;
import com.example.smartalbums.app.base.BaseActivity;
import com.example.smartalbums.app.base.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 水印馆: the watermark styles by kind. Opened from the camera, the chosen styles are kept in the
 * store; opened with "singleChoice" (from the watermark picker), one tap hands its style back and
 * closes the screen.
 */
public class WatermarkMuseumActivity extends BaseActivity<WatermarkMuseumBinding> {

    /**
     * This order is the order of the tabs, and each title is also the category its fragment lists.
     */
    private static final String[] TITLES = {"我的", "文字", "贴纸", "主题"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watermark_museum;
    }

    @Override
    protected void initView() {
        ((TextView) binding.titleBar.findViewById(R.id.title)).setText("水印馆");
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String title : TITLES) {
            fragments.add(WaterMarkFragment.newInstance(title));
        }
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), TITLES, fragments));
        // With 4 tabs the limit is 3, so every page stays alive and none is rebuilt on a swipe.
        binding.viewPager.setOffscreenPageLimit(TITLES.length - 1);
        // The tab layout reads its tabs from the pager, so the pager's adapter is set first.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    protected void initListener() {
        binding.titleBar.findViewById(R.id.back_off).setOnClickListener(this);
    }

    /**
     * False when the extra is absent, as when the camera opens the screen.
     */
    public boolean isSingleChoice() {
        return getIntent().getBooleanExtra("singleChoice", false);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener, so any click closes the screen.
        finish();
    }
}

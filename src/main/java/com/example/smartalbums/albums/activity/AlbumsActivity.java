/*
 * Builds the album home screen: a three-page ViewPager whose pages are a scene fragment and two
 * TimeAndPlaceFragment instances created with arguments 1 and 2, titled from a parallel array. A
 * tab indicator and the pager drive each other, and three separate tab views get a filled or
 * outlined background depending on which page is selected. App-level initialization and the
 * initialization service are started before any page is built, and the title bar gets a corner
 * whose click closes the activity.
 */
package com.example.smartalbums.albums.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.fragment.SceneAlbumsFragment;
import com.example.smartalbums.albums.fragment.TimeAndPlaceFragment;
import com.example.smartalbums.albums.widget.titlebar.TextCorner;
import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.service.AlbumsInitializationService;
import com.example.smartalbums.app.base.BaseActivity;
import com.example.smartalbums.app.base.TabPagerAdapter;
import com.example.smartalbums.databinding.ActivityAlbusBinding;
import com.yinglan.alphatabs.OnTabChangedListner;

import java.util.ArrayList;

//相册主页
public class AlbumsActivity extends BaseActivity<ActivityAlbusBinding> {
    /**
     * Holds the pages in display order; index i must line up with titles[i] because the adapter
     * pairs them by position.
     */
    private ArrayList fragments = new ArrayList();
    /**
     * One title per page, in the same order as the fragments added below.
     */
    private String[] titles = new String[]{"场景","时间","地点"};
    private TabPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutIds.activity_albus;
    }

    @Override
    protected void initView() {
        // Both initialization calls run before the fragments are created and handed to the pager.
        AlbumsAppliction.init(this);
        AlbumsInitializationService.start(this);
        TextCorner textCorner = new TextCorner("相机主页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textCorner.setTextColor(ResourceIds.ColorIds.app_main_color);
        binding.titleBar.addCorner(textCorner);
        // Page order: 0 is the scene page, 1 and 2 are TimeAndPlaceFragment with arguments 1 and
        // 2.
        fragments.add(new SceneAlbumsFragment());
        fragments.add(TimeAndPlaceFragment.newInstance(1));
        fragments.add(TimeAndPlaceFragment.newInstance(2));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),titles,fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabsIndicator.setViewPager(binding.viewPager);
        binding.tabsIndicator.setOnTabChangedListner(new OnTabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                // Passing false jumps straight to the page without a smooth scroll animation.
                binding.viewPager.setCurrentItem(position,false);
            }
        });
        // Tab 0 is selected and tab1 is filled by hand because the page listener below is
        // registered only afterwards, so it cannot set the starting state.
        binding.tabsIndicator.setTabCurrenItem(0);
        binding.tab1.setBackgroundResource(ResourceIds.DrawableIds.round_white_albums);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly the selected page's tab is filled and the others are outlined; for
                // example position 1 fills tab2 and outlines tab1 and tab3.
                binding.tab1.setBackgroundResource(position == 0 ? ResourceIds.DrawableIds.round_white_albums : ResourceIds.DrawableIds.round_stroke_white_albums);
                binding.tab2.setBackgroundResource(position == 1 ? ResourceIds.DrawableIds.round_white_albums : ResourceIds.DrawableIds.round_stroke_white_albums);
                binding.tab3.setBackgroundResource(position == 2 ? ResourceIds.DrawableIds.round_white_albums : ResourceIds.DrawableIds.round_stroke_white_albums);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }
}

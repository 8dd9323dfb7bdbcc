/*
 * Builds a four-page watermark picker. It inflates its binding into itself, creates one
 * WaterMarkFragment per title, gives them to a ViewPager through a TabPagerAdapter, and links the
 * tab strip to that pager. The context must be a FragmentActivity, since its layout inflater and
 * support fragment manager are used.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.water;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elriren.a1986.binding.WatermarkMuseumViewBinding;
import com.example.smartalbums.app.base.TabPagerAdapter;
import com.elriren.a1986.binary.mvvm.ui.fragment.WaterMarkFragment;

import java.util.ArrayList;

public class WatermarkMuseumView extends LinearLayout {

    private WatermarkMuseumViewBinding binding;

    private String[] titles = new String[] { "我的","文字","贴纸","主题" };

    private FragmentActivity activity;

    //各选项卡对应的 Fragment
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    public WatermarkMuseumView(Context context) {
        this(context,null);
    }

    public WatermarkMuseumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WatermarkMuseumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws ClassCastException for any other context, such as the application
        // context.
        activity = (FragmentActivity) context;
        binding = WatermarkMuseumViewBinding.inflate(activity.getLayoutInflater(), this, true);

        for (String title : titles ){
            fragmentList.add(WaterMarkFragment.newInstance(title));
        }

        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(),titles,fragmentList);
        binding.viewPager.setAdapter(adapter);

        // A limit of titles.length - 1, here 3, keeps all four fragments alive next to whichever
        // page is current.
        binding.viewPager.setOffscreenPageLimit(titles.length-1);
        binding.tabLayout.setViewPager(binding.viewPager);

    }

    /**
     * Returns the cleanAllLayout view from the inflated binding to callers.
     */
    public RelativeLayout getCleanView(){
        return binding.cleanAllLayout;
    }


}

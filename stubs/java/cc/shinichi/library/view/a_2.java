/*
 * Stand-in for the pager adapter of the cc.shinichi image pager library (not served), under the
 * shortened name the albums code uses: one page per image info, each a full-size ImageView that
 * Glide loads the picture into.
 */
package cc.shinichi.library.view;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class a_2 extends PagerAdapter {
    private final FragmentActivity activity;
    private final List<cc.shinichi.library.a.a_2> infos;

    public a_2(FragmentActivity activity, List<cc.shinichi.library.a.a_2> infos) {
        this.activity = activity;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(activity).load(infos.get(position).path()).into(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Stand-in for the pager adapter of the cc.shinichi image pager library (not served): one page
 * per image info, each a full-size ImageView that Glide loads the picture into (the original, else
 * the thumbnail).
 */
package cc.shinichi.library.view;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {
    private final FragmentActivity activity;
    private final List<ImageInfo> infos;

    public ImagePreviewAdapter(FragmentActivity activity, List<ImageInfo> infos) {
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
        // A plain ImageView loaded by Glide, without the zoom and gestures of the library's pages.
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageInfo info = infos.get(position);
        Glide.with(activity).load(info.getOriginUrl() != null ? info.getOriginUrl() : info.getThumbnailUrl()).into(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

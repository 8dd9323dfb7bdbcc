/*
 * Shows a list of image paths from the starting intent as full-screen pages in a ViewPager built
 * in code, with no layout file. Each page is an ImageView that Glide fills and that closes the
 * activity on tap, and the pager opens at the intent's "page" index.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.photoview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen viewer of pictures (extra "imgs", their paths), opened at the one of extra "page";
 * swipe to page, tap to close.
 */
public class PhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter captures this list, so its size and order fix the page count and which
        // picture each index shows.
        final ArrayList<String> paths = getIntent().getExtras().getStringArrayList("imgs");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // fitCenter scales the whole picture into the page without cropping it.
                Glide.with(PhotoActivity.this).load(paths.get(position)).fitCenter().into(image);
                container.addView(image);
                // The view itself is returned as the page key, which is why isViewFromObject can
                // match by identity.
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so there are pages to move to; without a "page" extra the first
        // picture shows.
        pager.setCurrentItem(getIntent().getIntExtra("page", 0));
        setContentView(pager);
    }
}

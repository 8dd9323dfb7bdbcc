/*
 * Decodes an image file for display in two passes: first only its dimensions are read, then it is
 * either decoded at full size or, when it is at least as large as the screen, compressed to screen
 * width through BitmapUtils. The screen size is read from the activity's default display on each
 * load. The result is cached in a field that getBitmap later returns. ThumbnailSourceImpl reaches
 * this loader through the ImageProvider interface.
 */
package com.elriren.a1986.camera.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Display;

import com.orhanobut.logger.Logger;

import com.elriren.a1986.camera.utils.BitmapUtils;
import com.elriren.a1986.camera.utils.rx.BitmapSubscriber;
import com.elriren.a1986.camera.utils.rx.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class BitmapLoader implements ImageProvider {
    /**
     * Tag passed to Logger.t for each log line of this loader.
     */
    public String tag = "MakeUpModelImpl";
    private Activity activity;
    /**
     * Last decoded bitmap; a call with a null path leaves it unchanged, so loadBitmap then returns
     * the previous result or null.
     */
    private Bitmap bitmap;
    /**
     * Screen size from the most recent load that had an activity; both stay 0 until one has
     * supplied them.
     */
    private int screenWidth, screenHeight;
    private Subscription subscription;

    public BitmapLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap loadBitmap(String path) {
        if (path != null) {
            //关于Bitmap解码的类BitmapFactory，它提供了四类方法：decodeFile(), decodeResource(), decodeStream() 和 decodeByteArray()，分别用于支持从文件系统、资源、输入流以及字节数组中加载出一个Bitmap对象。
            //Bitmap的参数：inJustDecodeBounds 设置为ture，取得Bitmap的尺寸
            //Bitmap的outWidth：获得图片宽度，outHeight：获取图片的高度
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            //通过文件路径转成Bitmap，使用BitmapFactory
            Bitmap image = BitmapFactory.decodeFile(path, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            String imageType = options.outMimeType;
            Logger.t(tag).i("源图 Bitmap ====>    imageWidth: " + imageWidth + " ,imageHeight: " + imageHeight);
            if (activity != null) {

                //适配挂在窗口的屏幕大小
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);

                screenWidth = metrics.widthPixels;
                screenHeight = metrics.heightPixels;

                Logger.t(tag).i("屏幕宽度：" + screenWidth + " ,屏幕高度：" + screenHeight);
            }
            // Example: a 4000x3000 photo on a 1080x1920 screen passes the width test and is
            // compressed to a height of 1080*3000/4000 = 810; multiplying before dividing keeps
            // the integer height from becoming 0, as 3000/4000 would.
            if (imageWidth > screenWidth || imageHeight >= screenHeight) {
                //通过压缩图片来减少加载中内存的使用优化加载bitmap的每一个步骤。像一张大图片来自于一个类似于相机的照相设备，但是它的分辨率很明显的高于所需效果的分辨率
                bitmap = BitmapUtils.compressBitmap(path, screenWidth, screenWidth * imageHeight / imageWidth);
                Logger.t(tag).i("对图片压缩, Bitmap大小：" + bitmap.getByteCount() + " ,width：" + bitmap.getWidth() + " ,height:" + bitmap.getHeight());

            } else {
                //如果没有必要进行图片压缩，那就会直接返回原图Bitmap（使用BitmapFactory.decodeFile）
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) Logger.t(tag).i("未对图片压缩, 原图Bitmap大小：" + bitmap.getByteCount() + " ,width：" + bitmap.getWidth() + " ,height:" + bitmap.getHeight());

            }
        }
        return bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        subscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {

            }
        }).subscribeOn(SchedulerProvider.io()).subscribe(new BitmapSubscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Bitmap loaded) {


            }
        });
        // Returns the bitmap cached by loadBitmap; no decoding happens in this method.
        return bitmap;
    }

}

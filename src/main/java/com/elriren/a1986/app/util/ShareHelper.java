/*
 * Builds Umeng share actions for an image file or a web link and sends each to the one platform
 * given. Each share gets a new ShareResultListener bound to the Activity, so a failure can show
 * that listener's install dialog and every outcome posts an EventBus message.
 */
package com.elriren.a1986.app.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elriren.a1986.binary.mvvm.ui.base64.ImageThumbnailUtils;
import com.elriren.ti.R;

import java.io.File;

public class ShareHelper {
    /**
     * 分享图片
     */
    public static void shareImage(Activity activity, SHARE_MEDIA platform, File file){
        UMImage image = new UMImage(activity, file);
        // The thumbnail is made from the same file path with the arguments 100, 100 and is
        // attached to the main image.
        UMImage thumb = new UMImage(activity, ImageThumbnailUtils.createThumbnail(file.getPath(),100,100));//缩略图
        image.setThumb(thumb);
        new ShareAction(activity).setPlatform(platform).withMedia(image)
                .setCallback(new ShareResultListener(activity))
                .share();
    }

    /**
     * 分享网页
     */
    public static void shareWebLink(Activity activity, SHARE_MEDIA platform,
                                    String url, String title, String description){
        // A null or empty title or description is replaced with a fixed default text, so the
        // shared card is never blank.
        if(title == null || title.equals("")){
            title = "二元美图";
        }
        if(description == null || description.equals("")){
            description = "这是一个二元相机美图,一起来秀图吧";
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // The link thumbnail is always the app logo resource, whatever the page is.
        web.setThumb(new UMImage(activity, R.mipmap.logo));
        web.setDescription(description);
        new ShareAction(activity).setPlatform(platform).withMedia(web)
                .setCallback(new ShareResultListener(activity))
                .share();
    }
}

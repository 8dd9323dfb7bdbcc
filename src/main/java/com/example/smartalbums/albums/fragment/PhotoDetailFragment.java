/*
 * Shows one image file, named by a path argument, scaled to fit its image view. newInstance stores
 * the path in the arguments bundle, and initData reads it back. initData then posts the
 * decode-and-scale work to the view so that it runs after layout, when the size of the view is
 * known. scaleBitmap asks computeScaledSize for the target size, scales the bitmap and frees the
 * source. In crop mode it then cuts out the centred window.
 */
package com.example.smartalbums.albums.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.app.base.BaseFragment;
import com.example.smartalbums.databinding.FragmentPhotoDetailBinding;

public class PhotoDetailFragment extends BaseFragment<FragmentPhotoDetailBinding> {

    public static PhotoDetailFragment newInstance(String path) {
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.layout.fragment_photo_detail;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            final String imgPath = bundle.getString("path");
            // Before layout, getWidth and getHeight return zero, so the sizing waits for the
            // posted run.
            binding.imageView.post(new Runnable() {
                @Override
                public void run() {
                    // decodeFile returns null for a file it cannot decode. scaleBitmap then
                    // returns null, and setImageBitmap shows no image.
                    Bitmap bitmap = scaleBitmap(binding.imageView.getWidth(), binding.imageView.getHeight(),
                            "CENTER_INSIDE", BitmapFactory.decodeFile(imgPath));
                    binding.imageView.setImageBitmap(bitmap);
                }
            });
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 使用自定义的缩放获取bitmap
     */
    private Bitmap scaleBitmap(int viewWidth, int viewHeight, String scaleType, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The view size is already in pixels, so it is the target as it is.
        int[] scaledSize = computeScaledSize(scaleType, bitmapWidth, bitmapHeight, viewWidth, viewHeight);
        int scaledWidth = scaledSize[0];
        int scaledHeight = scaledSize[1];
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        // createScaledBitmap can return the same object when the size is unchanged, so the source
        // is recycled only when a new bitmap was made.
        if (scaledBitmap != bitmap) {
            bitmap.recycle();
            bitmap = scaledBitmap;
            System.gc();
        }
        // For crop, the overflow is measured against the view size, the target above.
        if (scaleType.equals("CENTER_CROP")) {
            int xDiff = scaledWidth - viewWidth;
            int yDiff = scaledHeight - viewHeight;
            // Example: a 1333x1000 scaled bitmap in a 1000x1000 view gives xDiff 333 and yDiff 0,
            // so the window starts at x 166 and is 1000 by 1000.
            Bitmap centerCropBitmap = Bitmap.createBitmap(bitmap, xDiff / 2, yDiff / 2, scaledWidth - xDiff, scaledHeight - yDiff);
            if (centerCropBitmap != bitmap) {
                bitmap.recycle();
                bitmap = centerCropBitmap;
            }
        }
        return bitmap;
    }

    /**
     * Scales along the axis that the mode needs and derives the other side so the aspect ratio is
     * kept. Example: a 4000x3000 bitmap in a 1000x1000 target gives ratios 4 and 3. Inside mode
     * scales by width to 1000x750, and crop mode scales by height to 1333x1000.
     */
    private static int[] computeScaledSize(String scaleType, int bitmapWidth, int bitmapHeight, int targetWidth, int targetHeight) {
        float widthRatio = (float) bitmapWidth / targetWidth;
        float heightRatio = (float) bitmapHeight / targetHeight;
        float scaledWidth;
        float scaledHeight;
        boolean isCenterCrop = scaleType.equals("CENTER_CROP");
        boolean scaleByHeight = isCenterCrop ? (widthRatio > heightRatio) : (widthRatio < heightRatio);
        if (scaleByHeight) {
            scaledHeight = targetHeight;
            scaledWidth = scaledHeight / bitmapHeight * bitmapWidth;
        } else {
            scaledWidth = targetWidth;
            scaledHeight = scaledWidth / bitmapWidth * bitmapHeight;
        }
        return new int[]{Math.round(scaledWidth), Math.round(scaledHeight)};
    }

}

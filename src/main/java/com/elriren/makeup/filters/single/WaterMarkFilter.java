package com.elriren.makeup.filters.single;

import android.graphics.Bitmap;

import com.elriren.gpuimage.FilterChain;
import com.elriren.gpuimage.TwoInputFilter;
import com.elriren.makeup.filters.util.DataBuffer;

import java.nio.FloatBuffer;

/**
 * Lays a bitmap, at its own size in pixels, into a corner of the frame. The group first copies the
 * frame with the normal filter, then draws this filter's rectangle: getCubeBuffer gives its
 * vertices and getNormalBuffer the frame's texture coordinates under it.
 */
public class WaterMarkFilter extends TwoInputFilter {
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "}";

    private FilterChain normalFilter;
    private String anchor = "LeftDown";
    private int offsetX;
    private int offsetY;
    private int markWidth;
    private int markHeight;
    private FloatBuffer cubeBuffer;
    private FloatBuffer normalBuffer;

    public WaterMarkFilter(String fragmentShader) {
        super(VERTEX_SHADER, fragmentShader, 1);
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        super.setBitmap(bitmap);
        if (bitmap != null) {
            markWidth = bitmap.getWidth();
            markHeight = bitmap.getHeight();
            // The rectangle is rebuilt because the mark's size changed. A null bitmap keeps the
            // old size and rectangle.
            place();
        }
    }

    /**
     * @param anchor "LeftDown", "LeftUp", "RightDown" or "RightUp": the corner the mark sits in
     * @param x      pixels between the mark and the frame's left or right edge
     * @param y      pixels between the mark and the frame's bottom or top edge
     */
    public void setPosition(String anchor, int x, int y) {
        // anchor must not be null, since place calls startsWith on it once the output size is
        // known.
        this.anchor = anchor;
        offsetX = x;
        offsetY = y;
        place();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        place();
    }

    private void place() {
        // The output size is unknown before onOutputSizeChanged. Skipping avoids dividing by zero,
        // and both buffers stay null until then.
        if (outputWidth == 0 || outputHeight == 0) {
            return;
        }
        // Any anchor not starting with "Right" counts as left, and any not ending with "Up" counts
        // as bottom. Take a 1080 x 1920 frame, a 200 x 100 mark, "RightUp" and offsets 20, 30:
        // left = 860 and bottom = 1790.
        float left = anchor.startsWith("Right") ? outputWidth - offsetX - markWidth : offsetX;
        float bottom = anchor.endsWith("Up") ? outputHeight - offsetY - markHeight : offsetY;
        // The edges become fractions of the frame: l ≈ 0.796, r ≈ 0.981, b ≈ 0.932 and t ≈ 0.984
        // for that example.
        float l = left / outputWidth;
        float r = (left + markWidth) / outputWidth;
        float b = bottom / outputHeight;
        float t = (bottom + markHeight) / outputHeight;
        // The corners run bottom-left, bottom-right, top-left, top-right. The cube buffer uses the
        // same order, so each vertex samples the frame texel under it.
        normalBuffer = DataBuffer.createFloatBuffer(new float[]{l, b, r, b, l, t, r, t});
        // 2 * v - 1 maps [0, 1] onto clip space [-1, 1]. For example, l ≈ 0.796 becomes ≈ 0.593.
        cubeBuffer = DataBuffer.createFloatBuffer(new float[]{2 * l - 1, 2 * b - 1, 2 * r - 1, 2 * b - 1,
                2 * l - 1, 2 * t - 1, 2 * r - 1, 2 * t - 1});
    }

    public FloatBuffer getCubeBuffer() {
        return cubeBuffer;
    }

    public FloatBuffer getNormalBuffer() {
        return normalBuffer;
    }

    public FilterChain getNormalFilter() {
        return normalFilter;
    }

    public void setNormalFilter(FilterChain normalFilter) {
        this.normalFilter = normalFilter;
    }
}

package com.elriren.gpuimage;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.elriren.makeup.filters.util.DataBuffer;

import java.nio.ByteBuffer;

/**
 * A pass with a second input: the bitmap given to setBitmap, read as "inputImageTexture2" at
 * "inputTextureCoordinate2" on its own texture unit. The second coordinates start as the whole
 * bitmap, upright on the four vertices of the strip.
 */
public class TwoInputFilter extends FilterChain {
    private final int textureUnit;
    private int texture2CoordinateAttribute;
    private int inputTexture2Uniform;
    private int sourceTexture2 = NO_TEXTURE;
    private Bitmap bitmap;
    protected ByteBuffer texture2CoordinatesBuffer = DataBuffer.createByteBuffer(TEXTURE);

    /**
     * @param textureUnit the texture unit of the second input (unit 0 holds the first input)
     */
    public TwoInputFilter(String vertexShader, String fragmentShader, int textureUnit) {
        super(vertexShader, fragmentShader);
        this.textureUnit = textureUnit;
    }

    @Override
    public void onInit() {
        super.onInit();
        texture2CoordinateAttribute = GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate2");
        inputTexture2Uniform = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
    }

    /** After a destroy and a new init the texture is gone, so the kept bitmap is uploaded again. */
    @Override
    public void onInitialized() {
        super.onInitialized();
        if (bitmap != null && !bitmap.isRecycled()) {
            setBitmap(bitmap);
        }
    }

    public void setBitmap(final Bitmap bitmap) {
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        // A null bitmap clears the kept one but leaves any uploaded texture.
        this.bitmap = bitmap;
        if (bitmap == null) {
            return;
        }
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // Uploads only while no texture is held; onDestroy clears it, and onInitialized
                // then queues the kept bitmap again.
                if (sourceTexture2 == NO_TEXTURE && !bitmap.isRecycled()) {
                    // Selects the second unit first, since loadTexture binds on whichever unit is
                    // active.
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
                    sourceTexture2 = OpenGlUtils.loadTexture(bitmap, NO_TEXTURE, false);
                }
            }
        });
    }

    /** Binds the second input and its coordinates; runs on every draw. */
    protected void applyUniforms() {
        GLES20.glEnableVertexAttribArray(texture2CoordinateAttribute);
        // Leaves this unit active, so the unbind at the end of onDraw clears this unit, not unit
        // 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture2);
        // textureUnit must not be 0, or the second input takes the first input's place.
        GLES20.glUniform1i(inputTexture2Uniform, textureUnit);
        texture2CoordinatesBuffer.position(0);
        GLES20.glVertexAttribPointer(texture2CoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, texture2CoordinatesBuffer);
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        applyUniforms();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after FilterChain.destroy has deleted the program.
        GLES20.glDeleteTextures(1, new int[]{sourceTexture2}, 0);
        sourceTexture2 = NO_TEXTURE;
    }
}

/*
 * Replacement for the native part of com.elriren.gpuimage.GPUImageNativeLibrary
 * (libgpuimage-library.so): converts a camera frame in NV21 (a full-resolution Y plane, then
 * interleaved V and U at half resolution) to one int per pixel, with the full-range BT.601 (JPEG)
 * formulas:
 *   R = Y + 1.402 (V - 128), G = Y - 0.344 (U - 128) - 0.714 (V - 128), B = Y + 1.772 (U - 128)
 * YUVtoRBGA gives 0xAABBGGRR, whose bytes in memory on a little-endian machine are R, G, B, A
 * (GL's RGBA); YUVtoARBG gives 0xAARRGGBB, Android's colour int. Alpha is 255.
 */
#include <jni.h>

/* x / 2^16 rounded to the nearest, for |x| < 2^24, shifting only non-negative values. */
#define DESCALE(x) ((((x) + 32768 + (256 << 16)) >> 16) - 256)

static int clamp(int v)
{
    return v < 0 ? 0 : (v > 255 ? 255 : v);
}

static void convert(JNIEnv *env, jbyteArray yuv420sp, jint width, jint height, jintArray out, int rgba)
{
    jbyte *yuv = (*env)->GetPrimitiveArrayCritical(env, yuv420sp, NULL);
    jint *pixels = (*env)->GetPrimitiveArrayCritical(env, out, NULL);
    const unsigned char *src = (const unsigned char *) yuv;
    int chroma_stride = (width + 1) & ~1;
    for (int row = 0; row < height; row++) {
        const unsigned char *vu = src + width * height + (row / 2) * chroma_stride;
        for (int col = 0; col < width; col++) {
            int y = src[row * width + col];
            int v = vu[(col / 2) * 2] - 128;
            int u = vu[(col / 2) * 2 + 1] - 128;
            /* The coefficients times 2^16. */
            int r = clamp(y + DESCALE(91881 * v));
            int g = clamp(y - DESCALE(22554 * u + 46802 * v));
            int b = clamp(y + DESCALE(116130 * u));
            unsigned int pixel = rgba ? (0xffu << 24) | (b << 16) | (g << 8) | r
                                      : (0xffu << 24) | (r << 16) | (g << 8) | b;
            pixels[row * width + col] = (jint) pixel;
        }
    }
    (*env)->ReleasePrimitiveArrayCritical(env, out, pixels, 0);
    (*env)->ReleasePrimitiveArrayCritical(env, yuv420sp, yuv, JNI_ABORT);
}

JNIEXPORT void JNICALL
Java_com_elriren_gpuimage_GPUImageNativeLibrary_YUVtoRBGA(JNIEnv *env, jclass cls, jbyteArray yuv,
                                                          jint width, jint height, jintArray out)
{
    convert(env, yuv, width, height, out, 1);
}

JNIEXPORT void JNICALL
Java_com_elriren_gpuimage_GPUImageNativeLibrary_YUVtoARBG(JNIEnv *env, jclass cls, jbyteArray yuv,
                                                          jint width, jint height, jintArray out)
{
    convert(env, yuv, width, height, out, 0);
}

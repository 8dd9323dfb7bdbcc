/*
 * Loads the gpuimage-library native code and exposes two static calls that convert a YUV byte
 * frame into a caller-supplied int array.
 */
package com.elriren.gpuimage;

/**
 * JNI functions for GPUImageNativeLibrary
 */
public class GPUImageNativeLibrary
{
    static 
    {
        System.loadLibrary("gpuimage-library");
    }

    public native static void YUVtoRBGA(byte[] yuv, int width, int height, int[] out);
    public native static void YUVtoARBG(byte[] yuv, int width, int height, int[] out);
}

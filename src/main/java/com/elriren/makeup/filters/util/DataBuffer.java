package com.elriren.makeup.filters.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Generate an array to a float cache object
 */

public class DataBuffer {
	/**
	 * Create a float cache object
	 * 
	 * @param data
	 *            Floating-point array
	 * @return Cache object
	 */
	public static FloatBuffer createFloatBuffer(float[] data) {
		// Allocate storage space for the buffer object
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length * 4);

		// Use native byte order
		byteBuffer.order(ByteOrder.nativeOrder());

		// Create a float view of the byte buffer
		FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();

		// Buffer floating point data
		floatBuffer.put(data);

		// Position, currently set to 0
		floatBuffer.position(0);
		// The float view shares the direct memory, so returning it at position 0 lets a reader
		// such as a GL vertex pointer start from the first value.
		return floatBuffer;
	}

	/**
	 * Same native-order float layout as createFloatBuffer, but returns the byte view; its position
	 * is still 0 because only the float view was advanced.
	 */
	public static ByteBuffer createByteBuffer(float[] data) {
		// Allocate storage space for the buffer object
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length * 4);

		// Use native byte order
		byteBuffer.order(ByteOrder.nativeOrder());

		// Create a float view of the byte buffer
		FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();

		// Buffer floating point data
		floatBuffer.put(data);

		// Position, currently set to 0
		floatBuffer.position(0);

		// Each float takes 4 bytes, so the capacity is data.length * 4, e.g. 8 floats give 32
		// bytes.
		return byteBuffer;
	}
}

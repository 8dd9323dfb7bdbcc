/*
 * Replaces GLES20 calls in tests with bookkeeping. Creating shaders and programs only hands out
 * ids, and each program's source is the sources of its attached shaders joined together. Compile
 * and link queries always succeed. A test reads back what the code under test set through
 * uniform(program, name). A uniform can only be located after its shader is attached, since the
 * search runs over the program's combined source.
 */
package com.elriren.gpuimage;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Test shadow of GLES20 that keeps the shader sources of each program, gives a location to each
 * uniform they declare (-1 to others, as GL does) and records the last value set at each.
 */
@Implements(GLES20.class)
public class GlesRecorder {
    /**
     * One counter serves shaders, programs, uniform locations, textures and framebuffers, so no id
     * or location repeats between resets; the first one handed out is 1.
     */
    private static int lastId;
    private static final Map<Integer, String> SOURCES = new HashMap<>();
    private static final Map<String, Integer> LOCATIONS = new HashMap<>();
    private static final Map<Integer, float[]> VALUES = new HashMap<>();

    /**
     * Robolectric calls this between tests, so ids and recorded values don't carry over.
     */
    @Resetter
    public static void reset() {
        lastId = 0;
        SOURCES.clear();
        LOCATIONS.clear();
        VALUES.clear();
    }

    /** The last value set to the uniform of that program, or null. */
    public static float[] uniform(int program, String name) {
        // The key is program and name joined by a slash, such as "5/strength". It returns null
        // both when the uniform was never located and when it was located but never set.
        Integer location = LOCATIONS.get(program + "/" + name);
        return location == null ? null : VALUES.get(location);
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return ++lastId;
    }

    @Implementation
    protected static int glCreateProgram() {
        // The program starts with an empty source so glAttachShader can append to it.
        SOURCES.put(++lastId, "");
        return lastId;
    }

    @Implementation
    protected static void glShaderSource(int shader, String source) {
        SOURCES.put(shader, source);
    }

    @Implementation
    protected static void glAttachShader(int program, int shader) {
        // Attaching a vertex and then a fragment shader leaves both sources in one string, which
        // glGetUniformLocation searches.
        SOURCES.put(program, SOURCES.get(program) + SOURCES.get(shader));
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int name, int[] params, int offset) {
        // Reports GL_TRUE for any query, so compile-status checks pass.
        params[offset] = GLES20.GL_TRUE;
    }

    @Implementation
    protected static void glGetProgramiv(int program, int name, int[] params, int offset) {
        params[offset] = GLES20.GL_TRUE;
    }

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        String source = SOURCES.get(program);
        // Needs "uniform", then anything up to a ';', then the name as a whole word just before
        // that ';'. "uniform float strength;" matches strength, but "uniform float xstrength;"
        // does not, and neither does a in "uniform vec2 a, b;".
        if (source == null || !Pattern.compile("uniform[^;]*\\b" + name + "\\s*;").matcher(source).find()) {
            return -1;
        }
        // The same program and name always get the same location; the first lookup takes the next
        // counter value.
        return LOCATIONS.computeIfAbsent(program + "/" + name, key -> ++lastId);
    }

    @Implementation
    protected static void glUniform1f(int location, float x) {
        // Values are keyed by location alone, and a later set replaces the earlier one.
        VALUES.put(location, new float[]{x});
    }

    @Implementation
    protected static void glUniform2f(int location, float x, float y) {
        VALUES.put(location, new float[]{x, y});
    }

    @Implementation
    protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
        float[] matrix = new float[16];
        // Copies the 16 floats starting at offset, so later changes to the caller's array don't
        // alter the record; count and transpose are not kept.
        System.arraycopy(value, offset, matrix, 0, 16);
        VALUES.put(location, matrix);
    }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        for (int i = 0; i < n; i++) {
            textures[offset + i] = ++lastId;
        }
    }

    @Implementation
    protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) {
        // Framebuffer ids come from the same counter as textures.
        glGenTextures(n, framebuffers, offset);
    }
}

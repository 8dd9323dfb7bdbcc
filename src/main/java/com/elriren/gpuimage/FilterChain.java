/*
 * Compiles and links the two shaders in init (through onInit), looks up the attribute and sampler
 * locations, and only then sets initialized and calls onInitialized. destroy clears the flag,
 * deletes the program and then calls onDestroy. onDraw binds the program, runs the work queued by
 * runOnDraw, and draws only while initialized. The queue is the one state shared across threads:
 * runOnDraw may be called from any thread, and the draw empties it.
 */
package com.elriren.gpuimage;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Scanner;

/**
 * One GL pass: a program built from a vertex and a fragment shader that draws the input texture
 * (unit 0, "inputImageTexture") over a triangle strip of four vertices. Without shaders it draws
 * its input unchanged. Work queued with runOnDraw runs on the GL thread at the next draw.
 */
public class FilterChain {
    /**
     * A sentinel texture id: onDraw skips binding unit 0 and setting the sampler when given it,
     * and OpenGlUtils.loadTexture makes a new texture for it.
     */
    public static final int NO_TEXTURE = -1;
    /** The whole frame as a triangle strip: bottom left, bottom right, top left, top right. */
    public static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /** Texture coordinates of CUBE over a bitmap as uploaded, whose first row is at 0. */
    public static final float[] TEXTURE = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
    /** Texture coordinates of CUBE over a drawn frame, whose top row is at 1. */
    public static final float[] TEXTURE_FLIPPED = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    /**
     * Passes the vertex position through and hands the xy of the texture coordinate to the
     * fragment stage; the attribute names must match the lookups in onInit.
     */
    protected static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";
    /**
     * Samples "inputImageTexture", the sampler onDraw points at unit 0, so the input is drawn
     * unchanged.
     */
    private static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    /**
     * Guarded by its own monitor; tasks run first in, first out, on the thread that calls onDraw.
     */
    private final LinkedList<Runnable> pendingOnDraw = new LinkedList<>();
    private final String vertexShader;
    private final String fragmentShader;
    /**
     * 0 when loadProgram fails to compile or link.
     */
    protected int glProgId;
    protected int glAttribPosition;
    protected int glUniformTexture;
    protected int glAttribTextureCoordinate;
    protected int outputWidth;
    protected int outputHeight;
    /**
     * True only between init and destroy; while false, onDraw still drains the queue but draws
     * nothing.
     */
    protected boolean initialized;

    public FilterChain() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public FilterChain(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public final void init() {
        onInit();
        initialized = true;
        onInitialized();
    }

    public void onInit() {
        glProgId = loadProgram(vertexShader, fragmentShader);
        glAttribPosition = GLES20.glGetAttribLocation(glProgId, "position");
        glUniformTexture = GLES20.glGetUniformLocation(glProgId, "inputImageTexture");
        glAttribTextureCoordinate = GLES20.glGetAttribLocation(glProgId, "inputTextureCoordinate");
    }

    public void onInitialized() {
    }

    public final void destroy() {
        initialized = false;
        GLES20.glDeleteProgram(glProgId);
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // The program is bound before the queued tasks run because tasks such as setFloat call
        // glUniform*, which set uniforms on the program in use; in the other order they would go
        // to whatever program was bound before.
        GLES20.glUseProgram(glProgId);
        runPendingOnDrawTasks();
        if (!initialized) {
            return;
        }
        // glVertexAttribPointer reads from the buffer's current position, so both buffers are
        // rewound first; each vertex takes two floats, tightly packed (stride 0).
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(glAttribPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(glAttribPosition);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(glAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(glAttribTextureCoordinate);
        if (textureId != NO_TEXTURE) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(glUniformTexture, 0);
        }
        // Both hooks run after unit 0 is bound and before the draw, so a subclass's extra textures
        // and uniforms (TwoInputFilter binds its second input here) apply to this draw call.
        onDrawArraysPre();
        applyLandmarkUniforms();
        // Four vertices, so the cube and texture buffers each need at least eight floats.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(glAttribPosition);
        GLES20.glDisableVertexAttribArray(glAttribTextureCoordinate);
        // Unbinds the texture on whichever unit is active at this point, which is not unit 0 when
        // a hook changed the active unit.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Per-draw hook for the uniforms of a filter, run with its program bound. */
    protected void onDrawArraysPre() {
    }

    /** Per-draw hook for uniforms taken from face landmarks, run after onDrawArraysPre. */
    protected void applyLandmarkUniforms() {
    }

    /**
     * The lock is held while the tasks run, so runOnDraw from another thread waits until the queue
     * is empty; a task that queues more work on this thread re-enters the lock, and that work runs
     * in the same drain because the loop checks isEmpty again.
     */
    protected void runPendingOnDrawTasks() {
        synchronized (pendingOnDraw) {
            while (!pendingOnDraw.isEmpty()) {
                pendingOnDraw.removeFirst().run();
            }
        }
    }

    protected void runOnDraw(Runnable runnable) {
        synchronized (pendingOnDraw) {
            pendingOnDraw.addLast(runnable);
        }
    }

    /**
     * The value is captured now but set only at the next draw; several calls for one location all
     * run in order, so the last value wins.
     */
    protected void setFloat(final int location, final float value) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(location, value);
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getProgram() {
        return glProgId;
    }

    /** Reads a shader source from the app's assets; "" when it can't be read. */
    public static String loadShader(String file, Context context) {
        // Any exception, not only IOException, is caught and logged.
        InputStream stream = null;
        try {
            stream = context.getAssets().open(file);
            return convertStreamToString(stream);
        } catch (Exception e) {
            Log.e("FilterChain", "can't read shader " + file, e);
            return "";
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String convertStreamToString(InputStream stream) {
        // The delimiter "\A" matches only at the start of input, so a single next() returns the
        // whole stream; an empty stream gives "" because hasNext is false.
        Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    /**
     * Returns 0 when either shader fails to compile or the link fails, so callers can tell failure
     * by a zero program id.
     */
    private static int loadProgram(String vertexSource, String fragmentSource) {
        int vertex = compile(vertexSource, GLES20.GL_VERTEX_SHADER);
        int fragment = compile(fragmentSource, GLES20.GL_FRAGMENT_SHADER);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // Deleted whether the link succeeded or not; GL keeps shaders that are still attached
        // until the program itself is deleted.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (status[0] == 0) {
            Log.e("FilterChain", "link failed: " + GLES20.glGetProgramInfoLog(program));
            return 0;
        }
        return program;
    }

    /**
     * Returns 0 on a compile failure, after logging the info log; loadProgram checks for that 0.
     */
    private static int compile(String source, int type) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("FilterChain", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            return 0;
        }
        return shader;
    }
}

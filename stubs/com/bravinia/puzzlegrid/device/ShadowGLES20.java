/*
 * Stand-in for the GPU: a Robolectric shadow of android.opengl.GLES20, registered in
 * robolectric.properties. It names shaders and programs and reports them compiled and linked, so
 * that libGDX's SpriteBatch and ShapeRenderer can be built; every other GLES20 call does nothing.
 */
package com.bravinia.puzzlegrid.device;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 {
    private static int lastName;

    @Implementation
    protected static int glCreateShader(int type) { return ++lastName; }

    @Implementation
    protected static int glCreateProgram() { return ++lastName; }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static String glGetString(int name) { return ""; }
}

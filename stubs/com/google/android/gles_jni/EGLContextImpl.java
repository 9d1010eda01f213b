/*
 * Stand-in for Android's com.google.android.gles_jni.EGLContextImpl, which EGL10 builds for
 * EGL_NO_CONTEXT. The real one makes a native GLImpl that Robolectric cannot load; this one makes
 * no GL at all.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}

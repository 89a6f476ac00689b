/*
 * Renderer stand-in (not the device's EGL): the context that EGL10's static fields are built
 * from, without android-all's native GL behind it.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

	long mEGLContext;

	public EGLContextImpl(long context) {
		mEGLContext = context;
	}

	@Override
	public GL getGL() {
		// Null here; the platform's returns the GL implementation bound to the context.
		return null;
	}
}

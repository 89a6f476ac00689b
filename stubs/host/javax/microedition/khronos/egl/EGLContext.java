/*
 * Renderer stand-in (not the device's EGL): takes the place of android-all's EGLContext, whose EGL
 * is native and fails on the JVM, on the host's class path. Its EGL answers eglChooseConfig with
 * one config, so libGDX finds OpenGL ES 2.0, and otherwise returns defaults.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(
			EGLContext.class.getClassLoader(), new Class<?>[] { EGL10.class },
			(proxy, method, args) -> {
				// One config is reported whatever attributes are asked, unlike real EGL matching.
				if (method.getName().equals("eglChooseConfig")) {
					EGLConfig[] configs = (EGLConfig[]) args[2];
					if (configs != null && configs.length > 0)
						configs[0] = new EGLConfig() {
						};
					((int[]) args[4])[0] = 1;
					return true;
				}
				Class<?> type = method.getReturnType();
				if (type == boolean.class)
					return false;
				if (type == int.class)
					return 0;
				return null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}

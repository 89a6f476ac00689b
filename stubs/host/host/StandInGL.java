/*
 * Renderer stand-in (not a GPU): GL10 and GL20 objects for libGDX that hand out ids, say that
 * shaders compile and link and that framebuffers are complete, and draw nothing. Textures,
 * atlases, fonts, batches and Box2D above them run for real.
 */
package host;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.graphics.GL20;

public final class StandInGL {

	private static int nextId = 1;

	static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> {
					if (method.getName().equals("glGetString"))
						return "OpenGL ES 2.0";
					return defaultValue(method.getReturnType());
				});
	}

	static GL20 gl20() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
				new Class<?>[] { GL20.class }, (proxy, method, args) -> {
					String name = method.getName();
					if (name.startsWith("glGen") || name.startsWith("glCreate")) {
						if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
							IntBuffer ids = (IntBuffer) args[1];
							for (int i = 0; i < (Integer) args[0]; i++)
								ids.put(ids.position() + i, nextId++);
							return null;
						}
						return nextId++;
					}
					switch (name) {
					case "glGetShaderiv":
					case "glGetProgramiv": {
						int pname = (Integer) args[1];
						((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS
								|| pname == GL20.GL_LINK_STATUS ? 1 : 0);
						return null;
					}
					// Every integer query reads 4096 here, whatever is asked; real GL answers each
					// parameter with its own value.
					case "glGetIntegerv":
						((IntBuffer) args[1]).put(0, 4096);
						return null;
					case "glCheckFramebufferStatus":
						return GL20.GL_FRAMEBUFFER_COMPLETE;
					case "glGetString":
						return "OpenGL ES 2.0";
					default:
						return defaultValue(method.getReturnType());
					}
				});
	}

	private static Object defaultValue(Class<?> type) {
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == float.class)
			return 0f;
		if (type == String.class)
			return "";
		return null;
	}
}

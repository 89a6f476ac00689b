/*
 * Holds parallel x and y coordinate arrays and pairs them into Vector2 points.
 */
package com.pelbevex.rube.loader.serializers.utils;

import com.badlogic.gdx.math.Vector2;

public class RubeVertexArray {
	public float[] x;
	public float[] y;

	public Vector2[] toVector2() {
		// Returns null instead of an empty or partial array when either side is null, the lengths
		// differ or there are no points.
		if (x == null || y == null || x.length != y.length || x.length == 0) {
			return null;
		}
		Vector2[] v = new Vector2[x.length];
		for (int i = 0; i < x.length; i++) {
			v[i] = new Vector2(x[i], y[i]);
		}

		return v;
	}
}

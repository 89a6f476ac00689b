package com.pelbevex.rube.loader.serializers.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * An image of the level: its file under data/, the body it is fixed to (null for the world),
 * its centre in that body's frame, size, angle, flip and tint.
 */
public class RubeImage {
	public String file;
	public Body body;
	/**
	 * In the frame of body, or of the world when body is null.
	 */
	public Vector2 center = new Vector2();
	public float width;
	public float height;
	/**
	 * Radians, unlike the degrees SimpleSpatial takes.
	 */
	public float angleInRads;
	public boolean flip;
	/**
	 * Each image owns its colour, so tinting one changes neither another image nor Color.WHITE.
	 */
	public Color color = new Color(Color.WHITE);
}

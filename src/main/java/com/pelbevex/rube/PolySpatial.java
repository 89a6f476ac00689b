/*
 * With a body, each render reads the body's current position and its angle, converted from radians
 * to degrees. It draws the region there, turned about the region's own origin corner (origin 0,
 * 0), so the vertices follow the body's frame. Without a body it draws at the world origin,
 * unturned. The tint applies to this one draw and is reset to white after it, so later draws in
 * the same batch are untinted.
 */
package com.pelbevex.rube;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Draws a textured polygon whose vertices are in 1/32 world units: in place, or in the frame of
 * the body it follows.
 */
public class PolySpatial {

	/**
	 * Example: a region 64 pixels wide is drawn 64 * 1/32 = 2 world units wide.
	 */
	static final float UNITS_PER_VERTEX = 1 / 32f;

	private final PolygonRegion region;
	private final Body body;
	private final Color color;

	public PolySpatial(PolygonRegion region, Color color) {
		this(region, null, color);
	}

	public PolySpatial(PolygonRegion region, Body body, Color color) {
		this.region = region;
		this.body = body;
		// The Color is copied, so a caller changing its own Color later does not change this tint.
		this.color = new Color(color);
	}

	public void render(PolygonSpriteBatch batch, float delta) {
		float x = 0, y = 0, angle = 0;
		if (body != null) {
			x = body.getPosition().x;
			y = body.getPosition().y;
			angle = body.getAngle() * MathUtils.radiansToDegrees;
		}
		batch.setColor(color);
		batch.draw(region, x, y, 0, 0,
				region.getRegion().getRegionWidth() * UNITS_PER_VERTEX,
				region.getRegion().getRegionHeight() * UNITS_PER_VERTEX, 1, 1, angle);
		batch.setColor(Color.WHITE);
	}
}

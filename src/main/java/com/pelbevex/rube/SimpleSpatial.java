package com.pelbevex.rube;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Draws a texture of the given size centred at a point of a body (or of the world where body is
 * null), turned with the body and flipped and tinted as given.
 */
public class SimpleSpatial {

	private final Texture texture;
	private final boolean flip;
	private final Body body;
	private final Color color;
	private final Vector2 size;
	private final Vector2 center;
	private final float rotation;
	/**
	 * Reused on every render so no vector is allocated per frame.
	 */
	private final Vector2 position = new Vector2();

	public SimpleSpatial(Texture texture, boolean flip, Body body, Color color, Vector2 size,
			Vector2 center, float rotationInDegrees) {
		this.texture = texture;
		this.flip = flip;
		this.body = body;
		this.color = new Color(color);
		// Copies, so later changes to the caller's vectors do not move or resize this sprite.
		this.size = new Vector2(size);
		this.center = new Vector2(center);
		this.rotation = rotationInDegrees;
	}

	public void render(SpriteBatch batch, float delta) {
		float angle = rotation;
		// center is in the body's frame: body at (5, 5) turned 90 degrees with center (1, 0) draws
		// at (5, 6).
		position.set(center);
		if (body != null) {
			position.rotateRad(body.getAngle()).add(body.getPosition());
			angle += body.getAngle() * MathUtils.radiansToDegrees;
		}
		batch.setColor(color);
		// Drawn from the lower-left corner with the origin at half the size, so it turns about its
		// centre; only a horizontal flip is possible.
		batch.draw(texture, position.x - size.x / 2, position.y - size.y / 2, size.x / 2,
				size.y / 2, size.x, size.y, 1, 1, angle, 0, 0, texture.getWidth(),
				texture.getHeight(), flip, false);
		batch.setColor(Color.WHITE);
	}
}

/*
 * loadScene parses the file and creates a World with the file's gravity and sleeping allowed. It
 * then builds each body through loadBody, which appends the body to the scene before adding its
 * fixtures, so the scene's body list matches file order. Images are read last because they refer
 * to bodies by that index. name stores names and custom properties for bodies and fixtures alike.
 * child and vector make the JSON's optional arrays and vectors safe to read: an absent key gives
 * null or a zero vector.
 */
package com.pelbevex.rube.loader;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.pelbevex.rube.RubeScene;
import com.pelbevex.rube.loader.serializers.utils.RubeImage;
import com.pelbevex.rube.loader.serializers.utils.RubeVertexArray;

/**
 * Reads a level exported by the R.U.B.E. editor (JSON: world gravity, bodies with their polygon
 * and circle fixtures, images, names and custom properties) into a new Box2D world.
 */
public class RubeSceneLoader {

	/**
	 * One Json instance is reused to read every polygon's vertex array.
	 */
	private final Json json = new Json();

	public RubeScene loadScene(FileHandle file) {
		JsonValue root = new JsonReader().parse(file);
		RubeScene scene = new RubeScene(new World(vector(root.get("gravity")), true));

		for (JsonValue bodyValue = child(root, "body"); bodyValue != null; bodyValue = bodyValue.next)
			loadBody(scene, bodyValue);

		Array<Body> bodies = scene.getBodies();
		for (JsonValue imageValue = child(root, "image"); imageValue != null; imageValue = imageValue.next) {
			RubeImage image = new RubeImage();
			image.file = imageValue.getString("file");
			// Where the key is missing, -1 is returned and the image is fixed to the world; an
			// index past the loaded bodies also gives null, e.g. body 3 when only 2 bodies exist.
			int body = imageValue.getInt("body", -1);
			image.body = body >= 0 && body < bodies.size ? bodies.get(body) : null;
			image.center.set(vector(imageValue.get("center")));
			// Height is the scale and width is height times aspectScale, e.g. scale 2 with
			// aspectScale 1.5 gives a 3 by 2 image.
			image.height = imageValue.getFloat("scale", 1);
			image.width = image.height * imageValue.getFloat("aspectScale", 1);
			image.angleInRads = imageValue.getFloat("angle", 0);
			image.flip = imageValue.getBoolean("flip", false);
			JsonValue tint = imageValue.get("colorTint");
			// The tint is four 0–255 integers: 255, 128, 0, 255 becomes 1, about 0.5, 0, 1.
			if (tint != null)
				image.color.set(tint.getInt(0) / 255f, tint.getInt(1) / 255f,
						tint.getInt(2) / 255f, tint.getInt(3) / 255f);
			scene.getImages().add(image);
		}
		return scene;
	}

	private void loadBody(RubeScene scene, JsonValue bodyValue) {
		BodyDef def = new BodyDef();
		// Code 2 is dynamic and 1 is kinematic; any other value, or a missing key, gives a static
		// body.
		int type = bodyValue.getInt("type", 0);
		def.type = type == 2 ? BodyDef.BodyType.DynamicBody
				: type == 1 ? BodyDef.BodyType.KinematicBody : BodyDef.BodyType.StaticBody;
		def.position.set(vector(bodyValue.get("position")));
		def.angle = bodyValue.getFloat("angle", 0);
		Body body = scene.getWorld().createBody(def);
		// The body is added before its fixtures, so its index equals its position in the file; the
		// image "body" indices rely on this.
		scene.getBodies().add(body);
		name(scene, body, bodyValue);

		for (JsonValue fixtureValue = child(bodyValue, "fixture"); fixtureValue != null; fixtureValue = fixtureValue.next) {
			Shape shape = shape(fixtureValue);
			// A fixture with neither a polygon nor a circle is skipped, and nothing is named for
			// it.
			if (shape == null)
				continue;
			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.shape = shape;
			// Each absent key falls back to its default here: friction 0.2, and zero density and
			// restitution.
			fixtureDef.friction = fixtureValue.getFloat("friction", 0.2f);
			fixtureDef.density = fixtureValue.getFloat("density", 0);
			fixtureDef.restitution = fixtureValue.getFloat("restitution", 0);
			fixtureDef.isSensor = fixtureValue.getBoolean("sensor", false);
			Fixture fixture = body.createFixture(fixtureDef);
			// createFixture copies the shape into the fixture, so the native shape can be disposed
			// at once.
			shape.dispose();
			name(scene, fixture, fixtureValue);
		}
	}

	private Shape shape(JsonValue fixtureValue) {
		JsonValue polygon = fixtureValue.get("polygon");
		if (polygon != null) {
			PolygonShape shape = new PolygonShape();
			// Where a fixture has both, the polygon wins, because it is checked first.
			shape.set(json.readValue(RubeVertexArray.class, polygon.get("vertices")).toVector2());
			return shape;
		}
		JsonValue circle = fixtureValue.get("circle");
		if (circle != null) {
			CircleShape shape = new CircleShape();
			shape.setPosition(vector(circle.get("center")));
			shape.setRadius(circle.getFloat("radius"));
			return shape;
		}
		return null;
	}

	/** Keeps the item's name and its custom properties (string, int, float or bool). */
	private void name(RubeScene scene, Object item, JsonValue value) {
		String name = value.getString("name", null);
		if (name != null)
			scene.setName(item, name);
		for (JsonValue property = child(value, "customProperties"); property != null; property = property.next) {
			// Each property object holds a "name" member plus one value member. Every "name" entry
			// is skipped and the first other member is the value. Its JSON type then picks string,
			// boolean, int for integral numbers, or float otherwise.
			JsonValue setting = property.child;
			while (setting != null && setting.name.equals("name"))
				setting = setting.next;
			if (setting != null)
				scene.setCustom(item, property.getString("name"), setting.isString() ? setting.asString()
						: setting.isBoolean() ? setting.asBoolean()
						: setting.isLong() ? (Object) setting.asInt() : setting.asFloat());
		}
	}

	/**
	 * Returns the first element of the named array, or null, so the callers' loops simply run zero
	 * times when the key is absent.
	 */
	private static JsonValue child(JsonValue value, String name) {
		JsonValue list = value.get(name);
		return list == null ? null : list.child;
	}

	/** R.U.B.E. writes a zero vector as a plain 0. */
	private static Vector2 vector(JsonValue value) {
		// A missing value or any non-object gives (0, 0), and a missing x or y reads as 0.
		if (value == null || !value.isObject())
			return new Vector2();
		return new Vector2(value.getFloat("x", 0), value.getFloat("y", 0));
	}
}

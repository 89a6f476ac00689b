/*
 * Writes a small level in the scene editor's JSON to a temporary file, loads it with
 * RubeSceneLoader, and checks what RubeScene exposes: gravity, bodies in file order, lookups by
 * name, fixtures and their shapes, typed custom properties with defaults, images tied to bodies by
 * index, and clear.
 */
package com.pelbevex.rube.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.Array;
import com.pelbevex.rube.RubeScene;
import com.pelbevex.rube.loader.serializers.utils.RubeImage;

public class RubeSceneLoaderTest {

	static final String LEVEL = "{'gravity':{'x':0,'y':-10},'body':["
			+ "{'name':'ground','type':0,'position':0,'fixture':[{'friction':0.5,'density':1,"
			+ "'polygon':{'vertices':{'x':[0,4,4,0],'y':[0,0,1,1]}},'customProperties':["
			+ "{'name':'TextureMask','string':'ground.png'},{'name':'bumps','int':3}]}]},"
			+ "{'name':'wheel','type':2,'position':{'x':2,'y':5},'angle':0.5,'fixture':["
			+ "{'circle':{'center':{'x':0.5,'y':0},'radius':1.5},'restitution':0.25}]},"
			+ "{'name':'wheel','type':2,'position':{'x':7,'y':5}}],"
			+ "'image':[{'file':'tree.png','body':1,'center':{'x':1,'y':2},'angle':0.25,'scale':4,"
			+ "'aspectScale':0.5,'flip':true,'colorTint':[255,0,0,128]},{'file':'sky.png','body':-1,'center':0}]}";

	@Test
	public void readsBodiesFixturesNamesPropertiesAndImages() throws Exception {
		File file = File.createTempFile("level", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), LEVEL.replace('\'', '"').getBytes("UTF-8"));

		RubeScene scene = new RubeSceneLoader().loadScene(new FileHandle(file));

		assertEquals(-10, scene.getWorld().getGravity().y, 0);
		assertEquals(3, scene.getBodies().size);
		// Both bodies named "wheel" come back in file order, which is why the one at x 2 precedes
		// the one at x 7.
		Array<Body> wheels = scene.getNamed(Body.class, "wheel");
		assertEquals(2, wheels.size);
		assertEquals(2, wheels.get(0).getPosition().x, 0);
		assertEquals(7, wheels.get(1).getPosition().x, 0);

		Body ground = scene.getNamed(Body.class, "ground").get(0);
		// Type 0 in the file becomes a static body and type 2 a dynamic one.
		assertEquals(BodyDef.BodyType.StaticBody, ground.getType());
		Fixture polygon = ground.getFixtureList().get(0);
		assertEquals(Shape.Type.Polygon, polygon.getType());
		assertEquals(4, ((PolygonShape) polygon.getShape()).getVertexCount());
		assertEquals(0.5f, polygon.getFriction(), 0);
		// Custom properties are looked up per fixture by name; the value keeps its JSON kind
		// ("string" or "int"), and a missing name returns the given default.
		assertEquals("ground.png", scene.getCustom(polygon, "TextureMask", null));
		assertEquals(3, scene.getCustom(polygon, "bumps", 0));
		assertEquals("none", scene.getCustom(polygon, "missing", "none"));

		Body wheel = wheels.get(0);
		assertEquals(BodyDef.BodyType.DynamicBody, wheel.getType());
		assertEquals(0.5f, wheel.getAngle(), 0.0001f);
		Fixture circle = wheel.getFixtureList().get(0);
		assertEquals(Shape.Type.Circle, circle.getType());
		assertEquals(1.5f, circle.getShape().getRadius(), 0);
		assertEquals(0.5f, ((CircleShape) circle.getShape()).getPosition().x, 0);
		assertEquals(0.25f, circle.getRestitution(), 0);
		assertEquals(0, wheels.get(1).getFixtureList().size);

		RubeImage tree = scene.getImages().get(0);
		// The image's 'body':1 is an index into the body array, so it points at the first wheel.
		assertSame(wheel, tree.body);
		assertEquals("tree.png", tree.file);
		// Height comes from scale and width from scale times aspectScale: 4 and 4 * 0.5 = 2.
		assertEquals(4, tree.height, 0);
		assertEquals(2, tree.width, 0);
		assertEquals(1, tree.center.x, 0);
		assertEquals(0.25f, tree.angleInRads, 0);
		assertTrue(tree.flip);
		// colorTint's 0 to 255 channels become 0 to 1: 255 gives 1 and 128 gives 128/255.
		assertEquals(1, tree.color.r, 0);
		assertEquals(0, tree.color.g, 0);
		assertEquals(128 / 255f, tree.color.a, 0.0001f);
		RubeImage sky = scene.getImages().get(1);
		// Body -1 leaves no body, a center of plain 0 gives the zero vector, and with no scale the
		// height is 1.
		assertNull(sky.body);
		assertEquals(0, sky.center.len(), 0);
		assertEquals(1, sky.height, 0);

		// clear empties both the body list and the name lookup.
		scene.clear();
		assertEquals(0, scene.getBodies().size);
		assertEquals(0, scene.getNamed(Body.class, "wheel").size);
	}
}

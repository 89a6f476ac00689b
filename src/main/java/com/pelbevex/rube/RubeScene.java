package com.pelbevex.rube;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.pelbevex.rube.loader.serializers.utils.RubeImage;

/**
 * A level as loaded by RubeSceneLoader: its Box2D world with the bodies in file order, the
 * images, and the names and custom properties of bodies and fixtures.
 */
public class RubeScene {

	private World world;
	private Array<Body> bodies = new Array<Body>();
	private Array<RubeImage> images = new Array<RubeImage>();
	/**
	 * Ordered, so getNamed returns matches in the order names were set; an item keeps one name,
	 * and setting it again replaces the old one.
	 */
	private OrderedMap<Object, String> names = new OrderedMap<Object, String>();
	/**
	 * Keyed by body or fixture; each item's map is created on its first setCustom.
	 */
	private ObjectMap<Object, ObjectMap<String, Object>> customProperties = new ObjectMap<Object, ObjectMap<String, Object>>();

	public RubeScene(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public Array<Body> getBodies() {
		return bodies;
	}

	public Array<RubeImage> getImages() {
		return images;
	}

	/**
	 * Every body or fixture of the given class that carries the name, in file order.
	 */
	public <T> Array<T> getNamed(Class<T> type, String name) {
		Array<T> named = new Array<T>();
		// No match gives an empty array, never null.
		for (ObjectMap.Entry<Object, String> entry : names)
			if (type.isInstance(entry.key) && entry.value.equals(name))
				named.add(type.cast(entry.key));
		return named;
	}

	/**
	 * The custom property of a body or fixture, or defaultValue where it has none of that name.
	 */
	public Object getCustom(Object item, String name, Object defaultValue) {
		ObjectMap<String, Object> properties = customProperties.get(item);
		// containsKey lets a property stored as null come back as null rather than as
		// defaultValue.
		if (properties == null || !properties.containsKey(name))
			return defaultValue;
		return properties.get(name);
	}

	public void setName(Object item, String name) {
		names.put(item, name);
	}

	public void setCustom(Object item, String name, Object value) {
		ObjectMap<String, Object> properties = customProperties.get(item);
		if (properties == null) {
			properties = new ObjectMap<String, Object>();
			customProperties.put(item, properties);
		}
		// Setting the same name again replaces the earlier value.
		properties.put(name, value);
	}

	/**
	 * Forgets the scene's bodies, images, names and properties; the world itself stays.
	 */
	public void clear() {
		// Bodies are not destroyed here; they stay in the world, unreachable through getBodies.
		bodies.clear();
		images.clear();
		names.clear();
		customProperties.clear();
	}
}

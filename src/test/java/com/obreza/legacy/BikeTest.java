/*
 * Gdx.input is swapped for a proxy that answers true to every query, so the bike sees every key
 * and touch as held. The world is stepped 30 times at 1/60 s. Both wheel joints must then turn
 * faster than 1 radian per second, which shows the motors drive the wheels.
 */
package com.obreza.legacy;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.World;

public class BikeTest {

	@Test
	public void holdingAccelerateDrivesTheWheelsThroughTheJointMotors() {
		Input input = Gdx.input;
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(),
				new Class<?>[] { Input.class }, (proxy, method, args) -> true);
		try {
			World world = new World(new Vector2(0, -10), true);
			Bike bike = new Bike(world, new Vector2(0, 5));
			for (int i = 0; i < 30; i++) {
				bike.render(new Vector3(24, 10, 0), new Rectangle(0, 0, 16, 20),
						new Rectangle(16, 0, 16, 20));
				world.step(1 / 60f, 3, 3);
			}
			assertTrue(Math.abs(bike.leftWheelRevoluteJoint.getJointSpeed()) > 1);
			assertTrue(Math.abs(bike.rightWheelRevoluteJoint.getJointSpeed()) > 1);
			world.dispose();
		} finally {
			// Restoring the real input keeps the proxy from leaking into other tests.
			Gdx.input = input;
		}
	}
}

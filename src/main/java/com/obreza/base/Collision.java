package com.obreza.base;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.obreza.screen.GamePlay;

/**
 * Hands each new contact's two bodies to GamePlay, which checks them on its next update, and
 * marks the bike airborne when a wheel leaves a scene body.
 */
public class Collision implements ContactListener {

	@Override
	public void beginContact(Contact contact) {
		// Each new contact overwrites both fields, so GamePlay sees only the last pair begun
		// before it next reads them.
		GamePlay.collide1 = contact.getFixtureA().getBody();
		GamePlay.collide2 = contact.getFixtureB().getBody();
	}

	@Override
	public void endContact(Contact contact) {
		Object a = contact.getFixtureA().getBody().getUserData();
		Object b = contact.getFixtureB().getBody().getUserData();
		// Box2D gives fixtures A and B in no fixed order, so both orders are checked.
		if (("wheel".equals(a) && "plats".equals(b)) || ("wheel".equals(b) && "plats".equals(a)))
			GamePlay.isAirborne = true;
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}

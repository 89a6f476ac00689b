/*
 * Builds a two-wheeled vehicle in a Box2D world and drives it from touch input. The constructor
 * makes one dynamic frame body. That body carries a triangular rider fixture and two tilted
 * axle-box fixtures. The constructor then places two circular wheel bodies below the boxes and
 * pins each to the frame with a revolute joint. render runs each frame with the current touch
 * point and two screen rectangles. It adjusts a shared motorSpeed and feeds it to both joint
 * motors, so the two wheels are always commanded to the same speed.
 */
package com.obreza.legacy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public class Bike {

	/**
	 * Commanded angular speed for both wheel motors. render changes it between frames and caps it
	 * at 50.
	 */
	float motorSpeed = 0.0f;
	World world;
	Vector2 bikePos, bikeSize;
	public Body bike;

	public Body leftWheel, rightWheel;
	public RevoluteJoint leftWheelRevoluteJoint, rightWheelRevoluteJoint;
	PrismaticJoint leftAxlePrismaticJoint, rightAxlePrismaticJoint;

	/**
	 * Axle-box geometry: horizontal offset of each box centre from the frame origin, box
	 * half-width, half-height, downward offset, and tilt in degrees.
	 */
	float axleContainerDistance = 0.9f;
	float axleContainerWidth = 0.2f;
	float axleContainerHeight = 0.5f;
	float axleContainerDepth = 0.7f;
	float axleAngle = 20.0f;
	public float radius = 0.5f;

	public Bike(World world, Vector2 bikePos) {
		this.world = world;
		this.bikePos = bikePos;

		bikeSize = new Vector2(1, 0.7f);
		PolygonShape shape = new PolygonShape();
		// creating a triangle
		shape.set(new float[] { -1.0f, -1.0f, 0.0f, 0.8f, 1.0f, -1.0f });

		FixtureDef cyclistFixtureDef = new FixtureDef();
		cyclistFixtureDef.density = 0.3f;
		cyclistFixtureDef.friction = 3.0f;
		// Every fixture built here uses group index -1. Box2D never lets fixtures with the same
		// negative group collide, so the frame, boxes and wheels cannot hit each other.
		cyclistFixtureDef.filter.groupIndex = -1;
		cyclistFixtureDef.shape = shape;

		BodyDef cyclistBodyDef = new BodyDef();
		cyclistBodyDef.position.set(bikePos);
		cyclistBodyDef.type = BodyType.DynamicBody;

		PolygonShape leftAxleContainerShape = new PolygonShape();
		// setAsBox takes half extents, so each box is 0.4 wide and 1.0 tall. The left box is
		// turned -20 degrees and the right one +20, which splays them outward.
		leftAxleContainerShape.setAsBox(axleContainerWidth, axleContainerHeight,
				new Vector2(-axleContainerDistance, -axleContainerDepth),
				-axleAngle * MathUtils.degreesToRadians);

		FixtureDef leftAxleContainerFixtureDef = new FixtureDef();
		leftAxleContainerFixtureDef.density = 0.5f;
		leftAxleContainerFixtureDef.friction = 3.0f;
		leftAxleContainerFixtureDef.filter.groupIndex = -1;
		leftAxleContainerFixtureDef.shape = leftAxleContainerShape;

		PolygonShape rightAxleContainerShape = new PolygonShape();
		rightAxleContainerShape.setAsBox(axleContainerWidth,
				axleContainerHeight, new Vector2(axleContainerDistance,
						-axleContainerDepth), axleAngle
						* MathUtils.degreesToRadians);

		FixtureDef rightAxleContainerFixtureDef = new FixtureDef();
		rightAxleContainerFixtureDef.density = 0.5f;
		rightAxleContainerFixtureDef.friction = 3.0f;
		rightAxleContainerFixtureDef.filter.groupIndex = -1;
		rightAxleContainerFixtureDef.shape = rightAxleContainerShape;

		bike = world.createBody(cyclistBodyDef);
		bike.setUserData("player");
		bike.createFixture(cyclistFixtureDef);
		bike.createFixture(leftAxleContainerFixtureDef);
		bike.createFixture(rightAxleContainerFixtureDef);
		// Fixtures copy their shapes, so the shapes can be disposed once all fixtures exist.
		shape.dispose();
		leftAxleContainerShape.dispose();
		rightAxleContainerShape.dispose();

		CircleShape wheelShape = new CircleShape();
		wheelShape.setRadius(radius);

		FixtureDef wheelFixtureDef = new FixtureDef();
		wheelFixtureDef.density = 1.5f;
		wheelFixtureDef.friction = 3.0f;
		wheelFixtureDef.restitution = 0.05f;
		wheelFixtureDef.filter.groupIndex = -1;
		wheelFixtureDef.shape = wheelShape;

		BodyDef wheelBodyDef = new BodyDef();
		wheelBodyDef.type = BodyType.DynamicBody;
		// Left wheel centre: x = pos.x - 0.9 - 0.2 - 0.5*cos(110°) ≈ pos.x - 0.93, and y = pos.y -
		// 0.7 - 0.5*sin(110°) ≈ pos.y - 1.17. That puts it near the lower end of the left box.
		wheelBodyDef.position.set(bikePos.x - axleContainerDistance
				- axleContainerWidth - axleContainerHeight
				* (float) Math.cos((axleAngle + 90) * MathUtils.degreesToRadians),
				(float) (bikePos.y - axleContainerDepth - axleContainerHeight
						* Math.sin((axleAngle + 90) * MathUtils.degreesToRadians)));

    	leftWheel = world.createBody(wheelBodyDef);
		leftWheel.createFixture(wheelFixtureDef);
		// Same formula mirrored in x, giving about pos.x + 0.93 at the same height. The body def
		// is reused because createBody has already consumed the first position.
		wheelBodyDef.position.set(bikePos.x + axleContainerDistance
				+ axleContainerWidth + axleContainerHeight
				* (float) Math.cos((axleAngle + 90) * MathUtils.degreesToRadians),
				(float) (bikePos.y
				- axleContainerDepth - axleContainerHeight
				* Math.sin((axleAngle + 90) * MathUtils.degreesToRadians)));

		rightWheel = world.createBody(wheelBodyDef);
		rightWheel.createFixture(wheelFixtureDef);
		wheelShape.dispose();

		RevoluteJointDef leftRevoluteJointDef = new RevoluteJointDef();
		// Anchoring at the wheel's own centre lets the wheel spin about its axis while staying
		// attached to the frame.
		leftRevoluteJointDef.initialize(leftWheel, bike,
				leftWheel.getWorldCenter());
		leftWheelRevoluteJoint = (RevoluteJoint) world
				.createJoint(leftRevoluteJointDef);
		// Motors stay off until render enables them; this caps the torque each one can apply.
		leftWheelRevoluteJoint.setMaxMotorTorque(10.0f);

		RevoluteJointDef rightRevoluteJointDef = new RevoluteJointDef();
		rightRevoluteJointDef.initialize(rightWheel, bike,
				rightWheel.getWorldCenter());
		rightWheelRevoluteJoint = (RevoluteJoint) world
				.createJoint(rightRevoluteJointDef);
		rightWheelRevoluteJoint.setMaxMotorTorque(10.0f);

	}

	/**
	 * Acts only while the screen is touched; otherwise the motors keep their last speed.
	 */
	public void render(Vector3 touchPoint, Rectangle rectangle, Rectangle btnRect) {

		if (Gdx.input.isTouched()) {

			if (btnRect.contains(touchPoint.x, touchPoint.y))
				motorSpeed += 0.5;

			if (rectangle.contains(touchPoint.x, touchPoint.y))
				motorSpeed = 0;

			motorSpeed *= 0.99;

			if (motorSpeed > 50)
				motorSpeed = 50;

			System.out.println(motorSpeed);

			leftWheelRevoluteJoint.enableMotor(true);
			rightWheelRevoluteJoint.enableMotor(true);
			leftWheelRevoluteJoint.setMotorSpeed(motorSpeed);
			rightWheelRevoluteJoint.setMotorSpeed(motorSpeed);

		

			// Clears the forces accumulated on the world's bodies after the motors are updated.
			world.clearForces();
			
		}
	}
}

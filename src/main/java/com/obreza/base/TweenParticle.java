/*
 * Lets the Tween Engine animate a Particle's x, y or both, chosen by the tween type constants
 * below.
 */
package com.obreza.base;

import aurelienribon.tweenengine.TweenAccessor;

public   class TweenParticle implements TweenAccessor<Particle> {
    public static final int POSITION_X = 1;
    public static final int POSITION_Y = 2;
    public static final int POSITION_XY = 3;

    @Override
    public int getValues(Particle target, int tweenType, float[] returnValues) {
        // Returns how many values were written: 1 for a single axis, 2 for XY with x at index 0
        // and y at index 1, and -1 for an unknown type.
        switch (tweenType) {
            case POSITION_X:
                returnValues[0] = target.getX();
                return 1;
            case POSITION_Y:
                returnValues[0] = target.getY();
                return 1;
            case POSITION_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            default:
                return -1;
        }
    }

    @Override
    public void setValues(Particle target, int tweenType, float[] newValues) {
        // Reads the same index layout that getValues writes; an unknown type leaves the particle
        // unchanged.
        switch (tweenType) {
            case POSITION_X:
                target.setX(newValues[0]);
                break;
            case POSITION_Y:
                target.setY(newValues[0]);
                break;
            case POSITION_XY:
                target.setX(newValues[0]);
                target.setY(newValues[1]);
                break;
        }
    }
}

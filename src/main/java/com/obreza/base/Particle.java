/*
 * Holds a 2D position whose x and y are exposed as floats so TweenParticle can read and write them
 * during tweens.
 */
package com.obreza.base;

import com.badlogic.gdx.math.Vector2;

public class Particle
    {
         public Vector2 position=new Vector2();


        public float getX() {
            return position.x;
        }
        public float getY() {
            return position.y;
        }

        public void setX(float x) {
            position.x = x;
        }
        public void setY(float y) {
            position.y = y;
        }
    }

/*
 * Base for screens: Game calls render then update each frame, and dispose when replacing it.
 */
package com.obreza.base;

public abstract class Screen {

    protected Game game ;

    public Screen(Game game){
        this.game = game;
    }

    public abstract void render(float delta);
    public abstract void update(float delta);
    public abstract void dispose();
}

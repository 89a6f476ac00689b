/*
 * Drives a libGDX application through one active Screen. create registers the Particle tween
 * accessor, builds the shared Particle and TweenManager, then asks the subclass for the start
 * screen. Each frame render advances the tweens, clears the screen, copies the sound and music
 * settings into GAME_FINAL before SoundAssets.playSound, then renders and updates the screen in
 * that order.
 */
package com.obreza.base;

import android.content.Context;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.obreza.legacy.GAME_FINAL;
import com.obreza.legacy.SoundAssets;
import com.obreza.setngs.GameSettings;
import com.telsalor.studio.bike.mania.BikeAndro;

public abstract class Game implements ApplicationListener {

    protected Screen screen;
    float deltaTime;
    TweenManager manager;
    Particle particle;
    public BikeAndro androGame;
    public Context context;

    public Game(BikeAndro androGame, Context  ctx){
        this.androGame = androGame;
        this.context = ctx;
    }

    /**
     * The outgoing screen is disposed before the swap, so it must not be used afterwards, and a
     * screen must already exist, which create provides.
     */
    public void setScreen(Screen screen){
        this.screen.dispose();
        this.screen = screen;
    }

    public Screen getScreen(){
        return screen;
    }

    @Override
    public void create() {
        Tween.registerAccessor(Particle.class, new TweenParticle());
        particle = new Particle();
        manager = new TweenManager();
        // Runs last because a subclass's getStartScreen can pass on particle and manager, which
        // are set just above.
        screen = getStartScreen();
    }

    @Override
    public void render() {

        // Sums every frame delta since start, so screens receive total elapsed seconds while the
        // tween manager gets only the last frame's delta.
        deltaTime += Gdx.graphics.getDeltaTime();
        manager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        GAME_FINAL.isSound = GameSettings.getSoundStatus();
        GAME_FINAL.isMusic = GameSettings.getMusicStatus();
        SoundAssets.playSound();
            screen.render(deltaTime);
            screen.update(deltaTime);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        screen.dispose();
    }

    public abstract Screen getStartScreen();
}

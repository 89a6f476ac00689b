/*
 * Builds the concrete game: the camera, sprite batch, textures, sounds and saved preferences are
 * set up, then Game.create registers the tween accessor and opens MainScreen with these shared
 * objects. The start time is recorded after setup and again on shutdown, before the assets and
 * batch are released.
 */
package com.obreza.base;

import android.content.Context;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obreza.legacy.Assets;
import com.obreza.legacy.GAME_FINAL;
import com.obreza.legacy.SoundAssets;
import com.obreza.screen.GamePlay;
import com.obreza.screen.MainScreen;
import com.obreza.setngs.GameSettings;
import com.telsalor.studio.bike.mania.BikeAndro;

public class ObreZa extends Game {

    Assets assets;
    SoundAssets soundAssets;
    SpriteBatch batcher;
    OrthographicCamera camera;
    GamePlay gamePlay;
    long time ;

    public ObreZa(BikeAndro bikeAndro, Context ctx) {
        super(bikeAndro , ctx);

    }

    @Override
    public void create() {
        // A 32 by 20 world-unit view centred on (16, 10), so its bottom-left corner is POS_X = 16
        // - 32/2 = 0 and POS_Y = 10 - 20/2 = 0.
        camera = new OrthographicCamera(32, 20);
        camera.position.set(16, 10, 0);
        GAME_FINAL.POS_X = camera.position.x - (camera.viewportWidth / 2);
        GAME_FINAL.POS_Y = camera.position.y - (camera.viewportHeight / 2);

        // start in the main menu state
        GAME_FINAL.Game_State = GAME_FINAL.MAIN_SCREEN;
        batcher = new SpriteBatch();
        assets = new Assets();
        soundAssets = new SoundAssets();
        GameSettings.loadPrefs();
        // Must follow the lines above, because getStartScreen passes batcher, camera and assets,
        // and Assets switches on Game_State.
        super.create();
       time = System.currentTimeMillis();
    }

    @Override
    public void dispose() {
        // The current screen, the Assets textures, the asset manager and the batch are released.
        super.dispose();
        time = System.currentTimeMillis();
        assets.dispose();
        assets.manager.clear();
        batcher.dispose();
    }

    @Override
    public Screen getStartScreen() {
        return new MainScreen(this, batcher, camera, assets, manager, particle);
    }

}

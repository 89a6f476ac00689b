/*
 * Holds the game's texture atlases and regions, loaded per game state through one AssetManager.
 * update queues the atlases the current GAME_FINAL.Game_State needs, the manager must then finish
 * loading them, and initGameAssets fetches them and copies named regions into public fields that
 * screens draw from; dispose unloads the atlases of the other states. Several fields, such as
 * mainBg, backBtn, fillStar, num and bikeChar, are filled from different atlases depending on the
 * state, so they point into whichever atlas was initialised last.
 */
package com.obreza.legacy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Assets {

    /**
     * Atlas of the current world's backgrounds, chosen by GAME_FINAL.WorldNo.
     */
    public TextureAtlas background;
    public TextureAtlas gameplay;
    public TextureAtlas mainPacker;
    public TextureAtlas levelPacker;

    /**
     * Frames of the flag animation, filled from regions f1 to f28 of the gameplay atlas.
     */
    public TextureAtlas.AtlasRegion[] flag = new TextureAtlas.AtlasRegion[28];
    /**
     * Frames of the blast animation, from regions B1 to B7.
     */
    public TextureAtlas.AtlasRegion[] blast = new TextureAtlas.AtlasRegion[7];
    public TextureAtlas.AtlasRegion[] levels = new TextureAtlas.AtlasRegion[6];
    public TextureAtlas.AtlasRegion[] levelsTxt = new TextureAtlas.AtlasRegion[6];
    /**
     * Digit regions sit at indexes 0 to 9, with the region named ttl at index 10.
     */
    public TextureAtlas.AtlasRegion[] num = new TextureAtlas.AtlasRegion[11];
    /**
     * Background and track regions of the current world, named bg1, bg2, track1 and track2 in its
     * atlas.
     */
    public TextureAtlas.AtlasRegion[] bgLevel = new TextureAtlas.AtlasRegion[2];
    public TextureAtlas.AtlasRegion[] trackLevel = new TextureAtlas.AtlasRegion[2];
    public TextureAtlas.AtlasRegion[] worldTxt = new TextureAtlas.AtlasRegion[5];

    /**
     * Set to true only by the play and game over branch of initGameAssets.
     */
    public boolean isGameAssetsInit = false;

    public Animation<TextureAtlas.AtlasRegion> blastAnim;
    public Animation<TextureAtlas.AtlasRegion> flagAnim;

    public TextureAtlas.AtlasRegion bike ;
    public TextureAtlas.AtlasRegion wheel ;
    public TextureAtlas.AtlasRegion road ;
    public TextureAtlas.AtlasRegion track ;
    public TextureAtlas.AtlasRegion completeBg ;
    public TextureAtlas.AtlasRegion fillStar;
    public TextureAtlas.AtlasRegion blankStar;
    public TextureAtlas.AtlasRegion smallStar;
    public TextureAtlas.AtlasRegion rateUsBtn;
    public TextureAtlas.AtlasRegion zoomBtn;
    public TextureAtlas.AtlasRegion pauseBtn;
    public TextureAtlas.AtlasRegion levelBtn;
    public TextureAtlas.AtlasRegion replayBtn;
    public TextureAtlas.AtlasRegion nextBtn;
    public TextureAtlas.AtlasRegion gameOverBg;
    public TextureAtlas.AtlasRegion pauseBg;
    public TextureAtlas.AtlasRegion lock;
    public TextureAtlas.AtlasRegion playAgain;
    public TextureAtlas.AtlasRegion locked;
    public TextureAtlas.AtlasRegion flagRod;
    public TextureAtlas.AtlasRegion select;
    public TextureAtlas.AtlasRegion BstTime;
    public TextureAtlas.AtlasRegion urTime;

    //level
    public TextureAtlas.AtlasRegion bg ;
    public TextureAtlas.AtlasRegion backBtn;
    public TextureAtlas.AtlasRegion playBtn1;
    public TextureAtlas.AtlasRegion bikeTxt;

    // world
    public TextureAtlas.AtlasRegion[] world = new TextureAtlas.AtlasRegion[5];

    public TextureAtlas.AtlasRegion[] bikeChar = new TextureAtlas.AtlasRegion[5];

    public TextureAtlas.AtlasRegion buyBtn;

    public TextureAtlas.AtlasRegion lockBike;

    // main Menu
    public TextureAtlas.AtlasRegion mainBg;

    public TextureAtlas.AtlasRegion playBtn;
    public TextureAtlas.AtlasRegion stngBtn;
    public TextureAtlas.AtlasRegion stngBg;
    public TextureAtlas.AtlasRegion help;
    public TextureAtlas.AtlasRegion music;
    public TextureAtlas.AtlasRegion soundBtn;
    public TextureAtlas.AtlasRegion soundOff;
    public TextureAtlas.AtlasRegion soundOn;
    public TextureAtlas.AtlasRegion helpScreen;
    public TextureAtlas.AtlasRegion diaText;
    public TextureAtlas.AtlasRegion yes;
    public TextureAtlas.AtlasRegion no;
    public TextureAtlas.AtlasRegion dialog;
    public TextureAtlas.AtlasRegion moreApps;

    public TextureRegion loadingScreen;
    public BitmapFont font;

    /**
     * Tracks which atlases are loaded; update, initGameAssets and dispose all key it by the same
     * path strings, so these must match exactly.
     */
    public AssetManager manager;


         /**
          * Creates the manager but queues nothing, so update must run and loading must finish
          * before initGameAssets.
          */
         public Assets(){
            manager = new AssetManager();
            // Loaded straight from file rather than queued, so it can be drawn while atlases are
            // still loading.
            loadingScreen  = new TextureRegion(new Texture(Gdx.files.internal("assets/texture/loading.jpg")));
            font = getFont(20, "assets/font/font.TTF");
        }

    private BitmapFont getFont(int size, String fontPath) {
        FreeTypeFontGenerator ftFile = new FreeTypeFontGenerator(Gdx.files.internal(fontPath));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Scales the size by screen height over width in integer arithmetic; on a 1280 by 720
        // screen, 20 gives 20 * 720 / 1280 = 11.25, truncated to 11.
        parameter.size = (size * Gdx.graphics.getHeight()) / Gdx.graphics.getWidth();
        parameter.color = Color.WHITE;
        parameter.borderColor = Color.BLACK;
        parameter.borderWidth = 1;
        parameter.minFilter = Texture.TextureFilter.Linear;
        parameter.magFilter = Texture.TextureFilter.Linear;

        // the font is generated immediately, outside of the asset manager
        BitmapFont font = ftFile.generateFont(parameter);
        // The generated font keeps its own texture, so the generator can be released at once.
        ftFile.dispose();
        return font;
    }

    /**
     * The current state's atlases must be fully loaded, since AssetManager.get throws for an atlas
     * that is not loaded and findRegion returns null for a name the atlas lacks; a state with no
     * case leaves every field unchanged.
     */
    public void initGameAssets() {
        // The main menu, settings and help use the main atlas, the world and level screens the
        // levels atlas, and play and game over the gameplay atlas plus a world background atlas.
        switch(GAME_FINAL.Game_State){
            case GAME_FINAL.MAIN_SCREEN:
            case GAME_FINAL.SETTING_SCREEN:
            case GAME_FINAL.HELP_SCREEN:
                mainPacker = manager.get("assets/texture/packMain",TextureAtlas.class);
                mainBg = mainPacker.findRegion("mainBg");
                playBtn = mainPacker.findRegion("playBtn");
                stngBtn = mainPacker.findRegion("setng");
                stngBg = mainPacker.findRegion("stngBg");
                help= mainPacker.findRegion("help");
                music= mainPacker.findRegion("music");
                soundBtn = mainPacker.findRegion("soundBtn");
                soundOff = mainPacker.findRegion("soundOff");
                soundOn = mainPacker.findRegion("soundOn");
                backBtn = mainPacker.findRegion("back");
                helpScreen = mainPacker.findRegion("helpScreen");
                diaText = mainPacker.findRegion("ques");
                yes = mainPacker.findRegion("yes");
                no= mainPacker.findRegion("no");
                dialog = mainPacker.findRegion("dialogue");
                moreApps = mainPacker.findRegion("more");

                break;
            case GAME_FINAL.WORLD_SCREEN:
            case GAME_FINAL.LEVEL_SCREEN:
                levelPacker = manager.get("assets/texture/packLevels",TextureAtlas.class);
                // mainBg and backBtn are shared with the main menu branch, so after this branch
                // they point into the levels atlas.
                mainBg = levelPacker.findRegion("bg");
                backBtn = levelPacker.findRegion("back");
                smallStar = levelPacker.findRegion("star");
                lock = levelPacker.findRegion("lock");
                fillStar = levelPacker.findRegion("fillStar");
                blankStar = levelPacker.findRegion("blankStar");
                bikeTxt = levelPacker.findRegion("obreZaTxt");
                buyBtn =levelPacker.findRegion("buyBtn");
                lockBike =levelPacker.findRegion("lock1");
                locked = levelPacker.findRegion("locked");
                select = levelPacker.findRegion("select");
                for(int i =0;i<5;i++){
                    // World i + 1 uses regions named by its number, so i = 0 reads 1 and txt1.
                    world[i] = levelPacker.findRegion(""+(i + 1));
                    worldTxt[i] = levelPacker.findRegion("txt"+(i+1));
                }
                for (int i = 0; i <5 ; i++) {
                    bikeChar[i] = levelPacker.findRegion("bike"+(i+1));
                }

                for(int i =0;i<6;i++){
                    levels[i] = levelPacker.findRegion("LEVEL" + (i + 1));
                }
                for (int i = 0; i <10 ; i++) {
                    // Digits come from num0 to num9 here, while the gameplay branch reads regions
                    // 0 to 9; index 10 holds ttl in both.
                    num[i] = levelPacker.findRegion("num" + (i));
                }
                num[10] = levelPacker.findRegion("ttl");

                break;
            case GAME_FINAL.PLAY_SCREEN:
            case GAME_FINAL.Game_Over:
                gameplay = manager.get("assets/texture/pack",TextureAtlas.class);
                // Picks the bike by the selected index, so GAME_FINAL.BIKE = 2 reads region bike3.
                bike = gameplay.findRegion("bike"+(GAME_FINAL.BIKE + 1));
                wheel = gameplay.findRegion("tyre");
                road = gameplay.findRegion("rope");
                completeBg = gameplay.findRegion("completeBg");
                fillStar = gameplay.findRegion("star");
                blankStar = gameplay.findRegion("blankStar");
                levelBtn = gameplay.findRegion("levelBtn");
                replayBtn = gameplay.findRegion("replay");
                nextBtn = gameplay.findRegion("next");
                gameOverBg = gameplay.findRegion("gameOverTxt");
                pauseBg = gameplay.findRegion("pauseBg");
                rateUsBtn = gameplay.findRegion("rateUs");
                zoomBtn = gameplay.findRegion("zoom");
                pauseBtn = gameplay.findRegion("pause");
                playAgain = gameplay.findRegion("playBtn");
                flagRod = gameplay.findRegion("flagRod");

                for (int i = 0; i <28 ; i++) {
                    flag[i] = gameplay.findRegion("f"+(i + 1));
                }
                for (int i = 0; i <7 ; i++) {
                    blast[i] = gameplay.findRegion("B"+(i + 1));
                }

                for(int i =0;i<6;i++){
                    levelsTxt[i] = gameplay.findRegion("level"+ (i + 1));
                }
                for (int i = 0; i <10 ; i++) {
                    num[i] = gameplay.findRegion(""+ i);
                }
                num[10] = gameplay.findRegion("ttl");
                for (int i = 0; i <5 ; i++) {
                    // Gameplay bike icons are named bike01 to bike05, unlike bike1 to bike5 in the
                    // levels atlas.
                    bikeChar[i] = gameplay.findRegion("bike0"+ (i + 1));
                }
                select = gameplay.findRegion("select");
                urTime = gameplay.findRegion("urTime");
                BstTime = gameplay.findRegion("bestTime");
                // Each frame shows for 0.1 seconds, so the seven blast frames repeat every 0.7
                // seconds.
                blastAnim = new Animation<TextureAtlas.AtlasRegion>(0.1F,blast);
                blastAnim.setPlayMode(Animation.PlayMode.LOOP);

                // The 28 flag frames repeat every 2.8 seconds.
                flagAnim = new Animation<TextureAtlas.AtlasRegion>(0.1F,flag);
                flagAnim.setPlayMode(Animation.PlayMode.LOOP);
                // in-game backgrounds according to world no
                background = manager.get("assets/texture/packLevel" + GAME_FINAL.WorldNo,TextureAtlas.class);
                // The world atlas is picked by GAME_FINAL.WorldNo, so WorldNo 2 reads
                // assets/texture/packLevel2; bg uses the same name, bg1, as bgLevel[0] below.
                bg = background.findRegion("bg1");

                for (int i = 0; i < 2; i++) {
                    bgLevel[i] = background.findRegion("bg"+(i+1));
                    trackLevel[i] = background.findRegion("track"+(i+1));
                }
                // Set only after every region of this branch has been assigned.
                isGameAssetsInit = true;
                break;
        }

    }

    public boolean isGameAssetsInit() {
        return isGameAssetsInit;
    }

    /**
     * Only queues loads, and an atlas that is already loaded is not queued again; the state groups
     * match those in initGameAssets and dispose, so each state queues exactly the atlases its
     * branch there fetches.
     */
    public void update() {
        switch(GAME_FINAL.Game_State){
            case GAME_FINAL.MAIN_SCREEN:
            case GAME_FINAL.SETTING_SCREEN:
            case GAME_FINAL.HELP_SCREEN:
                if(!manager.isLoaded("assets/texture/packMain"))
                    manager.load("assets/texture/packMain",TextureAtlas.class);

                break;
            case GAME_FINAL.WORLD_SCREEN:
            case GAME_FINAL.LEVEL_SCREEN:
                if(!manager.isLoaded("assets/texture/packLevels"))
                    manager.load("assets/texture/packLevels",TextureAtlas.class);
                break;
            case GAME_FINAL.PLAY_SCREEN:
            case GAME_FINAL.Game_Over:
                if(!manager.isLoaded("assets/texture/pack"))
                    manager.load("assets/texture/pack",TextureAtlas.class);
                // The world atlas depends on GAME_FINAL.WorldNo, so entering play in another world
                // queues a different packLevel file.
                if(!manager.isLoaded("assets/texture/packLevel" + GAME_FINAL.WorldNo)) {
                    manager.load("assets/texture/packLevel" + GAME_FINAL.WorldNo, TextureAtlas.class);
                }
                break;
        }

    }

    /**
     * Unloads the atlases of the other states and keeps the current state's, with only the
     * current world's background atlas in play.
     */
    public void dispose() {
        // Regions taken from an unloaded atlas refer to released textures, so initGameAssets must
        // run again after that atlas is reloaded and before those regions are drawn.
        switch (GAME_FINAL.Game_State) {
            case GAME_FINAL.MAIN_SCREEN:
            case GAME_FINAL.SETTING_SCREEN:
            case GAME_FINAL.HELP_SCREEN:
                if(manager.isLoaded("assets/texture/packLevels")){
                    manager.unload("assets/texture/packLevels");
                }
                if(manager.isLoaded("assets/texture/pack")){
                    manager.unload("assets/texture/pack");
                }

                break;
            case GAME_FINAL.WORLD_SCREEN:
            case GAME_FINAL.LEVEL_SCREEN:
                if(manager.isLoaded("assets/texture/pack")){
                    manager.unload("assets/texture/pack");
                }
                if(manager.isLoaded("assets/texture/packMain")){
                    manager.unload("assets/texture/packMain");
                }
                break;
            case GAME_FINAL.PLAY_SCREEN:
            case GAME_FINAL.Game_Over:
                if(manager.isLoaded("assets/texture/packMain")){
                    manager.unload("assets/texture/packMain");
                }
                if(manager.isLoaded("assets/texture/packLevels")){
                    manager.unload("assets/texture/packLevels");
                }
                // Worlds 1 to 4 are checked; with WorldNo 3, packLevel1, packLevel2 and packLevel4
                // are unloaded if loaded, while packLevel3 stays.
                for (int i = 1; i <= 4; i++) {
                    if(i != GAME_FINAL.WorldNo && manager.isLoaded("assets/texture/packLevel" + i)){
                        manager.unload("assets/texture/packLevel" + i);
                    }
                }
                break;
        }

    }
}

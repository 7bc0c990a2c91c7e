/*
 * Sets up every shared service and screen in create, each given this Game so they can reach one
 * another through its public fields, then opens a LoadingScreen. The camera defines a 1920 by 1080
 * world that the FitViewport scales to the window. dispose always releases the asset loader and
 * releases each other resource only if it reports itself loaded.
 */
package core;

import game.AnimalPools;
import game.AssetLoader;
import game.GameSettings;
import game.LevelTimer;
import game.SoundEffects;
import game.StyleResources;
import game.screens.GameScreen;
import game.screens.LevelScreen;
import game.screens.LoadingScreen;
import game.screens.MenuScreen;

import platform.Launcher;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;

public final class Game extends com.badlogic.gdx.Game {

    public SoundEffects sounds;
    public StyleResources skins;
    public Launcher launcher;
    public int finishedRounds = 0;
    public GameSettings settings;
    public StyleResources fontCache;
    public AssetLoader assetLoader;
    public AnimalPools animalPools;
    public MenuScreen menuScreen;
    public GameScreen gameScreen;
    public LevelScreen levelScreen;
    public FitViewport viewport;
    public LevelTimer progress;
    public LevelTimer score;

    @Override
    public void create() {
        // Popup reads progress, skins and fontCache in its constructor, so these fields must be
        // set before any Popup is created.
        this.progress = new LevelTimer();
        this.score = new LevelTimer();
        // setToOrtho with false keeps y pointing up and centers the camera on the 1920 by 1080
        // world; FitViewport keeps that aspect ratio and leaves bars on windows of another shape.
        OrthographicCamera camera = new OrthographicCamera(1920.0f, 1080.0f);
        camera.setToOrtho(false, 1920f, 1080f);
        this.viewport = new FitViewport(camera.viewportWidth, camera.viewportHeight, camera);
        this.assetLoader = new AssetLoader();
        this.skins = new StyleResources(this, 1);
        this.sounds = new SoundEffects(this);
        this.settings = new GameSettings();
        this.animalPools = new AnimalPools(this);
        this.fontCache = new StyleResources(this, 0);
        this.menuScreen = new MenuScreen(this);
        this.gameScreen = new GameScreen(this);
        this.levelScreen = new LevelScreen(this);
        // The loading screen is set last, once every field it could reach is filled.
        this.setScreen(new LoadingScreen(this));
    }

    @Override
    public void dispose() {
        // Assumes create has run, since every field is dereferenced. assetLoader is always disposed;
        // the others only when isLoaded reports true.
        this.assetLoader.dispose();
        if(this.skins.isLoaded()) {
            this.skins.dispose();
        }

        if(this.fontCache.isLoaded()) {
            this.fontCache.dispose();
        }

        if(this.sounds.isLoaded()) {
            this.sounds.dispose();
        }

        if(this.menuScreen.isLoaded()) {
            this.menuScreen.dispose();
        }

        if(this.gameScreen.isLoaded()) {
            this.gameScreen.dispose();
        }

        if(this.levelScreen.isLoaded()) {
            this.levelScreen.dispose();
        }

    }
}

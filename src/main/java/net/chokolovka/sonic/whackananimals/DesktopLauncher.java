package net.chokolovka.sonic.whackananimals;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import core.Game;

/**
 * The desktop start: the Game in a 1280 x 720 window. It has no Launcher, so no ads show.
 */
public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        // 1280 x 720 keeps the 16:9 shape of the 1920 x 1080 world, so FitViewport adds no bars at
        // start.
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new Game(), config);
    }
}

package platform;

/**
 * The platform start that hosts the Game; the screens hand it on to AndroidLauncher when set.
 */
public interface Launcher {
}

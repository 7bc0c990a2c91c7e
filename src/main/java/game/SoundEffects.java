/*
 * Plays the game's animal and click sounds while the sound setting is on. init must run after the
 * asset loader has finished, since it fetches each Sound from there and sets the loaded flag.
 * Until then the sound fields are null. dispose releases all six sounds.
 */
package game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

import core.Game;

public final class SoundEffects implements Disposable {
    private Sound catSound;
    private Sound dogSound;
    private Sound duckSound;
    private Sound frogSound;
    private Sound mouseSound;
    private Sound clickSound;
    /**
     * Set only by init; nothing here clears it again.
     */
    private boolean loaded = false;
    private Game game;

    public SoundEffects(Game game)
    {
        this.game = game;
    }

    public final boolean isLoaded()
    {
        return loaded;
    }

    // Animal indices start at 1; 0 is not a valid animal.
    public final void playEffect(int animalIndex)
    {
        // The setting is read on every call, so toggling sound takes effect at once.
        if (game.settings.isSoundOn())
        {
            // Values 1 to 5 play mouse, cat, dog, duck and frog; 0 throws NullPointerException;
            // any other value plays nothing.
            switch (animalIndex)
            {
                case 0:
                    throw new NullPointerException();
                case 1:
                    mouseSound.play();
                    break;
                case 2:
                    catSound.play();
                    break;
                case 3:
                    dogSound.play();
                    break;
                case 4:
                    duckSound.play();
                    break;
                case 5:
                    frogSound.play();
                    break;
            }
        }
    }

    public final void playClick()
    {
        if (game.settings.isSoundOn())
            clickSound.play();
    }

    @Override
    public final void dispose() {
        // Calling dispose before init throws NullPointerException on the first null field.
        catSound.dispose();
        dogSound.dispose();
        duckSound.dispose();
        frogSound.dispose();
        mouseSound.dispose();
        clickSound.dispose();
    }

    public final void init()
    {
        catSound = (Sound)game.assetLoader.getAsset("snd/cat.mp3", Sound.class);
        clickSound = (Sound)game.assetLoader.getAsset("snd/click.mp3", Sound.class);
        dogSound = (Sound)game.assetLoader.getAsset("snd/dog.mp3", Sound.class);
        duckSound = (Sound)game.assetLoader.getAsset("snd/duck.mp3", Sound.class);
        frogSound = (Sound)game.assetLoader.getAsset("snd/frog.mp3", Sound.class);
        mouseSound = (Sound)game.assetLoader.getAsset("snd/mouse.mp3", Sound.class);
        // The flag is set only after all six lookups succeed, so a failed lookup leaves it false.
        loaded = true;
    }

}

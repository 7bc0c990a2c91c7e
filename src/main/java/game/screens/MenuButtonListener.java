/*
 * Handles menu button clicks by kind. Kind 0 is the sound-on button and turns sound off, kind 1 is
 * the sound-off button and turns sound on, kind 2 opens the level screen, and any other kind exits
 * the app. In both sound kinds, updateSoundButtons then swaps which button is shown.
 */
package game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuButtonListener extends ClickListener
{
    public final int kind;
    final MenuScreen screen;

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        switch(kind)
        {
            case 0:
                if(screen.game.settings.isSoundOn()) screen.game.settings.setSoundOn(false);
                screen.updateSoundButtons();
                screen.game.sounds.playClick();
                break;
            case 1:
                screen.game.sounds.playClick();
                if(!screen.game.settings.isSoundOn()) screen.game.settings.setSoundOn(true);
                screen.updateSoundButtons();
                break;
            case 2:
                screen.game.sounds.playClick();
                screen.game.setScreen(screen.game.levelScreen);
                break;
            default:
                screen.game.sounds.playClick();
                Gdx.app.exit();
                break;
        }
    }

    public MenuButtonListener(MenuScreen screen, int kind)
    {
        this.kind = kind;
        this.screen = screen;
    }
}

/*
 * Starts the game screen at the clicked level if that level is unlocked. The lock check uses the
 * level field, but the level handed to progress is parsed from the button's text, so a TextButton
 * labelled "7" sets level 7.
 */
package game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LevelSelectListener extends ClickListener
{
    final LevelScreen screen;
    final int level;

    LevelSelectListener(LevelScreen screen, int level)
    {
        this.screen = screen;
        this.level = level;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if(screen.game.settings.isUnlocked(level))
        {
            screen.game.sounds.playClick();
            screen.game.progress.setValue(Integer.parseInt(((TextButton)event.getListenerActor()).getText().toString()));
            screen.game.setScreen(screen.game.gameScreen);
        }
    }
}

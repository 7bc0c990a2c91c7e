/*
 * Handles level-screen buttons by kind. Kind 0 scrolls the level list to the previous page, kind 1
 * to the next page, and any other kind returns to the menu screen. Each kind plays a click sound
 * first.
 */
package game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PauseButtonListener extends ClickListener
{
    public final int kind;
    final LevelScreen screen;

    @Override
    public final void clicked(final InputEvent event, float x, float y)
    {
        switch(kind)
        {
            case 0:
                screen.game.sounds.playClick();
                screen.levelScroll.prevPage();
                break;
            case 1:
                screen.game.sounds.playClick();
                screen.levelScroll.nextPage();
                break;
            default:
                screen.game.sounds.playClick();
                screen.game.setScreen(screen.game.menuScreen);
                break;
        }
    }

    public PauseButtonListener(LevelScreen screen, int kind)
    {
        this.kind = kind;
        this.screen = screen;
    }
}

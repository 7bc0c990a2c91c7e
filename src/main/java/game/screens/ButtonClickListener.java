/*
 * Handles clicks on game-screen controls by kind. Kind 0 is attached to every bare hole image; it
 * decrements the score and refreshes its label. Any other kind, the back button, plays a click and
 * opens the level screen.
 */
package game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener
{
    public final int kind;
    final GameScreen screen;

    @Override
    public final void clicked(final InputEvent event, float x, float y)
    {
        switch(kind)
        {
            case 0:
                screen.game.score.decrement();
                screen.scoreLabel.setText(screen.game.score.getText());
                break;
            default:
                screen.game.sounds.playClick();
                screen.game.setScreen(screen.game.levelScreen);
                break;
        }
    }

    public ButtonClickListener(GameScreen screen, int kind)
    {
        this.kind = kind;
        this.screen = screen;
    }
}

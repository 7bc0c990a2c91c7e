/*
 * Builds the main menu on each show: a background, a rocking sun, two drifting clouds, play and
 * close buttons, and a pair of sound buttons. The two sound buttons share one spot, and only the
 * one matching the sound setting is shown. MenuButtonListener calls updateSoundButtons after
 * changing the setting, so the shown button follows it.
 */
package game.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import core.Game;

import net.chokolovka.sonic.whackananimals.AndroidLauncher;

public final class MenuScreen extends BaseScreen
{
    /**
     * Both buttons sit at the same position; updateSoundButtons keeps exactly one of them visible
     * and touchable.
     */
    private ImageButton soundOnButton, soundOffButton;

    public MenuScreen(Game game)
    {
        super(game);
    }

    final void updateSoundButtons()
    {
        if(game.settings.isSoundOn())
        {
            soundOnButton.setVisible(true);
            // Touchability is switched together with visibility, so clicks at the shared spot
            // reach only the shown button.
            soundOnButton.setTouchable(Touchable.enabled);
            soundOffButton.setVisible(false);
            soundOffButton.setTouchable(Touchable.disabled);
        } else {
            soundOffButton.setVisible(true);
            soundOffButton.setTouchable(Touchable.enabled);
            soundOnButton.setVisible(false);
            soundOnButton.setTouchable(Touchable.disabled);
        }
    }

    @Override
    public final boolean keyDown(final int keycode)
    {
        // Back and Escape exit the app. Returning true for every key keeps keys from reaching the
        // blocker and stage behind this screen in the multiplexer.
        if(keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK)
        {
            game.sounds.playClick();
            Gdx.app.exit();
        }
        return true;
    }

    @Override
    public final void show()
    {
        super.show();

        if (game.launcher != null) ((AndroidLauncher) game.launcher).onMenuScreenShown();

        final Image background = new Image((Texture) game.assetLoader.getAsset("menu_back.jpg", Texture.class));

        final Image sun = new Image(game.skins.getUiSkin().getDrawable("sun"));
        sun.setPosition(-365, 535);
        // With the origin at 450,450, the sun rocks around that point, turning 7 degrees each way
        // over 1.75 s, forever.
        sun.setOrigin(450, 450);
        sun.addAction(Actions.forever(sequence(rotateBy(-7, 1.75f), rotateBy(7, 1.75f))));

        soundOnButton = new ImageButton(game.skins.getUiSkin().getDrawable("sound_on_up"), game.skins.getUiSkin().getDrawable("sound_on_down"));
        soundOnButton.setPosition(150, 388);
        soundOnButton.getStyle().pressedOffsetY = -5;
        soundOnButton.addListener(new MenuButtonListener(this, 0));

        soundOffButton = new ImageButton(game.skins.getUiSkin().getDrawable("sound_off_up"), game.skins.getUiSkin().getDrawable("sound_off_down"));
        soundOffButton.setPosition(150, 388);
        soundOffButton.getStyle().pressedOffsetY = -5;
        soundOffButton.addListener(new MenuButtonListener(this, 1));

        // This is called only after both buttons exist, so the matching one shows from the first
        // frame.
        updateSoundButtons();

        final ImageButton playButton = new ImageButton(game.skins.getUiSkin().getDrawable("play_up"), game.skins.getUiSkin().getDrawable("play_down"));
        playButton.getStyle().pressedOffsetY = -5;
        playButton.setPosition(666, 273);
        playButton.addListener(new MenuButtonListener(this, 2));

        final ImageButton closeButton = new ImageButton(game.skins.getUiSkin().getDrawable("close_up"), game.skins.getUiSkin().getDrawable("close_down"));
        closeButton.getStyle().pressedOffsetY = -5;
        closeButton.setPosition(1457, 397);
        closeButton.addListener(new MenuButtonListener(this, 3));



        // The int overloads of MathUtils.random give whole numbers: 7 to 10 s and 100 to 150 px
        // for the first cloud, and 4 to 6 s and 50 to 100 px for the second.
        float driftTime =  MathUtils.random(7, 10);
        float driftDistance = MathUtils.random(100, 150);

        final Image[] clouds = new Image[2];

        clouds[0] = new Image(game.skins.getUiSkin().getDrawable("cloud"));
        clouds[0].setPosition(1600, 800);

        // Each cloud moves left by its distance and back again in its time, repeating forever, so
        // it never drifts off.
        clouds[0].addAction(forever(sequence(moveBy(-driftDistance, 0f, driftTime), moveBy(driftDistance, 0f, driftTime))));



        clouds[1] = new Image(game.skins.getUiSkin().getDrawable("cloud"));
        clouds[1].setSize(-593,314);
        clouds[1].setPosition(1200, 925);

        driftTime =  MathUtils.random(4, 6);
        driftDistance = MathUtils.random(50, 100);

        clouds[1].addAction(forever(sequence(moveBy(-driftDistance, 0f, driftTime), moveBy(driftDistance, 0f, driftTime))));

        // The order of addAll is the draw order, so the background is drawn first and the clouds
        // last, on top.
        stage.getActors().addAll(background, sun, soundOffButton, soundOnButton, playButton, closeButton, clouds[0], clouds[1]);
    }
}

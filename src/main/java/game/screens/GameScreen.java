/*
 * Builds the playing field on each show: eight holes in three layered rows, score and target
 * labels, a hidden result popup over a dimming overlay, and a back button, then starts three
 * animals. spawnMole picks a random type and a free hole, takes an animal from that type's pool
 * and queues its rise, pause and fall. The animal is recycled either by RemoveMoleRunnable or,
 * after a hit, by ActionRunnable; each of these calls spawnMole again. Listeners in this package
 * read and change the package-private fields directly.
 */
package game.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import core.Game;
import objects.AnimalSpec;
import objects.Hole;
import objects.HoleIndex;
import objects.Popup;

import net.chokolovka.sonic.whackananimals.AndroidLauncher;

public final class GameScreen extends BaseScreen
{
    Hole[] holes = new Hole[8];
    Group[] rowGroups;
    /**
     * Targets still to hit this round. It is set from the level setup in show and decremented by
     * HoleClickListener, and the round ends when it reaches zero.
     */
    int targetCount;
    Label scoreLabel, targetLabel;
    private Image targetImage;
    Popup popup;
    private float speedStep;
    Image overlay;
    private Texture overlayTexture;
    private int holeIndex;

    final void spawnMole()
    {
        // The type, 0 to 4 inclusive, doubles as the pool index and is passed on so the animal
        // returns to the same pool.
        final int type = MathUtils.random(0, 4);

        // Retries random holes until a free one turns up, so the loop can end only while at least
        // one of the eight holes is free.
        do
        {
            holeIndex = MathUtils.random(0, 7);
        } while(holes[holeIndex].isOccupied());

        final AnimalSpec animal = (AnimalSpec) game.animalPools.getPool(type).obtain();
        animal.addListener(new HoleClickListener(this, animal, type));
        animal.setHoleIndex(holeIndex);
        holes[holeIndex].setOccupied(true);

        speedStep = 0;

        // Example: level 20 passes both tests, so speedStep is 0.1 and the first rise takes 0.3 s
        // instead of 0.4 s.
        if(game.progress.getLevel() > 8) speedStep = 0.05f;
        if(game.progress.getLevel() > 18) speedStep = 0.1f;

        // A random start delay of 0.1 to 2 s staggers animals spawned together, such as the three
        // started in show.
        final DelayAction startDelay = delay(MathUtils.random(0.1f, 2f));

        // The animal climbs 291 px, is marked up, climbs 97 px more, waits, drops 97 px, is marked
        // down, sinks 291 px and is recycled. A click therefore counts only while it is in the top
        // 97 px band.
        final SequenceAction moles = sequence(startDelay, sequence(
                moveBy(0, 291, 0.4f - speedStep),
                run(new MoleStateRunnable(animal, 0)),
                moveBy(0, 97, 0.2f - speedStep),
                delay(MathUtils.random(0.2f - speedStep, 0.4f - speedStep)),
                moveBy(0, -97, 0.2f - speedStep),
                run(new MoleStateRunnable(animal, 1)),
                moveBy(0, -291, 0.4f - speedStep),
                run(new RemoveMoleRunnable(this, animal, type))
        ));

        final Vector2 pos = holes[holeIndex].position();
        animal.setPosition(pos.x, pos.y);
        animal.addAction(moles);
        rowGroups[HoleIndex.rowOf(holeIndex)].addActor(animal);
    }

    @Override
    public final void show()
    {
        super.show();

        if (game.launcher != null) ((AndroidLauncher) game.launcher).onGameScreenShown();

        // The score is reset on every show, and the holes are rebuilt as fresh, unoccupied Hole
        // objects.
        game.score.reset();
        rowGroups = new Group[3];

        final Image[] holeImages = new Image[8];
        for (int i=0; i<8; ++i)
        {
            holes[i] = new Hole(i);
            holeImages[i] = new Image((Texture) game.assetLoader.getAsset("hole.png", Texture.class));
            // Animals are drawn over the hole images, so this kind-0 listener fires only when a
            // click lands on a bare hole.
            holeImages[i].addListener(new ButtonClickListener(this, 0));
        }

        for(int i=0; i<3; ++i)
        {
            rowGroups[i] = new Group();
        }

        final Image[] decorations = new Image[4];
        for(int i=0; i<4; ++i)
        {
            decorations[i] = new Image((Texture) game.assetLoader.getAsset(i + ".png", Texture.class));
            decorations[i].setTouchable(Touchable.disabled);
        }

        holeImages[0].setPosition(98, 160);
        holeImages[1].setPosition(714, 160);
        holeImages[2].setPosition(1358, 160);

        holeImages[3].setPosition(395, 363);
        holeImages[4].setPosition(1045, 370);

        holeImages[5].setPosition(98, 570);
        holeImages[6].setPosition(714, 570);
        holeImages[7].setPosition(1358, 570);

        // rows are layered from the back to the front
        stage.addActor(holeImages[5]);
        stage.addActor(holeImages[6]);
        stage.addActor(holeImages[7]);

        // Each decoration after the first is added after the row group behind it, so it is drawn
        // over that row's animals.
        stage.addActor(decorations[0]);
        stage.addActor(rowGroups[2]);

        stage.addActor(holeImages[3]);
        stage.addActor(holeImages[4]);
        stage.addActor(decorations[1]);
        stage.addActor(rowGroups[1]);

        stage.addActor(holeImages[0]);
        stage.addActor(holeImages[1]);
        stage.addActor(holeImages[2]);

        stage.addActor(decorations[2]);
        stage.addActor(rowGroups[0]);
        stage.addActor(decorations[3]);

        final Label.LabelStyle labelStyle = new Label.LabelStyle(game.fontCache.getFont(), Color.WHITE);
        // setScale changes the font's own data rather than the style, so it applies wherever that
        // font object is drawn.
        labelStyle.font.getData().setScale(0.5f);

        final Image scoreIcon = new Image(game.skins.getUiSkin().getDrawable("score"));
        scoreIcon.setPosition(50, 50);
        scoreLabel = new Label(game.score.getText(), labelStyle);
        scoreLabel.setBounds(40, 75, 335, 50);

        scoreLabel.setAlignment(Align.center);

        final Image targetIcon = new Image(game.skins.getUiSkin().getDrawable("target"));
        targetIcon.setPosition(1400, 50);

        targetCount = game.progress.getLevelSetup().count();

        targetLabel = new Label("x " + targetCount, labelStyle);
        targetLabel.setBounds(1600, 75, 300, 50);

        targetLabel.setAlignment(Align.center);

        targetImage = new Image(game.skins.getLoadingSkin().getDrawable(game.progress.getLevelSetup().imageName()));
        targetImage.setScale(0.35f);
        targetImage.setPosition(1555, 50);

        popup = new Popup(game);
        popup.setPosition(500,400);
        popup.setVisible(false);

        // A 1×1 black pixmap becomes a texture stretched to 1920×1080 at 70% alpha, which dims the
        // field behind the popup once shown.
        final Pixmap pixmap = new Pixmap(1,1, Pixmap.Format.RGB888);
        pixmap.setColor(Color.BLACK);
        pixmap.fill();
        // The last showing's texture goes with its stage; the current one is freed at dispose.
        if (overlayTexture != null) overlayTexture.dispose();
        overlayTexture = new Texture(pixmap);
        pixmap.dispose();

        overlay = new Image(overlayTexture);

        overlay.setSize(1920,1080);
        overlay.addAction(alpha(0.7f));
        overlay.setVisible(false);

        // These are added after the field so they draw over it; the overlay comes before the
        // popup, so the popup itself is not dimmed.
        stage.getActors().addAll(scoreIcon, targetIcon, scoreLabel, targetLabel, targetImage, overlay, popup);


        final ImageButton button = new ImageButton(game.skins.getUiSkin().getDrawable("back_up"), game.skins.getUiSkin().getDrawable("back_down"));
        button.setPosition(25, 850);
        button.addListener(new ButtonClickListener(this, 1));

        stage.addActor(button);

        decorations[0].setY(689f);
        decorations[1].setY(482f);
        decorations[2].setY(282f);
        decorations[3].setY(0);

        // Three spawns start three animals, and each removal path spawns one replacement.
        spawnMole();
        spawnMole();
        spawnMole();
    }

    @Override
    public final boolean keyDown(final int keycode)
    {
        // Back and Escape return to the level screen. Returning true for every key stops the
        // multiplexer from passing keys on to the blocker and the stage.
        if(keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK)
        {
            game.sounds.playClick();
            game.setScreen(game.levelScreen);
        }
        return true;
    }

    @Override
    public final void dispose()
    {
        super.dispose();
        // The overlay texture is freed separately because disposing the stage does not free
        // textures used by its images.
        overlayTexture.dispose();
    }

    public GameScreen(Game game)
    {
        super(game);
    }
}

/*
 * Level select screen: five pages side by side, each with five numbered level buttons styled by
 * whether the level is unlocked, plus arrow buttons and a back button. show builds all actors from
 * the loaded assets, UI skin and font each time the screen appears. keyDown returns to the menu on
 * back or escape. Button taps go to listener objects that receive this screen and an index.
 */
package game.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;

import net.chokolovka.sonic.whackananimals.AndroidLauncher;

import core.Game;
import objects.PagedScrollPane;

public final class LevelScreen extends BaseScreen {
    /**
     * Count of buttons made so far in show; it sets the next button's label and unlock lookup and
     * reaches 25 after the loop.
     */
    private int nextButtonIndex;
    private ImageButton leftButton;
    private ImageButton rightButton;
    PagedScrollPane levelScroll;
    private TextButton[] levelButtons;

    public LevelScreen(Game game) {
        super(game);
    }

    /**
     * index is the array slot; the label is nextButtonIndex + 1. show passes nextButtonIndex as
     * index, so slot 0 reads 1 and slot 24 reads 25. The counter is raised last because the label
     * uses its old value.
     */
    private void addLevelButton(int index, TextButtonStyle style, Group group, float x, float y) {
        levelButtons[index] = new TextButton(String.valueOf(nextButtonIndex + 1), style);
        levelButtons[index].setPosition(x, y);
        levelButtons[index].addListener(new LevelSelectListener(this, index));
        group.addActor(levelButtons[index]);
        nextButtonIndex++;
    }

    @Override
    public final boolean keyDown(int keyCode) {
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
            this.game.sounds.playClick();
            game.setScreen(game.menuScreen);
        }
        // Returns true for every key, marking each press as handled, not only back and escape.
        return true;
    }

    @Override
    public final void show() {
        super.show();
        // The hook runs only when a launcher is set, and the launcher is cast to AndroidLauncher,
        // so a launcher of another type throws ClassCastException.
        if (game.launcher != null)
            ((AndroidLauncher)game.launcher).onLevelSelectShown();

        // Reset so each show numbers the buttons from 1 again.
        nextButtonIndex = 0;
        Actor actor = new Image((Texture)game.assetLoader.getAsset("menu_back.jpg", Texture.class));
        // Taps on empty areas are not caught by the background.
        actor.setTouchable(Touchable.disabled);
        stage.addActor(actor);

        levelButtons = new TextButton[25];
        TextButtonStyle unlockedButtonStyle = new TextButtonStyle();
        unlockedButtonStyle.up = game.skins.getUiSkin().getDrawable("level_up");
        unlockedButtonStyle.down = game.skins.getUiSkin().getDrawable("level_down");
        // A pressed unlocked button moves its label 5 units down.
        unlockedButtonStyle.pressedOffsetY = -5.0f;
        unlockedButtonStyle.font = game.fontCache.getFont();
        unlockedButtonStyle.fontColor = Color.WHITE;

        // Locked buttons have no down drawable, so they look the same when pressed, and they use
        // black text.
        TextButtonStyle lockedButtonStyle = new TextButtonStyle();
        lockedButtonStyle.up = game.skins.getUiSkin().getDrawable("level_up");
        lockedButtonStyle.font = game.fontCache.getFont();
        lockedButtonStyle.fontColor = Color.BLACK;

        Group levelGroup = new Group();
        Group[] group = new Group[5];
        Image[] image = new Image[5];

        // Five pages side by side, five level buttons on each page.
        for (int i = 0; i < 5; i++) {
            // Each page is 1920 by 1080 and sits at x = i * 1920; for example, page 2 starts at
            // 3840.
            group[i] = new Group();
            group[i].setName(String.valueOf(i));
            group[i].setBounds(0.0f, 0.0f, 1920.0f, 1080.0f);
            group[i].setPosition(i * 1920, 0);
            image[i] = new Image((Texture) game.assetLoader.getAsset("level_bar.png", Texture.class));
            image[i].setPosition(160.0f, 290.0f);
            group[i].addActor(image[i]);

            // Each call reads nextButtonIndex for both the slot and the unlock check before it is
            // raised, so page i holds slots 5i to 5i + 4. For example, page 1 holds slots 5 to 9,
            // labelled 6 to 10.
            addLevelButton(nextButtonIndex, game.settings.isUnlocked(nextButtonIndex) ? unlockedButtonStyle : lockedButtonStyle, group[i], 160.0f, 294.0f);
            addLevelButton(nextButtonIndex, game.settings.isUnlocked(nextButtonIndex) ? unlockedButtonStyle : lockedButtonStyle, group[i], 467.0f, 538.0f);
            addLevelButton(nextButtonIndex, game.settings.isUnlocked(nextButtonIndex) ? unlockedButtonStyle : lockedButtonStyle, group[i], 832.0f, 314.0f);
            addLevelButton(nextButtonIndex, game.settings.isUnlocked(nextButtonIndex) ? unlockedButtonStyle : lockedButtonStyle, group[i], 1199.0f, 538.0f);
            addLevelButton(nextButtonIndex, game.settings.isUnlocked(nextButtonIndex) ? unlockedButtonStyle : lockedButtonStyle, group[i], 1507.0f, 293.0f);
            levelGroup.addActor(group[i]);
        }

        // The content is 9600 units wide, the five pages end to end.
        levelGroup.setBounds(0.0f, 0.0f, (5 * 1920), 1080.0f);
        leftButton = new ImageButton(game.skins.getUiSkin().getDrawable("left_up"), game.skins.getUiSkin().getDrawable("left_down"));
        leftButton.setPosition(25.0f, 355.0f);
        rightButton = new ImageButton(game.skins.getUiSkin().getDrawable("right_up"), game.skins.getUiSkin().getDrawable("right_down"));
        rightButton.setPosition(1825.0f, 355.0f);
        levelScroll = new PagedScrollPane(levelGroup, leftButton, rightButton);
        // The pane is one page in size, so one page shows at a time.
        levelScroll.setSize(1920.0f, 1080.0f);
        // With overscroll off on both axes, scrolling stops at the first and last page edges.
        levelScroll.setOverscroll(false, false);
        levelScroll.setFlingTime(0.1f);

        // Indices 0 and 1 go with the left and right arrows; the back button below uses 2.
        leftButton.addListener(new PauseButtonListener(this, 0));
        rightButton.addListener(new PauseButtonListener(this, 1));

        stage.addActor(levelScroll);
        // The arrows are added after the pane, so they draw above it and get touches first.
        stage.addActor(leftButton);
        stage.addActor(rightButton);

        actor = new ImageButton(game.skins.getUiSkin().getDrawable("back_up"), game.skins.getUiSkin().getDrawable("back_down"));
        actor.setPosition(25.0f, 850.0f);
        actor.addListener(new PauseButtonListener(this,2));
        stage.addActor(actor);
    }
}

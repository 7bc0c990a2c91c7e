/*
 * Plays the whole Game headlessly through its real screens. Each test starts a fresh Game on a
 * mocked GL and a mocked 1920 x 1080 display. It feeds taps and keys into whatever InputProcessor
 * the game installs and renders frames until a condition holds. It then checks screens, scores,
 * saved settings and sounds. Actors are reached by their index in each screen's stage, so changing
 * the order in which a screen adds them breaks these tests. Preferences are cleared and the random
 * seed fixed before each game, so every test starts from default settings with the same draws.
 */
package game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import core.Game;
import game.GameSettings;
import objects.AnimalSpec;
import objects.Hole;
import objects.PagedScrollPane;

import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Game as a player meets it, on the headless backend; a mocked GL20 stands in for the driver.
 */
public class GameJobsTest {
    /**
     * One headless backend for the whole class. It supplies files and preferences, while each test
     * replaces graphics, GL, audio and input.
     */
    private static HeadlessApplication app;

    private Game game;

    /**
     * The processor the game last passed to setInputProcessor, caught by the mock below. Taps go
     * straight to it.
     */
    private InputProcessor input;

    @BeforeClass
    public static void startBackend() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Gives the tests' saved settings a preferences directory of their own.
        config.preferencesDirectory = ".prefs/headless-tests/";
        // The listener is empty because the Game is driven by hand from the test thread.
        app = new HeadlessApplication(new ApplicationAdapter() {}, config);
    }

    @Before
    public void startGame() {
        GL20 gl = mock(GL20.class);
        // Every shader, program and texture created gets handle 1, so libGDX sees nonzero objects.
        // The overlay check below relies on that value.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        // Compile and link queries report success through status; other queries leave the buffer
        // alone.
        doAnswer(i -> status(i.getArgument(1), GL20.GL_COMPILE_STATUS, i.getArgument(2)))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(i -> status(i.getArgument(1), GL20.GL_LINK_STATUS, i.getArgument(2)))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        // Both fields are set because libGDX code reads either one.
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        // Every frame reports a fixed step of 1/30 s, so animations advance by the same amount
        // whatever the real time.
        when(graphics.getDeltaTime()).thenReturn(1 / 30f);
        when(graphics.getWidth()).thenReturn(1920);
        when(graphics.getHeight()).thenReturn(1080);
        Gdx.graphics = graphics;
        Gdx.audio = mock(Audio.class);
        // Each loaded sound gets its own mock, so play calls can be verified per sound.
        when(Gdx.audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
        Gdx.input = mock(Input.class);
        doAnswer(i -> input = i.getArgument(0)).when(Gdx.input).setInputProcessor(any());
        // A spy keeps the backend's behaviour while letting tests verify calls to exit.
        Gdx.app = spy(app);
        Preferences prefs = Gdx.app.getPreferences("WhackAnAnimals.xml");
        // Clearing and flushing makes each game start from default settings.
        prefs.clear();
        prefs.flush();
        // A fixed seed makes each run draw the same animals.
        MathUtils.random.setSeed(7);
        game = new Game();
        game.create();
    }

    /**
     * Writes 1 at index 0 only when the query asked for is the wanted status. It returns null
     * because the mocked call is void.
     */
    private static Object status(int asked, int wanted, IntBuffer out) {
        if (asked == wanted) out.put(0, 1);
        return null;
    }

    private void framesUntil(BooleanSupplier done) {
        // Assets load on another thread, so the frames are bounded by time, not by count.
        long end = System.nanoTime() + 60_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            game.render();
            Thread.yield();
        }
        // Fails with "never happened" if the condition is still false after the 60-second limit.
        assertTrue("never happened", done.getAsBoolean());
    }

    private void toMenu() {
        framesUntil(() -> game.getScreen() == game.menuScreen);
    }

    private Stage stage() {
        return ((BaseScreen) game.getScreen()).stage;
    }

    private void tap(Actor actor, float x, float y) {
        Vector2 at = actor.localToStageCoordinates(new Vector2(x, y));
        InputProcessor input = this.input;
        // libGDX input counts y down from the top, while the stage counts it up from the bottom,
        // so y is flipped against the 1080 height. Pointer 0 is used because the game's blocker
        // only passes that pointer.
        input.touchDown((int) at.x, 1080 - (int) at.y, 0, Input.Buttons.LEFT);
        input.touchUp((int) at.x, 1080 - (int) at.y, 0, Input.Buttons.LEFT);
        // A frame follows so that what the tap starts is processed before the test checks it.
        game.render();
    }

    private void tap(Actor actor) {
        tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    private void key(int keycode) {
        input.keyDown(keycode);
        game.render();
    }

    private Sound sound(String name) {
        // The cast is needed because getAsset returns a wider type.
        return (Sound) game.assetLoader.getAsset("snd/" + name + ".mp3", Sound.class);
    }

    private Actor levelButton(int level) {
        Group pages = (Group) game.levelScreen.levelScroll.getActor();
        // Each page group holds five level buttons from child 1 on. Level 7, for example, is page
        // 1, child 3.
        return ((Group) pages.getChild(level / 5)).getChild(1 + level % 5);
    }

    private void startLevel(int level) {
        toMenu();
        // Menu actor 4 opens the level select.
        tap(stage().getActors().get(4));
        // Pages are 1920 wide. The wait on the visual scroll lets the pane settle so the tap lands
        // on the button.
        game.levelScreen.levelScroll.setScrollX(level / 5 * 1920);
        framesUntil(() -> game.levelScreen.levelScroll.getVisualScrollX() == level / 5 * 1920);
        tap(levelButton(level));
        assertSame(game.gameScreen, game.getScreen());
    }

    private Array<AnimalSpec> animals() {
        Array<AnimalSpec> all = new Array<>();
        for (Group row : game.gameScreen.rowGroups) {
            // Every child of a row group is taken to be an animal; any other actor there would
            // fail the cast.
            for (Actor a : row.getChildren()) all.add((AnimalSpec) a);
        }
        return all;
    }

    private AnimalSpec raisedAnimal() {
        AnimalSpec[] found = new AnimalSpec[1];
        framesUntil(() -> {
            // Keeps an animal that is up and not yet hit, so a tap on it counts as a hit.
            for (AnimalSpec a : animals()) if (a.isUp() && !a.isHit()) found[0] = a;
            return found[0] != null;
        });
        return found[0];
    }

    private void finishRound() {
        framesUntil(() -> {
            if (game.gameScreen.popup.isVisible()) return true;
            for (AnimalSpec a : animals()) {
                // Hits every raised animal each frame until the end-of-round popup shows.
                if (a.isUp() && !a.isHit()) tap(a);
            }
            return false;
        });
    }

    @Test
    public void startLoadsEverythingThenOpensTheMenu() {
        Array<Actor> pictures = new Array<>(stage().getActors());
        // The first actor is left out of the count; the other pictures reach full alpha as loading
        // advances.
        pictures.removeIndex(0);
        int[] lit = new int[1];
        framesUntil(() -> {
            int now = 0;
            for (Actor p : pictures) if (p.getColor().a == 1) now++;
            lit[0] = Math.max(lit[0], now);
            return game.getScreen() == game.menuScreen;
        });
        // Five pictures must be fully lit at the same time before the menu opens.
        assertEquals(5, lit[0]);
        assertTrue(game.sounds.isLoaded() && game.fontCache.isLoaded() && game.skins.isLoaded());
        // Pools are indexed by animal type minus one, so pool 4 belongs to the last type.
        assertNotNull(game.animalPools.getPool(4).obtain());
    }

    @Test
    public void menuTurnsSoundOffAndOnPlaysAndCloses() {
        toMenu();
        Array<Actor> actors = stage().getActors();
        // Menu actors by index: 2 turns sound back on, 3 turns it off, 4 plays and 5 exits.
        Actor soundOff = actors.get(2), soundOn = actors.get(3);
        tap(soundOn);
        assertFalse(game.settings.isSoundOn());
        // The choice is saved under "sound" at once.
        assertFalse(Gdx.app.getPreferences("WhackAnAnimals.xml").getBoolean("sound"));
        assertTrue(soundOff.isVisible() && !soundOn.isVisible());
        tap(soundOff);
        assertTrue(game.settings.isSoundOn() && soundOn.isVisible() && !soundOff.isVisible());

        tap(actors.get(5));
        key(Input.Keys.ESCAPE);
        // The exit button and ESCAPE each call exit, two calls in all.
        verify(Gdx.app, times(2)).exit();
        tap(actors.get(4));
        assertSame(game.levelScreen, game.getScreen());
    }

    @Test
    public void levelSelectPagesStartsUnlockedLevelsAndGoesBack() {
        toMenu();
        tap(stage().getActors().get(4));
        PagedScrollPane pane = game.levelScreen.levelScroll;
        Array<Actor> actors = stage().getActors();
        // Level select actors by index: 2 is the left arrow, 3 the right arrow and 4 the back
        // button.
        Actor left = actors.get(2), right = actors.get(3);
        assertFalse(left.isVisible());
        // Four taps reach the last of five pages, 4 * 1920, where the right arrow hides.
        for (int i = 0; i < 4; i++) tap(right);
        assertEquals(4 * 1920, pane.getScrollX(), 0);
        assertTrue(left.isVisible() && !right.isVisible());
        tap(left);
        assertEquals(3 * 1920, pane.getScrollX(), 0);

        // Kept so the check below can see what happens to this stage when the screen is shown
        // again.
        Stage firstShowing = stage();
        tap(actors.get(4));
        assertSame(game.menuScreen, game.getScreen());
        tap(stage().getActors().get(4));
        // Shown again, the level select has freed its first stage.
        assertFalse(firstShowing.getRoot().hasChildren());
        // BACK leaves the level select for the menu, as ESCAPE does from the menu's point of view.
        key(Input.Keys.BACK);
        assertSame(game.menuScreen, game.getScreen());

        tap(stage().getActors().get(4));
        // Level index 1 is still locked, so tapping it keeps the level select. Index 0 starts the
        // game, and progress counts levels from 1.
        tap(levelButton(1));
        assertSame(game.levelScreen, game.getScreen());
        tap(levelButton(0));
        assertSame(game.gameScreen, game.getScreen());
        assertEquals(1, game.progress.getLevel());
    }

    @Test
    public void roundScoresHitsAndEndsWithThePopup() {
        startLevel(0);
        // Three animals are on the field when the first level starts.
        assertEquals(3, animals().size);
        AnimalSpec animal = raisedAnimal();
        boolean target = animal.type() == game.progress.getLevelSetup().targetType();
        tap(animal);
        // A hit on the target type scores 100 and lowers the remaining target count from 3 to 2;
        // any other type scores 50 and leaves it at 3.
        assertEquals(target ? 100 : 50, game.score.getValue());
        assertEquals(target ? 2 : 3, game.gameScreen.targetCount);
        framesUntil(() -> !animal.hasParent());
        assertFalse(animal.isHit());
        // The hit animal leaves its row and goes back to its pool with its hit flag cleared.
        assertEquals(1, game.animalPools.getPool(animal.type() - 1).getFree());
        assertEquals(3, animals().size);
        AnimalSpec untouched = animals().first();
        framesUntil(() -> !untouched.hasParent());
        assertEquals(3, animals().size);
        int occupied = 0;
        for (Hole h : game.gameScreen.holes) if (h.isOccupied()) occupied++;
        // Replacements keep three animals, whether an animal leaves after a hit or by going down
        // untouched; each stands in a hole of its own.
        assertEquals(3, occupied);

        Actor hole = stage().getActors().get(0);
        // A tap near the hole's edge, away from any animal, is a miss costing 50: 100 becomes 50,
        // or 50 becomes 0.
        tap(hole, 10, hole.getHeight() / 2);
        assertEquals(target ? 50 : 0, game.score.getValue());
        // The label shows the same text as the score.
        assertEquals(game.score.getText(), game.gameScreen.scoreLabel.getText().toString());
        // Drawn at half size in a 1920 x 1080 world, the score must stand about 56 units high to be read.
        assertTrue(game.gameScreen.scoreLabel.getPrefHeight() > 40);

        finishRound();
        assertTrue(game.gameScreen.overlay.isVisible());
        // A freed texture has no GL handle left to draw with.
        assertEquals(1, ((TextureRegionDrawable) game.gameScreen.overlay.getDrawable()).getRegion().getTexture().getTextureObjectHandle());
        // The saved total started at 0, so after one round it equals the round's score. Level
        // index 1 is now unlocked, and one finished round is counted.
        assertEquals(game.score.getValue(), game.settings.getTotalScore());
        assertTrue(game.settings.isUnlocked(1));
        assertEquals(1, game.finishedRounds);

        // The last stage actor leads from the finished round back to the level select.
        tap(stage().getActors().peek());
        assertSame(game.levelScreen, game.getScreen());
        tap(levelButton(1));
        // Level index 1 is unlocked now, so its button starts a round; ESCAPE from the round
        // returns to the level select.
        key(Input.Keys.ESCAPE);
        assertSame(game.levelScreen, game.getScreen());
    }

    @Test
    public void popupReplaysOpensTheMenuAndPlaysTheNextLevel() {
        startLevel(0);
        finishRound();
        // Popup children by index: 0 replays, 1 opens the menu and 2 plays the next level, which
        // is level 2 here.
        tap(game.gameScreen.popup.getChild(2));
        assertEquals(2, game.progress.getLevel());
        assertFalse(game.gameScreen.popup.isVisible());

        finishRound();
        // Replay keeps the level and resets the score to 0.
        tap(game.gameScreen.popup.getChild(0));
        assertEquals(2, game.progress.getLevel());
        assertSame(game.gameScreen, game.getScreen());
        assertFalse(game.gameScreen.popup.isVisible());
        assertEquals(0, game.score.getValue());

        finishRound();
        tap(game.gameScreen.popup.getChild(1));
        assertSame(game.menuScreen, game.getScreen());

        // From level 24 on there is no Next button.
        game.progress.setValue(24);
        game.setScreen(game.gameScreen);
        // Without a Next button the popup holds five children.
        assertEquals(5, game.gameScreen.popup.getChildren().size);
    }

    @Test
    public void hitsAndClicksSoundOnlyWhileSoundIsOn() {
        startLevel(0);
        // Two clicks sound, one each for the play button and the level button.
        verify(sound("click"), times(2)).play();
        // Sound names in type order, type 1 first.
        String[] names = {"mouse", "cat", "dog", "duck", "frog"};
        AnimalSpec first = raisedAnimal();
        tap(first);
        // Each animal type plays its own sound when hit.
        verify(sound(names[first.type() - 1])).play();

        game.settings.setSoundOn(false);
        AnimalSpec second = raisedAnimal();
        tap(second);
        tap(stage().getActors().peek());
        // With sound off, neither the hit nor the button tap plays. The second animal's sound
        // keeps its earlier total: 1 if it shares the first's type, otherwise 0.
        verify(sound(names[second.type() - 1]), times(second.type() == first.type() ? 1 : 0)).play();
        verify(sound("click"), times(2)).play();
    }

    @Test
    public void settingsStartWithLevelOneAndKeepWhatIsSaved() {
        GameSettings first = game.settings;
        // Defaults are sound on, only level index 0 unlocked and a total of 0.
        assertTrue(first.isSoundOn() && first.isUnlocked(0) && !first.isUnlocked(1));
        assertEquals(0, first.getTotalScore());
        first.setSoundOn(false);
        first.markUnlocked(3);
        first.setTotalScore(450);
        // level_0 is saved as false directly to show that level 0 stays unlocked whatever is
        // stored.
        Gdx.app.getPreferences("WhackAnAnimals.xml").putBoolean("level_0", false).flush();

        // A new GameSettings reads the same preferences, so the saved values come back.
        GameSettings again = new GameSettings();
        assertFalse(again.isSoundOn());
        assertTrue(again.isUnlocked(0) && again.isUnlocked(3) && !again.isUnlocked(2));
        assertEquals("450", again.getTotalScoreText());
    }

    @Test
    public void levelPagesTurnWithTheArrowsAndSnapAfterASwipe() {
        ImageButton prev = new ImageButton((Drawable) null);
        ImageButton next = new ImageButton((Drawable) null);
        Group pages = new Group();
        pages.setSize(5 * 1920, 1080);
        PagedScrollPane pane = new PagedScrollPane(pages, prev, next);
        // Five 1920-wide pages sit in a pane one page wide. layout sets the scroll limits before
        // any scrolling.
        pane.setSize(1920, 1080);
        pane.layout();
        // On the first page, prevPage leaves the scroll at 0.
        pane.prevPage();
        assertEquals(0, pane.getScrollX(), 0);

        // A swipe that leaves the centre past 90 % of page 1 turns to page 2.
        assertEquals(1920, swipeTo(pane, 1000), 0);
        // Within a middle page it snaps back; near its start it goes back a page.
        assertEquals(1920, swipeTo(pane, 2200), 0);
        assertEquals(0, swipeTo(pane, 1920 - 1000), 0);
        assertFalse(prev.isVisible());
        assertTrue(next.isVisible());

        // Extra nextPage calls stop at the last page.
        for (int i = 0; i < 5; i++) pane.nextPage();
        assertEquals(4 * 1920, pane.getScrollX(), 0);
        // The last page only turns back.
        assertEquals(4 * 1920, swipeTo(pane, 4 * 1920 - 100), 0);
        assertEquals(3 * 1920, swipeTo(pane, 4 * 1920 - 900), 0);
        pane.nextPage();
        // A zero-length act is run because the arrows' visibility is updated there.
        pane.act(0);
        assertTrue(prev.isVisible() && !next.isVisible());
    }

    /**
     * A one-second fling with no velocity ends the swipe. The two act steps, 1.1 s in all, outlast
     * it, so the pane has settled on its snapped page when the scroll is read.
     */
    private static float swipeTo(PagedScrollPane pane, float scrollX) {
        pane.setScrollX(scrollX);
        pane.fling(1, 0, 0);
        pane.act(0.5f);
        pane.act(0.6f);
        return pane.getScrollX();
    }
}

package game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

import core.Game;
import game.MultiTouchBlocker;

/**
 * Base for all screens: it is the first input processor, so subclasses override keyDown to catch
 * Escape and Back before the stage sees them.
 */
public class BaseScreen extends InputAdapter implements Screen
{
    protected final Game game;
    protected Stage stage;
    private boolean ready = false;

    public BaseScreen(Game game)
    {
        this.game = game;
    }

    /**
     * False until show has built the stage; dispose, render and resize dereference the stage and
     * fail if called before show.
     */
    public final boolean isLoaded()
    {
        return this.ready;
    }

    @Override
    public void dispose()
    {
        this.stage.dispose();
    }

    @Override
    public final void hide() { }

    @Override
    public final void pause() { }

    @Override
    public void render(float delta)
    {
        this.stage.act();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.draw();
    }

    @Override
    public final void resize(int width, int height)
    {
        this.stage.getViewport().update(width, height);
    }

    @Override
    public final void resume() { }

    @Override
    public void show()
    {
        // A new Stage on every show, so each showing rebuilds its actors from scratch on the
        // shared game viewport; the last showing's stage and its batch are freed first.
        if (this.ready) this.stage.dispose();
        this.stage = new Stage(this.game.viewport);
        // Keeps the Android Back key from closing the app, so keyDown can handle it.
        Gdx.input.setCatchBackKey(true);

        final MultiTouchBlocker blocker = new MultiTouchBlocker();

        // the screen itself gets keys first, then the blocker, then the stage
        final InputMultiplexer multiplexer = new InputMultiplexer(this, blocker, this.stage);
        Gdx.input.setInputProcessor(multiplexer);

        this.ready = true;
    }
}

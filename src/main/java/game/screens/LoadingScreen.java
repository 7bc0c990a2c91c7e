/*
 * Shows a loading picture while the asset loader works, fading in five progress images as a
 * smoothed progress value passes each fifth. Once loading is done, it hands off to ActionRunnable
 * mode 1 after half a second. Its own art is read directly from internal files, because the
 * loader's assets are not ready yet.
 */
package game.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import core.Game;

public final class LoadingScreen extends BaseScreen
{
    private Texture texture;
    private Image loadingImage;
    private Image[] progressImages;
    private TextureAtlas atlas;
    private boolean started;
    private Skin skin;
    private float progress;

    @Override
    public final void render(float delta)
    {
        super.render(delta);

        // Each frame closes 5% of the remaining gap, so the shown value trails the real progress
        // and never quite reaches it.
        progress = MathUtils.lerp(progress, game.assetLoader.getProgress(), 0.05f);

        for(int i=0; i<5; ++i)
        {
            // Image i shows once the smoothed value passes i/5; at 0.45, images 0, 1 and 2 are
            // shown.
            progressImages[i].addAction(alpha(progress > i / 5.0f ? 1.0f : 0.0f));
        }

        // The 0.05 tolerance is needed because the lerp never reaches its target: going from 0
        // toward 1.0, it takes about 59 frames to reach 0.95. The started flag lets the hand-off
        // run only once.
        if(game.assetLoader.update() && progress >= game.assetLoader.getProgress() - 0.05f && !started)
        {
            started = true;
            loadingImage.addAction(sequence(
                    delay(0.5f),
                    run(new ActionRunnable(this, 1))
            ));
        }
    }

    @Override
    public final void dispose()
    {
        super.dispose();
        atlas.dispose();
        skin.dispose();
        texture.dispose();
    }

    @Override
    public final void show()
    {
        super.show();
        game.assetLoader.loadAssets();

        texture = new Texture(Gdx.files.internal("load_back.jpg"));
        atlas = new TextureAtlas(Gdx.files.internal("loading.pack"));
        skin = new Skin(atlas);

        loadingImage = new Image(texture);
        stage.addActor(loadingImage);

        progressImages = new Image[5];
        for(int i=0; i<5; ++i)
        {
           progressImages[i] = new Image(skin.getDrawable(i + ""));
           progressImages[i].addAction(alpha(0));
           stage.addActor(progressImages[i]);
        }

        progressImages[0].setPosition(25, 450);
        progressImages[1].setPosition(500, 460);
        progressImages[2].setPosition(760, 310);
        progressImages[3].setPosition(1110, 405);
        progressImages[4].setPosition(1435, 300);
    }

    public LoadingScreen(Game game)
    {
        super(game);
    }
}

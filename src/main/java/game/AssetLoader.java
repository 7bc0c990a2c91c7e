/*
 * Wraps a libGDX AssetManager that loads the game's textures, sounds and atlases. loadAssets only
 * queues them. update must then be called repeatedly until it returns true, with getProgress
 * giving the fraction done, and getAsset works only for assets that have finished. dispose
 * releases everything the manager loaded.
 */
package game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

public final class AssetLoader implements Disposable {
    private final AssetManager assets = new AssetManager();

    public final Object getAsset(String fileName, Class clazz) {
        // AssetManager throws if the named asset is not loaded yet.
        return this.assets.get(fileName, clazz);
    }

    public final float getProgress() {
        // Fraction of queued assets loaded, from 0 to 1.
        return assets.getProgress();
    }

    public final void loadAssets() {
        // Ordinary textures use linear filtering for both magnification and minification.
        TextureParameter param = new TextureParameter();
        TextureFilter filter = TextureFilter.Linear;
        param.magFilter = filter;
        param.minFilter = filter;
        TextureParameter fontParam = new TextureParameter();
        // The font texture uses mipmaps with MipMapLinearNearest as its min filter. All other
        // textures use plain linear filtering on both axes.
        fontParam.magFilter = filter;
        fontParam.minFilter = TextureFilter.MipMapLinearNearest;
        fontParam.genMipMaps = true;

        assets.load("font.png", Texture.class, fontParam);
        // Sounds and atlases load with the manager's default parameters.
        assets.load("snd/cat.mp3", Sound.class);
        assets.load("snd/dog.mp3", Sound.class);
        assets.load("snd/duck.mp3", Sound.class);
        assets.load("snd/frog.mp3", Sound.class);
        assets.load("snd/mouse.mp3", Sound.class);
        assets.load("snd/click.mp3", Sound.class);

        assets.load("load_back.jpg", Texture.class, param);
        assets.load("menu_back.jpg", Texture.class, param);
        assets.load("hole.png", Texture.class, param);
        assets.load("level_bar.png", Texture.class, param);
        // These four textures also take the linear-filter parameters.
        assets.load("0.png", Texture.class, param);
        assets.load("1.png", Texture.class, param);
        assets.load("2.png", Texture.class, param);
        assets.load("3.png", Texture.class, param);

        // Atlases pull in their page textures through the manager as dependencies.
        assets.load("loading.pack", TextureAtlas.class);
        assets.load("animals.pack", TextureAtlas.class);
        assets.load("ui.pack", TextureAtlas.class);
    }

    public final boolean update() {
        // Runs one loading step per call and returns true once the queue is empty and every asset
        // is ready.
        return assets.update();
    }

    @Override
    public final void dispose() {
        // Unloads every asset the manager holds, so objects fetched through getAsset must not be
        // used afterwards.
        assets.dispose();
    }
}

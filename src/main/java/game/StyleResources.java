/*
 * Owns one pair of style resources, chosen by kind and built from the asset loader's finished
 * assets. init fills primary and secondary and sets the loaded flag. Each getter casts a field to
 * the type used by one kind, so calling a getter meant for the other kind throws
 * ClassCastException. Before init, the getters return null.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

import core.Game;

// Kind 0 holds the font and its texture, any other kind holds the UI and loading skins.
public final class StyleResources implements Disposable {
    private boolean loaded;
    /**
     * Kind 0 stores the BitmapFont here; other kinds store the UI skin.
     */
    private Disposable primary;
    /**
     * Kind 0 stores the font texture here; other kinds store the loading skin.
     */
    private Disposable secondary;
    public final int kind;
    private Game game;

    public final boolean isLoaded() {
        // Both branches return the same flag.
        switch (kind) {
            case 0:
                return this.loaded;
            default:
                return this.loaded;
        }
    }

    @Override
    public final void dispose() {
        switch (kind) {
            // Kind 0 disposes the font's texture and then the font; other kinds dispose both skins.
            case 0:
                ((Texture) secondary).dispose();
                ((BitmapFont) primary).dispose();
                // The break stops kind 0 from falling through into the skin disposal.
                break;
            default:
                ((Skin)primary).dispose();
                ((Skin)secondary).dispose();
        }
    }

    public final void init() {
        switch (kind) {
            case 0:
                // font.png must already be loaded, or getAsset throws.
                secondary = (Texture) game.assetLoader.getAsset("font.png", Texture.class);
                // Glyph data comes from internal file font.fnt, drawn over a region covering the
                // whole font.png texture. false leaves the glyphs unflipped.
                primary = new BitmapFont(Gdx.files.internal("font.fnt"), new TextureRegion((Texture) secondary), false);
                loaded = true;

                break;
            default:
                // Here the flag is set before the skins are built, so it is already true if a skin
                // constructor throws.
                loaded = true;
                // Each skin takes its drawables from a different atlas: ui.pack for the UI,
                // loading.pack for loading.
                primary = new Skin((TextureAtlas) game.assetLoader.getAsset("ui.pack", TextureAtlas.class));
                secondary = new Skin((TextureAtlas) game.assetLoader.getAsset("loading.pack", TextureAtlas.class));
        }
    }

    public StyleResources(Game game, int kind) {
        this.kind = kind;
        this.game = game;
    }

    public final BitmapFont getFont() {
        return (BitmapFont)primary;
    }

    public final Skin getLoadingSkin() {
        return (Skin)secondary;
    }

    public final Skin getUiSkin() {
        return (Skin)primary;
    }
}

/*
 * Input processor for a libGDX input chain: returning true marks an event handled so later
 * processors skip it, and false passes it on. Key, mouse-move, scroll and touch-cancel events
 * always pass through.
 */
package game;

import com.badlogic.gdx.InputProcessor;

// Consumes touch events of every pointer but the first, so only single touches get through.
public final class MultiTouchBlocker implements InputProcessor {
    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public final boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Pointer 0 is the first finger; pointers 1 and up are swallowed here, so a second finger
        // never reaches later processors.
        return pointer > 0;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return pointer > 0;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return pointer > 0;
    }
}

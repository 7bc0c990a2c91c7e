/*
 * Runs one of two deferred jobs from a scene2d run() action, chosen by mode. Mode 0 finishes a hit
 * animal after it has sunk back into its hole, and any other mode finishes loading. Each branch
 * casts the target, so it must be a HoleClickListener for mode 0 and a LoadingScreen for any other
 * mode.
 */
package game.screens;

import objects.HoleIndex;

final class ActionRunnable implements Runnable
{
    public final int mode;
    final Object target;

    @Override
    public final void run()
    {
        switch(mode)
        {
            case 0:
                HoleClickListener listener = (HoleClickListener) target;
                listener.animal.setUp(false);
                listener.screen.rowGroups[HoleIndex.rowOf(listener.animal.holeIndex())].removeActor(listener.animal);
                listener.screen.game.animalPools.getPool(listener.poolIndex).free(listener.animal);
                listener.screen.holes[listener.animal.holeIndex()].setOccupied(false);
                // The hit flag is cleared after the animal goes back to its pool, so a reused
                // animal starts unhit.
                listener.animal.setHit(false);
                listener.screen.spawnMole();
                break;
            default:
                LoadingScreen screen = (LoadingScreen) target;
                screen.game.sounds.init();
                screen.game.fontCache.init();
                screen.game.skins.init();
                screen.game.animalPools.createPools();
                screen.game.setScreen(screen.game.menuScreen);
                screen.dispose();
                break;
        }
    }

    public ActionRunnable(Object target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }
}

package game.screens;

import objects.HoleIndex;

/**
 * Mode 0 runs with a HoleClickListener target after a hit animal sinks; any other mode runs with a
 * LoadingScreen target once loading finishes.
 */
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
                HoleClickListener t0 = (HoleClickListener) target;
                t0.animal.setUp(false);
                // Look up the row before the hole is cleared; the animal still holds its hole
                // index here.
                t0.screen.rowGroups[HoleIndex.rowOf(t0.animal.holeIndex())].removeActor(t0.animal);
                t0.screen.game.animalPools.getPool(t0.poolIndex).free(t0.animal);
                t0.screen.holes[t0.animal.holeIndex()].setOccupied(false);
                t0.animal.setHit(false);
                // Spawning a replacement keeps the number of animals on screen constant.
                t0.screen.spawnMole();
                break;
            default:
                LoadingScreen t1 = (LoadingScreen) target;
                t1.game.sounds.init();
                t1.game.fontCache.init();
                t1.game.skins.init();
                // The pools are reset after skins load, since the animals they hand out draw from
                // those skins.
                t1.game.animalPools.createPools();
                t1.game.setScreen(t1.game.menuScreen);
                // Disposed only after switching, so the loading stage is not drawn once freed.
                t1.dispose();
                break;
        }
    }

    public ActionRunnable(Object target, int type)
    {
        mode = type;
        this.target = target;
    }
}

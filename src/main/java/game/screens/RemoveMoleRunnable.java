/*
 * Recycles an animal that sank unhit, at the end of its spawn sequence. It takes the animal out of
 * its row group, returns it to the pool for poolIndex, frees its hole and spawns a replacement.
 */
package game.screens;

import objects.AnimalSpec;
import objects.HoleIndex;

final class RemoveMoleRunnable implements Runnable
{
    final GameScreen screen;
    final AnimalSpec animal;
    final int poolIndex;

    RemoveMoleRunnable(GameScreen screen, AnimalSpec animal, int poolIndex)
    {
        this.screen = screen;
        this.animal = animal;
        this.poolIndex = poolIndex;
    }

    @Override
    public final void run()
    {
        screen.rowGroups[HoleIndex.rowOf(animal.holeIndex())].removeActor(animal);
        screen.game.animalPools.getPool(poolIndex).free(animal);
        screen.holes[animal.holeIndex()].setOccupied(false);
        screen.spawnMole();
    }
}

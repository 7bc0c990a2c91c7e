/*
 * Holds one AnimalPool per animal kind and returns the pool for an index. createPools must run
 * first; before that, getPool returns null.
 */
package game;

import com.badlogic.gdx.utils.Pool;

import core.Game;

public final class AnimalPools {
    private Pool mousePool;
    private Pool catPool;
    private Pool dogPool;
    private Pool duckPool;
    private Pool frogPool;
    Game game;

    public AnimalPools(Game game)
    {
        this.game = game;
    }

    public final Pool getPool(int animalIndex)
    {
        Pool pool = null;

        // Indices 0 to 3 select mouse, cat, dog and duck; any other value, such as 4 or -1, falls
        // through to the frog pool.
        if (animalIndex == 0)
            pool = mousePool;
        else if (animalIndex == 1)
            pool = catPool;
        else if (animalIndex == 2)
            pool = dogPool;
        else if (animalIndex == 3)
            pool = duckPool;
        else
            pool = frogPool;

        return pool;
    }

    public final void createPools()
    {
        // Each pool keeps a reference back to this object to reach game's asset loader.
        mousePool = new AnimalPool(this, 0);
        catPool = new AnimalPool(this, 1);
        dogPool = new AnimalPool(this, 2);
        duckPool = new AnimalPool(this, 3);
        frogPool = new AnimalPool(this, 4);
    }
}

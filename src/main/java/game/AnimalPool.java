/*
 * Pool of AnimalSpec objects for one animal kind, picked by animalIndex. When the pool has no free
 * object, newObject builds a fresh spec. The spec's looping animation runs at 12 frames per
 * second, with frames from the animals.pack atlas, which is reached through owner's game and its
 * asset loader. So that atlas must be loaded before the first obtain.
 */
package game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Pool;

import objects.AnimalSpec;

final class AnimalPool extends Pool {
    /**
     * Fixed at construction; selects which animal this pool produces.
     */
    public final int animalIndex;
    final AnimalPools owner;

    /**
     * Indices 0 to 3 give mouse, cat, dog and duck, and any other index gives frog. For indices 0
     * to 4 the second argument is animalIndex + 1.
     */
    protected final AnimalSpec createAnimation() {
        switch(animalIndex) {
            case 0:
                // Each call looks up the atlas and builds a new Animation; nothing is cached
                // between objects.
                return new AnimalSpec(new Animation(1.0f / 12, ((TextureAtlas)owner.game.assetLoader.getAsset("animals.pack", TextureAtlas.class)).findRegions("mouse"), Animation.PlayMode.LOOP), 1);
            case 1:
                return new AnimalSpec(new Animation(1.0f / 12, ((TextureAtlas)owner.game.assetLoader.getAsset("animals.pack", TextureAtlas.class)).findRegions("cat"), Animation.PlayMode.LOOP), 2);
            case 2:
                return new AnimalSpec(new Animation(1.0f / 12, ((TextureAtlas)owner.game.assetLoader.getAsset("animals.pack", TextureAtlas.class)).findRegions("dog"), Animation.PlayMode.LOOP), 3);
            case 3:
                return new AnimalSpec(new Animation(1.0f / 12, ((TextureAtlas)owner.game.assetLoader.getAsset("animals.pack", TextureAtlas.class)).findRegions("duck"), Animation.PlayMode.LOOP), 4);
            default:
                return new AnimalSpec(new Animation(1.0f / 12, ((TextureAtlas)owner.game.assetLoader.getAsset("animals.pack", TextureAtlas.class)).findRegions("frog"), Animation.PlayMode.LOOP), 5);
        }
    }

    @Override
    protected final Object newObject() {
        // Every branch calls the same method; the animal is chosen inside createAnimation.
        switch (animalIndex)
        {
            case 0:
                return createAnimation();
            case 1:
                return createAnimation();
            case 2:
                return createAnimation();
            case 3:
                return createAnimation();
            default:
                return createAnimation();
        }
    }

    public AnimalPool(AnimalPools owner, int animalIndex) {
        this.animalIndex = animalIndex;
        this.owner = owner;
    }
}

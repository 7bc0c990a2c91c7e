/*
 * Holds one counter that setValue, add and reset change. decrement lowers it by 50 with a floor of
 * 0. getLevelSetup reads it as a level number from 1 to 25 and maps it to a LevelSetup.
 */
package game;

/**
 * Holds one int: the level number in Game.progress, read through getLevel, and the score in
 * Game.score.
 */
public final class LevelTimer {
    /**
     * Starts at 0, which getLevelSetup treats like any value outside 1 to 25.
     */
    private int value;

    /**
     * Takes 50 off the score and clamps it at 0, so it never goes negative.
     */
    public final void decrement() {
        value -= 50;

        if (value < 0)
            value = 0;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Levels 1 to 25 come in blocks of five that share a second argument of 3, 5, 7, 10 and then
     * 15. Within each block the first argument takes each of 1 to 5 once, in a varying order.
     * Example: value 13 gives (1, 7). Any other value gives (1, 99).
     */
    public final LevelSetup getLevelSetup() {
        switch (value) {
            case 1:
                return new LevelSetup(1, 3);
            case 2:
                return new LevelSetup(2, 3);
            case 3:
                return new LevelSetup(3, 3);
            case 4:
                return new LevelSetup(4, 3);
            case 5:
                return new LevelSetup(5, 3);
            case 6:
                return new LevelSetup(2, 5);
            case 7:
                return new LevelSetup(3, 5);
            case 8:
                return new LevelSetup(4, 5);
            case 9:
                return new LevelSetup(5, 5);
            case 10:
                return new LevelSetup(1, 5);
            case 11:
                return new LevelSetup(3, 7);
            case 12:
                return new LevelSetup(2, 7);
            case 13:
                return new LevelSetup(1, 7);
            case 14:
                return new LevelSetup(5, 7);
            case 15:
                return new LevelSetup(4, 7);
            case 16:
                return new LevelSetup(3, 10);
            case 17:
                return new LevelSetup(4, 10);
            case 18:
                return new LevelSetup(5, 10);
            case 19:
                return new LevelSetup(2, 10);
            case 20:
                return new LevelSetup(1, 10);
            case 21:
                return new LevelSetup(3, 15);
            case 22:
                return new LevelSetup(2, 15);
            case 23:
                return new LevelSetup(5, 15);
            case 24:
                return new LevelSetup(1, 15);
            case 25:
                return new LevelSetup(4, 15);
        }

        return new LevelSetup(1, 99);
    }

    public final int getLevel() {
        return value;
    }

    public final String getText() {
        return String.valueOf(value);
    }

    public final void add(int i) {
        // No bound check: a negative argument can push the value below 0, which decrement never
        // allows, and a large total can overflow int.
        value += i;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    /**
     * After a reset, getLevelSetup falls to the (1, 99) default.
     */
    public final void reset() {
        value = 0;
    }
}

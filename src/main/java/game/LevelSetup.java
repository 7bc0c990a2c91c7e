package game;

/**
 * The goal of a level: hit count animals of targetType, 1 to 5 as AnimalSpec.type() gives.
 */
public record LevelSetup(int targetType, int count) {
    /**
     * The target's picture in the loading skin: "0" for the mouse to "4" for the frog.
     */
    public String imageName() {
        // For example, targetType 5 gives "4", and targetType 1 gives "0".
        return String.valueOf(targetType - 1);
    }
}

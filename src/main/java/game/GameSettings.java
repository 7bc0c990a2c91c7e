/*
 * Keeps the sound flag, level unlocks and total score in memory and in the WhackAnAnimals.xml
 * preferences. The constructor writes defaults on the first run and then loads the stored values.
 * Each setter updates its field and flushes at once. It reads Gdx.app, so it can only be built
 * once the libGDX application is running.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class GameSettings {
    /**
     * Indexed by zero-based level, 0 to 24; any other index makes isUnlocked and markUnlocked
     * throw ArrayIndexOutOfBoundsException.
     */
    private boolean[] levelUnlocked = new boolean[25];
    private Preferences prefs;
    private boolean soundOn;
    private long totalScore;

    public GameSettings()
    {
        prefs = Gdx.app.getPreferences("WhackAnAnimals.xml");

        // First run: write the defaults, with only the first level unlocked.
        if (!prefs.contains("sound")) {
            prefs.putBoolean("sound", true);
            prefs.putBoolean("level_0", true);

            for (int i = 1; i < 25; i++)
                prefs.putBoolean("level_" + String.valueOf(i), false);

            prefs.putLong("totalScore", 0);
            prefs.flush();
        }
        soundOn = prefs.getBoolean("sound", true);

        // Level 0 is unlocked in memory whatever the stored value is.
        levelUnlocked[0] = true;

        for (int i = 1; i < 25; i++)
            levelUnlocked[i] = prefs.getBoolean("level_" + String.valueOf(i), false);

        totalScore = prefs.getLong("totalScore", 0);
    }

    public final void markUnlocked(int level)
    {
        levelUnlocked[level] = true;
        prefs.putBoolean("level_" + String.valueOf(level), true);
        prefs.flush();
    }

    public final boolean isUnlocked(int level)
    {
        return levelUnlocked[level];
    }

    public final long getTotalScore()
    {
        return totalScore;
    }

    public final String getTotalScoreText()
    {
        return String.valueOf(totalScore);
    }

    public final void setSoundOn(boolean soundOn)
    {
        this.soundOn = soundOn;
        prefs.putBoolean("sound", soundOn);
        prefs.flush();
    }

    public final void setTotalScore(long totalScore)
    {
        this.totalScore = totalScore;
        prefs.putLong("totalScore", totalScore);
        prefs.flush();
    }

    public final boolean isSoundOn() {
        return soundOn;
    }
}

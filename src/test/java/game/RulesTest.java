/*
 * Checks the game rules that need no graphics: LevelTimer's level table and its score floor,
 * MultiTouchBlocker's pointer filter and HoleIndex's row mapping.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import objects.HoleIndex;

import org.junit.Test;

public class RulesTest {
    @Test
    public void levelsRiseInFiveBandsEachAskingForEveryAnimalOnce() {
        LevelTimer timer = new LevelTimer();
        // Levels 1 to 25 form five bands of five. Each band has one count, and across its five
        // levels it asks for each animal type from 1 to 5 once.
        int[] counts = {3, 5, 7, 10, 15};
        for (int band = 0; band < 5; band++) {
            Set<Integer> targets = new HashSet<>();
            for (int level = band * 5 + 1; level <= band * 5 + 5; level++) {
                timer.setValue(level);
                assertEquals(counts[band], timer.getLevelSetup().count());
                targets.add(timer.getLevelSetup().targetType());
            }
            assertEquals(Set.of(1, 2, 3, 4, 5), targets);
        }
        timer.setValue(23);
        // Level 23 targets type 5, whose picture name is "4".
        assertEquals("4", timer.getLevelSetup().imageName());
        timer.reset();
        // After reset, and again past level 25, the setup falls back to type 1 with a count of 99.
        assertEquals(new LevelSetup(1, 99), timer.getLevelSetup());
        timer.setValue(26);
        assertEquals(new LevelSetup(1, 99), timer.getLevelSetup());
    }

    @Test
    public void aMissNeverTakesTheScoreBelowZero() {
        LevelTimer score = new LevelTimer();
        score.add(120);
        // One miss takes 50, so 120 becomes 70; two more would reach -30, which is held at 0.
        score.decrement();
        assertEquals(70, score.getValue());
        score.decrement();
        score.decrement();
        assertEquals("0", score.getText());
    }

    @Test
    public void onlyTheFirstPointerGetsThrough() {
        MultiTouchBlocker blocker = new MultiTouchBlocker();
        // Events of pointer 0 return false and so are not marked handled; those of any other
        // pointer return true and are taken.
        assertFalse(blocker.touchDown(1, 1, 0, 0) || blocker.touchDragged(1, 1, 0)
                || blocker.touchUp(1, 1, 0, 0));
        assertTrue(blocker.touchDown(1, 1, 1, 0) && blocker.touchDragged(1, 1, 2)
                && blocker.touchUp(1, 1, 1, 0));
        // Key events and cancelled touches are never claimed.
        assertFalse(blocker.keyDown(4) || blocker.touchCancelled(1, 1, 1, 0));
    }

    @Test
    public void holesFallIntoThreeRows() {
        int[] rows = {0, 0, 0, 1, 1, 2, 2, 2};
        // Holes 0 to 2 are row 0, 3 and 4 row 1, and 5 to 7 row 2.
        for (int hole = 0; hole < 8; hole++) assertEquals(rows[hole], HoleIndex.rowOf(hole));
    }
}

/*
 * Scores a click on an animal that is up and ends the round when the target count reaches zero. It
 * then sinks the animal and hands it to ActionRunnable mode 0 for recycling. Only the first click
 * on an animal scores, because the hit flag skips scoring on later clicks.
 */
package game.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import core.LauncherRunnable;
import objects.AnimalSpec;
import platform.Launcher;

import net.chokolovka.sonic.whackananimals.AndroidLauncher;

final class HoleClickListener extends ClickListener
{
    final GameScreen screen;
    final AnimalSpec animal;
    final int poolIndex;

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if(!animal.isUp()) return;

        if(!animal.isHit())
        {
            screen.game.sounds.playEffect(animal.type());

            if(animal.type() == screen.game.progress.getLevelSetup().targetType())
            {
                // Example: a target-type hit adds 100 and drops the count, say from 3 to 2, with
                // the label showing "x 2"; any other type adds 50.
                screen.game.score.add(100);
                -- screen.targetCount;
                this.screen.targetLabel.setText("x " + screen.targetCount);
            } else {
                screen.game.score.add(50);
            }

            this.screen.scoreLabel.setText(screen.game.score.getText());

            if(screen.targetCount == 0)
            {
                // At round end, the round score is added to the saved total.
                screen.game.settings.setTotalScore(screen.game.settings.getTotalScore() + screen.game.score.getValue());

                if(screen.game.progress.getLevel() < 25)
                {
                    screen.game.settings.markUnlocked(screen.game.progress.getLevel());
                }
                // every third finished round up to the 24th triggers the launcher
                final int round = ++ screen.game.finishedRounds;
                Launcher launcher = screen.game.launcher;
                if(launcher != null && (round == 3 || round == 6 || round == 9 || round == 12 || round == 15 || round == 18 || round == 21 || round == 24))
                {
                    ((AndroidLauncher)launcher).runOnUiThread(new LauncherRunnable((AndroidLauncher)launcher, 1));
                }
                screen.popup.setVisible(true);
                screen.overlay.setVisible(true);
                screen.popup.setScores(screen.game.score.getText(), screen.game.settings.getTotalScoreText());
            }

        }
        animal.setHit(true);
        // Clearing actions drops the spawn sequence, so RemoveMoleRunnable never runs for a hit
        // animal. Instead, the 0.1 s move back to the hole ends with ActionRunnable, which
        // recycles the animal and spawns a replacement.
        animal.getActions().clear();
        animal.addAction(sequence(moveTo(screen.holes[animal.holeIndex()].position().x, screen.holes[animal.holeIndex()].position().y, 0.1f), run(new ActionRunnable(this, 0))));
    }

    HoleClickListener(GameScreen screen, AnimalSpec animal, int poolIndex)
    {
        this.screen = screen;
        this.animal = animal;
        this.poolIndex = poolIndex;
    }
}

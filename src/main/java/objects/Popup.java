/*
 * Builds the end-of-round panel: replay, menu and next buttons around a score block with two
 * labels. The buttons carry NavListener actions 0, 1 and 2. setScores replaces the label text.
 * Children are placed at offsets from getX and getY, which are still at their default of 0 during
 * construction, so the offsets are local to the group and callers position the popup afterwards.
 */
package objects;

import core.Game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public final class Popup extends Group {

  private ImageButton menuButton;

  private ImageButton replayButton;

  private ImageButton nextButton;

  private Image scoreBlock;

  private Label scoreLabel;

  private Label bestLabel;

  public void setScores(String scores, String bestScores) {
     this.scoreLabel.setText(scores);
     this.bestLabel.setText(bestScores);
  }

  public Popup(Game game) {
      setTouchable(Touchable.enabled);

      this.replayButton = new ImageButton(game.skins.getUiSkin().getDrawable("replay_up"), game.skins.getUiSkin().getDrawable("replay_down"));
      // Replay sits at the lower left and next mirrors it at x 800, with menu centred above them
      // at y 285.
      this.replayButton.setBounds(this.getX() + 5.0F, this.getY() + 50.0F, 165.0F, 195.0F);
      this.replayButton.addListener(new NavListener(game, 0));
      this.addActor(this.replayButton);
      this.menuButton = new ImageButton(game.skins.getUiSkin().getDrawable("menu_up"), game.skins.getUiSkin().getDrawable("menu_down"));
      this.menuButton.setBounds(this.getX() + 388.0F, this.getY() + 285.0F, 195.0F, 150.0F);
      this.menuButton.addListener(new NavListener(game, 1));
      this.addActor(this.menuButton);
      this.nextButton = new ImageButton(game.skins.getUiSkin().getDrawable("next_up"), game.skins.getUiSkin().getDrawable("next_down"));
      this.nextButton.setBounds(this.getX() + 800.0F, this.getY() + 50.0F, 165.0F, 195.0F);
      this.nextButton.addListener(new NavListener(game, 2));
      // Decided once at construction: the next button appears only while the level is under 24. For
      // example, 23 shows it and 24 hides it. The listener on it still adds 1 per click.
      if (game.progress.getValue() < 24) {
         this.addActor(this.nextButton);
      }

      this.scoreBlock = new Image(game.skins.getUiSkin().getDrawable("score_block"));
      // The score block spans x 165 to 805, between the two side buttons.
      this.scoreBlock.setBounds(this.getX() + 165.0F, this.getY(), 640.0F, 290.0F);
      this.addActor(this.scoreBlock);
      // Labels show 0 until setScores is called. The 0.5 scale halves the font size.
      this.scoreLabel = new Label("0", new Label.LabelStyle(game.fontCache.getFont(), Color.WHITE));
      this.scoreLabel.setAlignment(Align.center);
      this.scoreLabel.setFontScale(0.5F);
      this.scoreLabel.setBounds(this.getX() + 475.0F, this.getY() + 155.0F, 250.0F, 100.0F);
      this.addActor(this.scoreLabel);
      this.bestLabel = new Label("0", new Label.LabelStyle(game.fontCache.getFont(), Color.WHITE));
      this.bestLabel.setAlignment(Align.center);
      this.bestLabel.setFontScale(0.5F);
      this.bestLabel.setBounds(this.getX() + 475.0F, this.getY() + 40.0F, 250.0F, 100.0F);
      this.addActor(this.bestLabel);
      // 970 by 440 covers every child: the next button ends at 800+165=965 and the menu button
      // tops out at 285+150=435.
      this.setBounds(this.getX(), this.getY(), 970.0F, 440.0F);
  }
}

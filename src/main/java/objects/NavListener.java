package objects;

import core.Game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NavListener extends ClickListener {

  final Game game;

  public final int action;

  @Override
  public void clicked(InputEvent event, float x, float y) {
    // 0 replays, 1 returns to the menu, and any other value adds 1 to the level before
    // opening the game screen.
    switch(action) {
      case 0:
        game.sounds.playClick();
        game.setScreen(game.gameScreen);
        break;
      case 1:
        game.sounds.playClick();
        game.setScreen(game.menuScreen);
        break;
      default:
        game.sounds.playClick();
        game.progress.setValue(game.progress.getValue() + 1);
        game.setScreen(game.gameScreen);
    }
  }

  NavListener(Game game, int action) {
     this.action = action;
     this.game = game;
   }
}

package objects;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;

public final class HoleIndex extends Image implements Pool.Poolable {

  // Maps a hole index to its row from 0 to 2, front to back.
  public static int rowOf(int holeIndex) {
    // Indices below 3 give 0, 3 to 4 give 1, and 5 and up give 2.
    if (holeIndex < 3) return 0;
    if (holeIndex < 5) return 1;
    return 2;
  }

  @Override
  public void reset() { }
}

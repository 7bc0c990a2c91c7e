/*
 * Holds the fixed position of one of eight holes, chosen by index 0 to 7, plus an occupied flag.
 */
package objects;

import com.badlogic.gdx.math.Vector2;

public final class Hole {
  private Vector2 position;
  private boolean occupied;

  public Vector2 position() {
    return this.position;
  }

  public void setOccupied(boolean occupied) { this.occupied = occupied;}

  public boolean isOccupied() { return this.occupied;}

  public Hole(int index) {
      // Indexes 0 to 2 lie at y -155, 3 and 4 at y 47 between the outer columns, and 5 to 7 at y
      // 250. Any other index leaves position null.
      switch (index) {
          case 0:
              this.position = new Vector2(180f, -155f);
              break;
          case 1:
              this.position = new Vector2(810f, -155f);
              break;
          case 2:
              this.position = new Vector2(1450f, -155f);
              break;
          case 3:
              this.position = new Vector2(480f, 47f);
              break;
          case 4:
              this.position = new Vector2(1130f, 47f);
              break;
          case 5:
              this.position = new Vector2(180f, 250f);
              break;
          case 6:
              this.position = new Vector2(810f, 250f);
              break;
          case 7:
              this.position = new Vector2(1450f, 250f);
              break;
          default:
              break;
      }
  }
}

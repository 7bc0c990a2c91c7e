package objects;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pool;

public final class AnimalSpec extends Image implements Pool.Poolable {

  private float stateTime;

  private Animation animation;

  private int type;

  private boolean hit;

  private boolean up;

  private int holeIndex;

  public int type() {
    return this.type;
  }

  @Override
  public void act(float delta) {
      // stateTime only advances while animating. Keyframes are always picked with wrap-around,
      // whether or not the animal is hit.
      if (this.up) {
          this.stateTime += delta;
          ((TextureRegionDrawable) getDrawable()).setRegion((TextureRegion) animation.getKeyFrame(stateTime, true));
      }
     super.act(delta);
  }

  public int holeIndex() {
      return this.holeIndex;
  }

  public boolean isUp() {
      return this.up;
  }

  public boolean isHit() {
      return this.hit;
  }

  public void setHoleIndex(int holeIndex) {
       this.holeIndex = holeIndex;
  }

  public void setUp(boolean up) {
      // Going down shows frame 0 but keeps stateTime, so rising again resumes from the old time.
      this.up = up;
      if (!this.up) ((TextureRegionDrawable) this.getDrawable()).setRegion((TextureRegion) this.animation.getKeyFrame(0.0F, true));
  }

  public void setHit(boolean hit) {
      this.hit = hit;
  }

  public AnimalSpec(Animation animation, int type) {
      // Image(TextureRegion) wraps the first frame in a TextureRegionDrawable, which is what the
      // casts in act and setUp rely on.
      super((TextureRegion) animation.getKeyFrame(0.0f, true));

      this.stateTime = 0.0F;
      this.animation = animation;
      this.type = type;
  }

   @Override
   public void reset() { }
}

package objects;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pool;

public final class AnimalSpec extends Image implements Pool.Poolable {

  private float stateTime;

  private Animation animation;

  private int index;

  private boolean looping;

  private boolean animating;

  private int frame;

  public int type() {
    return this.index;
  }

  @Override
  public void act(float delta) {
      // stateTime only advances while animating. Keyframes are always picked with wrap-around,
      // whatever the looping field holds.
      if (this.animating) {
          this.stateTime += delta;
          ((TextureRegionDrawable) getDrawable()).setRegion((TextureRegion) animation.getKeyFrame(stateTime, true));
      }
     super.act(delta);
  }

  public int holeIndex() {
      return this.frame;
  }

  public boolean isUp() {
      return this.animating;
  }

  public boolean isHit() {
      return this.looping;
  }

  public void setHoleIndex(int frame) {
       this.frame = frame;
  }

  public void setUp(boolean animating) {
      // Stopping shows frame 0 but keeps stateTime, so starting again resumes from the old time.
      this.animating = animating;
      if (!this.animating) ((TextureRegionDrawable) this.getDrawable()).setRegion((TextureRegion) this.animation.getKeyFrame(0.0F, true));
  }

  public void setHit(boolean looping) {
      this.looping = looping;
  }

  public AnimalSpec(Animation animation, int id) {
      // Image(TextureRegion) wraps the first frame in a TextureRegionDrawable, which is what the
      // casts in act and setUp rely on.
      super((TextureRegion) animation.getKeyFrame(0.0f, true));

      this.stateTime = 0.0F;
      this.animation = animation;
      this.index = id;
  }

   @Override
   public void reset() { }
}

/*
 * A ScrollPane split into five pages, each 1920 wide and numbered from 1. While the user pans,
 * drags or flings, act sets pageChanged, and on the first frame with no motion it snaps to a page
 * start. prevPage and nextPage jump by one page directly, and the arrow buttons show only where a
 * neighbour page exists.
 */
package objects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public final class PagedScrollPane extends ScrollPane {

   private ImageButton prevButton;

   private ImageButton nextButton;

   private boolean pageChanged;

   private int page;

   private int pageCount;

    public PagedScrollPane(Actor actor, ImageButton prevButton, ImageButton nextButton) {
        super(actor);
        this.pageChanged = false;
        this.page = 1;
        this.pageCount = 5;

        this.prevButton = prevButton;
        this.nextButton = nextButton;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Snaps once, after motion stops.
        if (pageChanged && !isPanning() && !isDragging() && !isFlinging()) {
            pageChanged = false;

            // Center of the visible area in content coordinates
            float viewportCenterX = (getWidth() / 2f) + getScrollX();

            if (page > 1 && page < pageCount) {
                // Middle page logic

                float currentPageStart = (page - 1) * 1920f;

                // Moves one page when the viewport center lies within 192 of the page start or
                // beyond 1728. On page 3 (start 3840), scrolling back to scrollX 2000 puts the
                // center at 2960 for a width of 1920, so the pane snaps to page 2 at 1920.
                if (viewportCenterX < (currentPageStart + 192f)) page--;
                else if (viewportCenterX > currentPageStart + 1728f) page++;

                setScrollX((page - 1) * 1920f);

            } else if (page == 1) {
                // First page snap logic (swipe forward only)
                if (viewportCenterX > 1728f) {
                    page++;
                    setScrollX(1920f);
                } else {
                    setScrollX(0f);
                }

            } else {
                // The last page can only step back.
                if (viewportCenterX < (page - 1) * 1920f + 192f) page--;
                setScrollX((page - 1) * 1920f);
            }

        } else if (isPanning() || isDragging() || isFlinging()) {
            pageChanged = true;
        }

        // Recomputed every frame, so button visibility follows page changes from any path.
        prevButton.setVisible(page > 1);
        nextButton.setVisible(page < pageCount);
    }

   public final void prevPage() {
      if (this.page > 1) {
         --this.page;
         this.setScrollX((this.page - 1) * 1920.0F);
      }

   }

   public final void nextPage() {
      if (this.page < this.pageCount) {
         ++this.page;
         this.setScrollX((this.page - 1) * 1920.0F);
      }

   }
}

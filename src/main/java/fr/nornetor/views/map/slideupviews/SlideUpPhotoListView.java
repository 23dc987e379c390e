/*
 * Shows photos as a horizontally scrolling row inside a slide-up panel, and hides the whole view
 * when there are none. bind stores the list and calls display. display needs lstPhotos to be set
 * first, so it does nothing until the layout has been wired. The first display that has photos
 * adds the layout manager and decoration. Every later display only swaps in a new adapter. reset
 * detaches the row's content but leaves the photos field and the view's visibility as they were.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.common.Photo;
import fr.nornetor.views.common.adapters.PhotoCardViewRecycleAdapter;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;

import java.util.List;

@AndroidEntryPoint
public class SlideUpPhotoListView extends Hilt_SlideUpPhotoListView {

  /**
   * The list shown by display; null or empty makes display hide this view. It is replaced only
   * through bind or direct assignment.
   */
  public List<Photo> photos;
  /**
   * Stays null until the first display that has photos; after that its presence tells display that
   * the RecyclerView is already configured.
   */
  public LinearLayoutManager horizontalLayoutManager;

  /**
   * Null until the layout is wired; while null, display returns at once.
   */
  protected RecyclerView lstPhotos;

  // =================================================================================================================
  public SlideUpPhotoListView(Context context) {
    super(context);
  }

  // =================================================================================================================
  public SlideUpPhotoListView(Context context, AttributeSet set) {
    super(context, set);
  }

  // =================================================================================================================
  public SlideUpPhotoListView(Context context, AttributeSet set, int defStyle) {
    super(context, set, defStyle);
  }

  // =================================================================================================================
  public void init() {
    // Skipped in the layout editor, so the preview never builds adapters.
    if (!this.isInEditMode()) {
      this.display();
    }
  }

  // =================================================================================================================
  public void display() {

    // Before the views are wired, the photos stay stored, so the display call made once wiring
    // finishes shows them.
    if (this.lstPhotos == null) {
      return;
    }
    if (this.photos == null || this.photos.isEmpty()) {
      this.setVisibility(GONE);
    } else {
      this.setVisibility(VISIBLE);

      // Clears any child views left in the list before the new adapter is attached.
      this.lstPhotos.removeAllViews();

      if (this.horizontalLayoutManager == null) { // set up only once so decorations are not stacked
        this.lstPhotos.addItemDecoration(new NoDividerRecyclerViewItemDecoration(this.uiContext, RecyclerView.HORIZONTAL));
        this.horizontalLayoutManager = new LinearLayoutManager(this.uiContext, RecyclerView.HORIZONTAL, false);
        this.lstPhotos.setLayoutManager(this.horizontalLayoutManager);
      }
      // A new adapter is built on each call, so the row always reflects the current photos list.
      PhotoCardViewRecycleAdapter adapter = new PhotoCardViewRecycleAdapter(this.uiContext, this.photos);
      this.lstPhotos.setAdapter(adapter);
    }
  }

  // =================================================================================================================
  public void bind(List<Photo> photos) {
    // A null list is ignored, so the previously bound photos stay in place; an empty list is
    // stored and hides the view.
    if (photos != null) {
      this.photos = photos;
      this.display();
    }
  }

  // =================================================================================================================
  public void reset() {
    // reset does nothing when called before the views are wired.
    if (this.lstPhotos != null) {
      this.lstPhotos.removeAllViews();
      this.lstPhotos.setAdapter(null);
    }
  }
}

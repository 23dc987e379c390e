/*
 * Shows points of interest as a horizontally scrolling row in a slide-up panel. bind stores the
 * list and calls display. display needs both lstPois and a non-null list, and never changes this
 * view's visibility, so an empty list still gets an adapter with no items. The layout manager and
 * decoration are added on the first display that gets past its guards. reset clears the stored
 * list as well as the row.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.pois.Poi;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.adapters.PoiCardViewRecycleAdapter;

import java.util.List;

@AndroidEntryPoint
public class SlideUpPoiListView extends Hilt_SlideUpPoiListView {
  /**
   * Null means nothing to show; display returns early rather than hiding the view.
   */
  public List<Poi> pois;
  /**
   * Doubles as the flag for one-time RecyclerView setup in display.
   */
  public LinearLayoutManager horizontalLayoutManager;

  /**
   * Null until the layout is wired; display is a no-op until then.
   */
  protected RecyclerView lstPois;

  // =================================================================================================================
  public SlideUpPoiListView(Context context) {
    super(context);
  }

  // =================================================================================================================
  public SlideUpPoiListView(Context context, AttributeSet set) {
    super(context, set);
  }

  // =================================================================================================================
  public SlideUpPoiListView(Context context, AttributeSet set, int defStyle) {
    super(context, set, defStyle);
  }

  // =================================================================================================================
  public void init() {
    // Skipped in the layout editor preview.
    if (!this.isInEditMode()) {
      this.display();
    }
  }

  // =================================================================================================================
  public void display() {

    if (this.lstPois == null || this.pois == null) {
      return;
    }
    // Drops any child views left in the list before the fresh adapter is attached.
    this.lstPois.removeAllViews();
    if (this.horizontalLayoutManager == null) {
      this.lstPois.addItemDecoration(new NoDividerRecyclerViewItemDecoration(this.uiContext, RecyclerView.HORIZONTAL));
      this.horizontalLayoutManager = new LinearLayoutManager(this.uiContext, RecyclerView.HORIZONTAL, false);
      this.lstPois.setLayoutManager(this.horizontalLayoutManager);
    }
    // A new adapter is made on each call and receives the same list reference held in pois.
    PoiCardViewRecycleAdapter adapter = new PoiCardViewRecycleAdapter(this.uiContext, this.pois);
    this.lstPois.setAdapter(adapter);
  }

  // =================================================================================================================
  public void bind(List<Poi> pois) {
    // Null input is ignored, leaving any previously bound list on screen.
    if (pois != null) {
      this.pois = pois;
      this.display();
    }
  }

  // =================================================================================================================
  public void reset() {
    // Clearing pois makes any display call that follows return early until bind supplies a new
    // list.
    this.pois = null;
    if (this.lstPois != null) {
      this.lstPois.removeAllViews();
      this.lstPois.setAdapter(null);
    }
  }
}

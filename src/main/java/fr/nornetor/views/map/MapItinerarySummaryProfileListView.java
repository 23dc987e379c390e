/*
 * Shows a horizontal list of itinerary profile cards and scrolls it to the selected itinerary.
 * addProfiles turns itineraries into ProfileItem entries, records the selected index, and calls
 * display. display builds the RecyclerView layout once, attaches a fresh adapter, and scrolls. It
 * does nothing until lstProfiles is bound, so profiles added before inflation are shown when init
 * later calls display. reset drops the items and detaches the adapter.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.adapters.MapItinerarySummaryProfileCardViewRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class MapItinerarySummaryProfileListView extends Hilt_MapItinerarySummaryProfileListView {

  /*************************************
   * ATTRIBUTES
   */

  public static class ProfileItem {
    /**
     * Each item carries its itinerary plus two flags copied at the time addProfiles runs, for the
     * card adapter to read.
     */
    public boolean isSelected;
    public Itinerary itinerary;
    public boolean isElectricAdapted;
  }

  protected RecyclerView lstProfiles;

  public List<ProfileItem> profiles = new ArrayList<>();
  /**
   * Index of the selected item in profiles, used as the scroll target. It is 0 when nothing
   * matches.
   */
  public int positionOfSelectedItinerary;
  public LinearLayoutManager horizontalLayoutManager;

  /*************************************
   * LIFECYCLE
   */

  public MapItinerarySummaryProfileListView(Context context) {
    super(context);
  }

  public MapItinerarySummaryProfileListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapItinerarySummaryProfileListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void init() {
    if (!isInEditMode()) {
      display();
    }
  }

  public void display() {

    // Before the layout is bound there is nothing to fill. The items stay in profiles until a
    // later call.
    if (lstProfiles == null) {
      return;
    }

    // An empty or null list hides the whole view rather than showing an empty strip.
    if (profiles == null || profiles.isEmpty()) {
      setVisibility(GONE);
      return;
    }

    this.setVisibility(VISIBLE);

    // Clear the RecyclerView
    lstProfiles.removeAllViews();

    // The decoration and layout manager are created only on the first display. Later calls reuse
    // them, which avoids stacking one decoration per call.
    if (horizontalLayoutManager == null) {
      lstProfiles.addItemDecoration(
          new NoDividerRecyclerViewItemDecoration(uiContext, LinearLayoutManager.HORIZONTAL));
      horizontalLayoutManager = new LinearLayoutManager(uiContext,
          LinearLayoutManager.HORIZONTAL, false);
      lstProfiles.setLayoutManager(horizontalLayoutManager);
    }

    // Fill it
    MapItinerarySummaryProfileCardViewRecycleAdapter adapter =
        new MapItinerarySummaryProfileCardViewRecycleAdapter(uiContext, profiles);
    lstProfiles.setAdapter(adapter);
    // An offset of 0 aligns the selected card with the list's start edge. For example, position 2
    // scrolls so that the third card comes first.
    horizontalLayoutManager.scrollToPositionWithOffset(positionOfSelectedItinerary, 0);
  }

  public void addProfiles(List<Itinerary> allItineraries, final Itinerary selectedItinerary) {

    // Clear the profile list
    profiles.clear();
    // Resetting the index here keeps a stale selection from surviving when the new list is shorter
    // or has no match.
    positionOfSelectedItinerary = 0;

    // With null input the list stays empty, so display hides the view.
    if (allItineraries == null || selectedItinerary == null) {
      display();
      return;
    }

    // Create a profile item for each itinerary
    int position = 0;
    for (Itinerary it : allItineraries) {
      ProfileItem item = new ProfileItem();
      item.itinerary = it;
      // Matching is by reference, not equality. For itineraries A, B, C with B selected, B is
      // marked and the index becomes 1. If none match, nothing is marked and the index stays 0.
      item.isSelected = (it == selectedItinerary);
      item.isElectricAdapted = it.isElectricAdapted();
      if (item.isSelected) {
        positionOfSelectedItinerary = position;
      }
      this.profiles.add(item);
      position++;
    }

    display();
  }

  /**
   * Unlike addProfiles, this leaves visibility and positionOfSelectedItinerary unchanged, and it
   * does not call display.
   */
  public void reset() {
    profiles = new ArrayList<>();
    if (lstProfiles != null) {
      lstProfiles.removeAllViews();
      lstProfiles.setAdapter(null);
    }
  }
}

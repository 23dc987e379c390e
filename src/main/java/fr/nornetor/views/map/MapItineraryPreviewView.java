/*
 * An itinerary preview view that receives four injected services in addition to the inherited bus.
 * Its contribute action posts a ShowItineraryPreviewEvent on that bus.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.views.map.events.ShowItineraryPreviewEvent;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapItineraryPreviewView extends Hilt_MapItineraryPreviewView {

  @Inject
  protected NavigationManager navigationManager;

  @Inject
  protected AccountRepository accountRepository;

  @Inject
  protected LocalReportTypeDataSource localReportTypeDataSource;

  @Inject
  protected GeoLocationManager geoLocationManager;


  /*************************************
   * LIFECYCLE
   */

  public MapItineraryPreviewView(Context context) {
    super(context);
  }

  public MapItineraryPreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void init() {

    // Returns early when drawn in the layout editor, so any setup placed after this check only
    // runs inside the app.
    if (isInEditMode()) return;

  }

  public void contribute() {
    // A new event is posted on each call, so repeated taps post repeated events.
    bus.post(new ShowItineraryPreviewEvent());
  }
}

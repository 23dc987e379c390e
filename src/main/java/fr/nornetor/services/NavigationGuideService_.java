/*
 * Final navigation service class that the intents built here target. It adds a static intent
 * builder, and overrides that re-declare each inherited bus handler so Otto registers them. Every
 * handler only forwards its event to the parent implementation.
 */
package fr.nornetor.services;

import android.content.Context;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextSectionEvent;
import fr.nornetor.core.navigation.events.PauseNavigationEvent;
import fr.nornetor.core.navigation.events.RecalculateNavigationEvent;
import fr.nornetor.core.navigation.events.ResumeNavigationEvent;
import fr.nornetor.core.navigation.events.StopNavigationEvent;

import org.androidannotations.api.builder.ServiceIntentBuilder;

@AndroidEntryPoint
public final class NavigationGuideService_ extends Hilt_NavigationGuideService_ {
  /**
   * Launch with a builder
   * @see IntentBuilder_
   */
  public static IntentBuilder_ intent(Context context) {
    // Returns a new builder on each call, handing the context to ServiceIntentBuilder.
    return new IntentBuilder_(context);
  }

  /**
   * Otto reads only the registered class's own methods, so the parent's bus handlers are declared
   * again here.
   */
  @Subscribe
  @Override
  public void resumeNavigation(ResumeNavigationEvent event) {
    // Forwarding keeps all behaviour in the parent, and only the annotations are added at this
    // level.
    super.resumeNavigation(event);
  }

  @Subscribe
  @Override
  public void pauseNavigation(PauseNavigationEvent event) {
    super.pauseNavigation(event);
  }

  @Subscribe
  @Override
  public void continueUsingNextSection(ContinueNavigationUsingNextSectionEvent event) {
    super.continueUsingNextSection(event);
  }

  @Subscribe
  @Override
  public void continueUsingNextItinerary(ContinueNavigationUsingNextItineraryEvent event) {
    super.continueUsingNextItinerary(event);
  }

  @Subscribe
  @Override
  public void recalculateNavigation(RecalculateNavigationEvent event) {
    super.recalculateNavigation(event);
  }

  @Subscribe
  @Override
  public void stopNavigation(StopNavigationEvent event) {
    // Like the other handlers, stop only forwards, and any stop logic lives in the parent method.
    super.stopNavigation(event);
  }

  /**
   * Aims the intent at NavigationGuideService_, the class the manifest declares.
   */
  public static class IntentBuilder_ extends ServiceIntentBuilder<IntentBuilder_> {
    public IntentBuilder_(Context context) {
      // Passing this final class rather than a parent type fixes the target component of every
      // intent built here.
      super(context, NavigationGuideService_.class);
    }
  }
}

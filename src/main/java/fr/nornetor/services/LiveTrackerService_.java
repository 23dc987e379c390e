/*
 * Hands callers a builder for intents aimed at LiveTrackerService_: intent(context) returns an
 * IntentBuilder_ whose target class is fixed to LiveTrackerService_, and @AndroidEntryPoint marks
 * the class for Hilt injection.
 */
package fr.nornetor.services;

import android.content.Context;

import dagger.hilt.android.AndroidEntryPoint;

import org.androidannotations.api.builder.ServiceIntentBuilder;

@AndroidEntryPoint
public final class LiveTrackerService_ extends Hilt_LiveTrackerService_ {
  /**
   * Launch with a builder
   * @see IntentBuilder_
   */
  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static class IntentBuilder_ extends ServiceIntentBuilder<IntentBuilder_> {
    public IntentBuilder_(Context context) {
      super(context, LiveTrackerService_.class);
    }
  }
}

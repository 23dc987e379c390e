package fr.nornetor.services;

import android.content.Context;

import dagger.hilt.android.AndroidEntryPoint;

import org.androidannotations.api.builder.ServiceIntentBuilder;

@AndroidEntryPoint
public final class NavigationGuideService_ extends Hilt_NavigationGuideService_ {
  /**
   * Launch with a builder
   * @see IntentBuilder_
   */
  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static class IntentBuilder_ extends ServiceIntentBuilder<IntentBuilder_> {
    public IntentBuilder_(Context context) {
      super(context, NavigationGuideService_.class);
    }
  }
}

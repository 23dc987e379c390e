/*
 * Base for ReportTypeGridButton_ that, after ReportTypeGridButton's constructor, injects the
 * members declared for that subclass by casting itself to GeneratedComponentManagerHolder and its
 * component to ReportTypeGridButton__GeneratedInjector.
 */
package fr.nornetor.views.reports;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReportTypeGridButton_ extends ReportTypeGridButton {
  public boolean injected;

  public Hilt_ReportTypeGridButton_(Context context) {
    super(context);
    inject();
  }

  @Override
  public void inject() {
    // Its own flag keeps this injection to one run per object.
    if (!injected) {
      injected = true;
      ((ReportTypeGridButton__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_ReportTypeGridButton_>unsafeCast(this)).generatedComponent()).injectReportTypeGridButton_(UnsafeCasts.<ReportTypeGridButton_>unsafeCast(this));
    }
  }
}

/*
 * Concrete map weather view that inflates its layout, binds its views and routes calls to the
 * right thread. Construction registers this view as a listener on its own view-change notifier.
 * onFinishInflate inflates view_map_weather once and triggers onViewChanged, which binds
 * layManulWeatherFetch, wires the weather icon to showWeather and calls init. UI-facing methods
 * are forwarded to the main thread when called from elsewhere, while setItinerary always runs on a
 * background executor.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.weather.WeatherOnRoute;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapWeatherView_ extends Hilt_MapWeatherView_
    implements HasViews, OnViewChangedListener {

  /**
   * Set on the first onFinishInflate so the layout is inflated and bound only once.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapWeatherView_(Context context) {
    super(context);
    init_();
  }

  public MapWeatherView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MapWeatherView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_map_weather, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  /**
   * Temporarily makes this view's notifier the current one so registerOnViewChangedListener
   * attaches to it. It then restores the previous notifier, so other views being built are
   * unaffected.
   */
  public final void init_() {
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the caller's declared type must match the view found for the id, or a
    // ClassCastException follows at the assignment.
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    layManulWeatherFetch = hasViews.internalFindViewById(R.id.layManulWeatherFetch);
    View imgWeather = hasViews.internalFindViewById(R.id.imgWeather);
    // The icon may be absent from the layout; in that case no click handler is set.
    if (imgWeather != null) {
      imgWeather.setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View view) {
              MapWeatherView_.this.showWeather();
            }
          });
    }
    init();
  }

  @Override
  public void hideLoader() {
    // Each dispatching override calls the parent directly on the main thread. From any other
    // thread it posts the call to the UI thread with zero delay, so it runs later and
    // asynchronously.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask(
          "",
          new Runnable() {
            @Override
            public void run() {
              MapWeatherView_.super.hideLoader();
            }
          },
          0);
    }
  }

  @Override
  public void displaySavedItineraryWeatherAlerts(final SavedItinerary savedItinerary) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.displaySavedItineraryWeatherAlerts(savedItinerary);
    } else {
      UiThreadExecutor.runTask(
          "",
          new Runnable() {
            @Override
            public void run() {
              MapWeatherView_.super.displaySavedItineraryWeatherAlerts(savedItinerary);
            }
          },
          0);
    }
  }

  @Override
  public void saveItinerary(final Itinerary itinerary) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.saveItinerary(itinerary);
    } else {
      UiThreadExecutor.runTask(
          "",
          new Runnable() {
            @Override
            public void run() {
              MapWeatherView_.super.saveItinerary(itinerary);
            }
          },
          0);
    }
  }

  @Override
  public void displayWeather(final WeatherOnRoute weatherOnRoute) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.displayWeather(weatherOnRoute);
    } else {
      UiThreadExecutor.runTask(
          "",
          new Runnable() {
            @Override
            public void run() {
              MapWeatherView_.super.displayWeather(weatherOnRoute);
            }
          },
          0);
    }
  }

  @Override
  public void setItinerary(final Itinerary itinerary) {
    // Runs the parent method as a background task, which keeps the local store lookup in
    // setItinerary off the main thread. The call returns before the view's state has been updated.
    BackgroundExecutor.execute(
        new BackgroundExecutor.Task("", 0L, "") {
          @Override
          public void execute() {
            try {
              MapWeatherView_.super.setItinerary(itinerary);
            } catch (Throwable e) {
              Thread.getDefaultUncaughtExceptionHandler()
                  .uncaughtException(Thread.currentThread(), e);
            }
          }
        });
  }
}

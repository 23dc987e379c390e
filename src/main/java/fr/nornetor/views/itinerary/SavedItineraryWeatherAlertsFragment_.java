/*
 * Binds the fragment's layout and views, wires the add button, and moves list refreshes, waiter
 * dialogs and alerts onto the main thread. During onCreate it registers itself with a view-change
 * notifier; once the view exists, the notifier calls onViewChanged, which looks up each view by
 * id, then runs the base setup and init. onDestroyView nulls the view fields so pending callbacks
 * can detect a destroyed view. Instances come from builder(), which attaches the given arguments.
 */
package fr.nornetor.views.itinerary;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SavedItineraryWeatherAlertsFragment_
    extends Hilt_SavedItineraryWeatherAlertsFragment_
    implements HasViews, OnViewChangedListener {

  public View contentView_;

  /**
   * Collects view-change listeners registered during onCreate and fires them from onViewCreated.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier only while setup runs so the registration in init_ lands
    // here, then restores the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView has run and again after onDestroyView.
    return (contentView_==null)?null:(T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The superclass may supply a view; the weather alerts layout is inflated only when it returns
    // null.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.frg_itinerary_weather_alerts, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these lets the null checks in init, refreshList and the load failure callback skip
    // work once the view is gone.
    contentView_ = null;
    tlbWeatherAlerts = null;
    grpPlaceholder = null;
    layWeatherAlertsRefresh = null;
    fabAddWeatherAlert = null;
    lstWeatherAlerts = null;
  }

  public final void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calls onViewChanged on each registered listener, this fragment included, now that
    // contentView_ is set for the id lookups.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    tlbWeatherAlerts = hasViews.internalFindViewById(R.id.tlbWeatherAlerts);
    grpPlaceholder = hasViews.internalFindViewById(R.id.grpPlaceholder);
    layWeatherAlertsRefresh = hasViews.internalFindViewById(R.id.layWeatherAlertsRefresh);
    fabAddWeatherAlert = hasViews.internalFindViewById(R.id.fabAddWeatherAlert);
    lstWeatherAlerts = hasViews.internalFindViewById(R.id.lstWeatherAlerts);
    if (fabAddWeatherAlert != null) {
      fabAddWeatherAlert.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          addWeatherAlert();
        }
      });
    }
    baseAfterView();
    // init runs after every view binding, so a recreated view reloads alerts for the itinerary
    // kept in the view model.
    init();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.menu_empty, menu);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override
  public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
    // On the main thread it runs at once; otherwise it is posted to the UI thread with no delay.
    // Either way it is skipped when the fragment has no activity.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (getActivity() == null) { return ; }
      super.showWaiter(cancelListener);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          if (getActivity() == null) { return ; }
          SavedItineraryWeatherAlertsFragment_.super.showWaiter(cancelListener);
        }
      }, 0L);
    }
  }

  @Override
  public void refreshList() {
    // Same thread hop as showWaiter, so data-source callbacks arriving on another thread can still
    // update views.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (getActivity() == null) { return ; }
      super.refreshList();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          if (getActivity() == null) { return ; }
          SavedItineraryWeatherAlertsFragment_.super.refreshList();
        }
      }, 0L);
    }
  }

  @Override
  public void alert(final int messageResourceId) {
    // Also hops to the main thread, but runs without checking for an attached activity.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.alert(messageResourceId);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SavedItineraryWeatherAlertsFragment_.super.alert(messageResourceId);
        }
      }, 0L);
    }
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SavedItineraryWeatherAlertsFragment> {

    /**
     * Returns the generated subclass, typed as the base fragment, carrying the builder's argument
     * bundle.
     */
    @Override
    public SavedItineraryWeatherAlertsFragment build() {
      SavedItineraryWeatherAlertsFragment_ fragment_ = new SavedItineraryWeatherAlertsFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}

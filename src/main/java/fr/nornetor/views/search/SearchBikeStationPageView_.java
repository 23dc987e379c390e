/*
 * Builds the bike station search page as a custom view. It inflates its layout into itself once,
 * binds the child views and the autocomplete list's click handler once that layout is in place,
 * and then runs the page's init(). Every constructor calls init_(), which registers this view with
 * its own OnViewChangedNotifier. onFinishInflate() later inflates the layout and fires that
 * notifier, so onViewChanged() does the binding. Each overridden UI method runs the superclass
 * version at once on the main thread, and from any other thread posts it there through
 * UiThreadExecutor, so such callers return before the work happens.
 */
package fr.nornetor.views.search;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Lets Hilt inject this view's dependencies, which reach it through its Hilt_ superclass.
 */
@AndroidEntryPoint
public final class SearchBikeStationPageView_ extends Hilt_SearchBikeStationPageView_
    implements HasViews, OnViewChangedListener {

  /**
   * Set on the first onFinishInflate() so the layout is inflated and the views are bound only
   * once, even if onFinishInflate() runs more than once.
   */
  public boolean alreadyInflated_ = false;

  /**
   * Belongs to this instance: init_() registers this view on it, and onFinishInflate() fires it to
   * trigger onViewChanged().
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Used when the view is inflated from XML; the framework then calls onFinishInflate(), which
   * finds the listener already registered by init_().
   */
  public SearchBikeStationPageView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public SearchBikeStationPageView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * Used for views created in code; nothing inflates them automatically, so build() calls
   * onFinishInflate() itself.
   */
  public SearchBikeStationPageView_(Context context,
      SearchFragmentViewModel viewModel) {
    super(context, viewModel);
    init_();
  }

  /**
   * Factory for pages created in code: it constructs the view and inflates it at once, so the
   * returned view already has its child views bound.
   */
  public static SearchBikeStationPageView build(Context context,
      SearchFragmentViewModel viewModel) {
    SearchBikeStationPageView_ instance = new SearchBikeStationPageView_(context, viewModel);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The first call inflates view_search_bike_station_page with this view as parent, then
    // notifies listeners so the child fields are bound; later calls skip both steps.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_search_bike_station_page, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Runs on every call, including repeats that the guard skipped.
    super.onFinishInflate();
  }

  /**
   * The static registration adds a listener to whichever notifier is current. This swaps in the
   * instance's own notifier, registers, and then restores the previous one; without the restore,
   * registrations made elsewhere would go to this view's notifier.
   */
  public final void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    laySearchBikeStationRefresh = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.laySearchBikeStationRefresh);
    laySearchBikeStationNearby = (ViewGroup) hasViews.internalFindViewById(R.id.laySearchBikeStationNearby);
    grpSearchBikeStationNearby = (Group) hasViews.internalFindViewById(R.id.grpSearchBikeStationNearby);
    laySearchBikeStationHistory = (ViewGroup) hasViews.internalFindViewById(R.id.laySearchBikeStationHistory);
    grpSearchBikeStationHistory = (Group) hasViews.internalFindViewById(R.id.grpSearchBikeStationHistory);
    layFavoriteBikeStations = (ViewGroup) hasViews.internalFindViewById(R.id.layFavoriteBikeStations);
    grpSearchBikeStations = (Group) hasViews.internalFindViewById(R.id.grpSearchBikeStations);
    lstBikeStationAutocomplete = (ListView) hasViews.internalFindViewById(R.id.lstBikeStationAutocomplete);
    txtBikeStationAutocompleteNbResult = (TextView) hasViews.internalFindViewById(R.id.txtBikeStationAutocompleteNbResult);
    txtFavoriteBikeStations = (TextView) hasViews.internalFindViewById(R.id.txtFavoriteBikeStations);
    grpBikeStationAutocomplete = (Group) hasViews.internalFindViewById(R.id.grpBikeStationAutocomplete);
    {
      // The click listener is attached only if the list exists, and it passes the clicked row's
      // position, not its row id.
      View view = hasViews.internalFindViewById(R.id.lstBikeStationAutocomplete);
      if (view != null) {
        ((ListView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SearchBikeStationPageView_.this.onAutocompleteBikeStationSelected(position);
          }
        });
      }
    }
    // init() runs last so it sees every bound field and the list listener; if this runs off the
    // main thread, init() is posted and runs after onViewChanged() returns.
    init();
  }

  @Override
  public void hideLoader() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SearchBikeStationPageView_.super.hideLoader();
        }
      }, 0L);
    }
  }

  @Override
  public void init() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.init();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SearchBikeStationPageView_.super.init();
        }
      }, 0L);
    }
  }

  @Override
  public void display() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SearchBikeStationPageView_.super.display();
        }
      }, 0L);
    }
  }

  @Override
  public void refreshBikeStation() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.refreshBikeStation();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SearchBikeStationPageView_.super.refreshBikeStation();
        }
      }, 0L);
    }
  }

  @Override
  public void setLaySearchBikeStationRefreshing(final boolean refresh) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setLaySearchBikeStationRefreshing(refresh);
    } else {
      final Runnable setLaySearchBikeStationRefreshingRunnable = new Runnable() {
        @Override
        public void run() {
          SearchBikeStationPageView_.super.setLaySearchBikeStationRefreshing(refresh);
        }
      };
      UiThreadExecutor.runTask("", setLaySearchBikeStationRefreshingRunnable, 0L);
    }
  }

  @Override
  public void onAutocompleteCanceled() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onAutocompleteCanceled();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SearchBikeStationPageView_.super.onAutocompleteCanceled();
        }
      }, 0L);
    }
  }

  @Override
  public void onAutocompleteTextChanged(final String t) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onAutocompleteTextChanged(t);
    } else {
      final Runnable onAutocompleteTextChangedRunnable = new Runnable() {
        @Override
        public void run() {
          SearchBikeStationPageView_.super.onAutocompleteTextChanged(t);
        }
      };
      UiThreadExecutor.runTask("", onAutocompleteTextChangedRunnable, 0L);
    }
  }

  @Override
  public void onAutocompleteNoResult() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onAutocompleteNoResult();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SearchBikeStationPageView_.super.onAutocompleteNoResult();
        }
      }, 0L);
    }
  }

  @Override
  public void onAutocompleteResults(final int v) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onAutocompleteResults(v);
    } else {
      final Runnable onAutocompleteResultsRunnable = new Runnable() {
        @Override
        public void run() {
          SearchBikeStationPageView_.super.onAutocompleteResults(v);
        }
      };
      UiThreadExecutor.runTask("", onAutocompleteResultsRunnable, 0L);
    }
  }
}

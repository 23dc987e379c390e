/*
 * Binds FavoriteItinerariesPageView to its layout and chooses the thread each of its methods runs
 * on. Each constructor registers the instance as a view-change listener. onFinishInflate inflates
 * the layout once and notifies that listener, and onViewChanged then looks up the three views and
 * calls init. Widget calls made off the main thread are posted to it. init, row selection and GPX
 * download run on a background executor, and any exception they throw goes to the default
 * uncaught-exception handler.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.SavedItinerary;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class FavoriteItinerariesPageView_ extends FavoriteItinerariesPageView implements HasViews, OnViewChangedListener {
  /**
   * Prevents inflating twice when build and the framework both call onFinishInflate.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public final void init_() {
    // The current notifier is swapped for this instance's own so the registration lands there. The
    // previous one is then restored so other views keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public FavoriteItinerariesPageView_(Context context) {
    super(context);
    init_();
  }

  public FavoriteItinerariesPageView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public FavoriteItinerariesPageView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * For views created in code: no XML inflation will call onFinishInflate, so it is called here to
   * load the layout and wire the views.
   */
  public static FavoriteItinerariesPageView build(Context context) {
    FavoriteItinerariesPageView_ instance = new FavoriteItinerariesPageView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_favorite_itineraries_page, this);
      // Triggers onViewChanged, so the view fields are set before super.onFinishInflate runs.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @SuppressWarnings({"hiding", "unchecked" })
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    layPlaceholder = hasViews.internalFindViewById(R.id.layPlaceholder);
    layFavoriteItinerariesRefresh = hasViews.internalFindViewById(R.id.layFavoriteItinerariesRefresh);
    lstFavoriteItineraries = hasViews.internalFindViewById(R.id.lstFavoriteItineraries);
    // init runs only after all three fields are assigned, since it uses the refresh layout and,
    // through the load task, the list and placeholder.
    init();
  }

  @Override
  public void hideLoader() {
    // On the main thread the call runs directly. From any other thread it is posted to the main
    // thread with no delay, so the caller returns before the work is done.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
      return;
    }
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        FavoriteItinerariesPageView_.super.hideLoader();
      }
    }, 0L);
  }

  @Override
  public void displayToast(final String msg) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.displayToast(msg);
      return;
    }
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        FavoriteItinerariesPageView_.super.displayToast(msg);
      }
    }, 0L);
  }

  @Override
  public void setAsRefreshing(final boolean value) {
    // Same main-thread check as above. This lets the load task and network callbacks toggle the
    // spinner from any thread.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setAsRefreshing(value);
      return;
    }
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        FavoriteItinerariesPageView_.super.setAsRefreshing(value);
      }
    }, 0L);
  }

  @Override
  public void init() {
    // init, including its local hasFavorites check, runs off the main thread and returns at once.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          FavoriteItinerariesPageView_.super.init();
        } catch (Throwable e) {
          // Exceptions on the executor thread are passed to the default handler as if thrown on
          // that thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void onItinerarySelected(final String savedItineraryId) {
    // The local lookup by id and the bus post both run on the background thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          FavoriteItinerariesPageView_.super.onItinerarySelected(savedItineraryId);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void downloadAsGpx(final SavedItinerary savedItinerary) {
    // The permission check and the download start both run off the main thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          FavoriteItinerariesPageView_.super.downloadAsGpx(savedItinerary);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}

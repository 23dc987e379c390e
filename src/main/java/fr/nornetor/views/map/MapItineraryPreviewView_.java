/*
 * Wraps the itinerary preview view. It inflates view_map_itinerary_preview once, sends clicks on
 * fabContribution to contribute, then calls init, and it runs hideLoader on the main thread. Each
 * of the two constructors calls init_, which registers this view with its own notifier.
 * onFinishInflate inflates the layout and fires that notifier, which calls back onViewChanged.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapItineraryPreviewView_ extends Hilt_MapItineraryPreviewView_
    implements HasViews, OnViewChangedListener {

  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapItineraryPreviewView_(Context context) {
    super(context);
    init_();
  }

  public MapItineraryPreviewView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @Override
  public void onFinishInflate() {
    // The flag makes inflation and binding happen at most once per instance.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_map_itinerary_preview, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Registration goes through the static current notifier, so this view's notifier is swapped in
    // briefly and the previous one is put back afterwards.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View view_fabContribution = hasViews.internalFindViewById(R.id.fabContribution);
    // If the layout has no fabContribution, the click wiring is skipped and init still runs.
    if (view_fabContribution != null) {
      view_fabContribution.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MapItineraryPreviewView_.this.contribute();
        }
      });
    }
    // init runs only after the layout is inflated and the button is wired, so anything it does can
    // rely on the child views.
    init();
  }

  @Override
  public void hideLoader() {
    // A call from another thread is posted to the UI thread with zero delay instead of running at
    // once.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapItineraryPreviewView_.super.hideLoader();
        }
      }, 0);
    }
  }
}

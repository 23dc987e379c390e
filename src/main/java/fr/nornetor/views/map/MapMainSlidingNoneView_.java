/*
 * Turns a map sliding panel into a live view: each constructor registers the view with its own
 * OnViewChangedNotifier, and the first onFinishInflate inflates view_map_sliding_none into it and
 * fires that notifier. The notifier calls onViewChanged, which looks up the toolbar, the
 * favourites block and two action layouts, attaches click handlers that forward to the superclass
 * callbacks, and then calls init(). hideLoader is wrapped so the superclass version always runs on
 * the Android main thread.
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
public final class MapMainSlidingNoneView_ extends Hilt_MapMainSlidingNoneView_
    implements HasViews, OnViewChangedListener {

  /**
   * Set on the first onFinishInflate so that any later call skips inflating and notifying and only
   * reaches super.
   */
  public boolean alreadyInflated_ = false;

  /**
   * Holds this view as its listener; notifyViewChanged on it is what triggers onViewChanged.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapMainSlidingNoneView_(Context context) {
    super(context);
    init_();
  }

  public MapMainSlidingNoneView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MapMainSlidingNoneView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflating with this as the root attaches the layout's children to this view, so the
      // findViewById lookups in onViewChanged can find them.
      View.inflate(getContext(), R.layout.view_map_sliding_none, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Called after the children are bound, so the superclass sees populated fields.
    super.onFinishInflate();
  }

  public final void init_() {
    // replaceNotifier swaps the static current notifier and returns the old one; registering while
    // ours is current attaches this view to our notifier only, and restoring the old one leaves
    // any outer registration untouched.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: if the caller's target type does not match the view, the ClassCastException
    // appears at the caller's assignment.
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbarLayout = hasViews.internalFindViewById(R.id.toolbarLayout);
    cdvToolbarMain = hasViews.internalFindViewById(R.id.cdvToolbarMain);
    viewHomeWorkFavorite = hasViews.internalFindViewById(R.id.viewHomeWorkFavorite);
    View _id_layRecord = hasViews.internalFindViewById(R.id.layRecord);
    View _id_layContribute = hasViews.internalFindViewById(R.id.layContribute);
    // Each lookup may return null if the layout lacks that id; the listener is then skipped rather
    // than failing.
    if (cdvToolbarMain != null) {
      cdvToolbarMain.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          MapMainSlidingNoneView_.this.onToolbarSearchClicked();
        }
      });
    }
    if (_id_layRecord != null) {
      _id_layRecord.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          MapMainSlidingNoneView_.this.onStartLiveTrackingClicked();
        }
      });
    }
    if (_id_layContribute != null) {
      _id_layContribute.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          MapMainSlidingNoneView_.this.onContributionClicked();
        }
      });
    }
    // Runs last so init() can rely on every field above being bound.
    init();
  }

  @Override
  public void hideLoader() {
    // On the main thread the superclass runs directly; otherwise it is queued through
    // UiThreadExecutor with an empty id and zero delay.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapMainSlidingNoneView_.super.hideLoader();
        }
      }, 0);
    }
  }
}

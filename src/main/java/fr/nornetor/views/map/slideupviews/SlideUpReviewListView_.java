/*
 * Wires the review list view to its layout and keeps its UI calls on the main thread. Each
 * constructor calls init_, which registers this view with its own notifier. The first
 * onFinishInflate inflates the layout into this view and notifies. That triggers onViewChanged,
 * which looks up layReviews and txtNbComments and then calls init, which displays any reviews
 * already set. display and hideLoader run directly on the main thread and are queued there from
 * other threads.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SlideUpReviewListView_ extends Hilt_SlideUpReviewListView_
    implements HasViews, OnViewChangedListener {

  /**
   * Ensures the layout is inflated and listeners notified only once, even if onFinishInflate is
   * called again.
   */
  public boolean alreadyInflated_ = false;
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SlideUpReviewListView_(Context context) {
    super(context);
    init_();
  }

  public SlideUpReviewListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public SlideUpReviewListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_slideup_review_list, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // The static current notifier is replaced only long enough to register this view on its own
    // notifier, then restored for other views.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    layReviews = ((LinearLayout) hasViews.internalFindViewById(R.id.layReviews));
    // Both views are looked up before init runs, because display writes the comment count into
    // txtNbComments.
    txtNbComments = ((TextView) hasViews.internalFindViewById(R.id.txtNbComments));
    init();
  }

  @Override
  public void hideLoader() {
    // From a background thread, the call is posted with zero delay and an empty id, and so runs
    // after this method returns.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SlideUpReviewListView_.super.hideLoader();
        }
      }, 0);
    }
  }

  @Override
  public void display() {
    // Lets setReviews be called off the main thread: the sort happens on the caller's thread,
    // while the view work is posted to the main thread.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SlideUpReviewListView_.super.display();
        }
      }, 0);
    }
  }
}

/*
 * Wires the photo list view to its layout and reroutes UI work onto the main thread. Each
 * constructor calls init_, which registers this view with its own notifier. On the first
 * onFinishInflate, the layout is inflated into this view. The notifier then calls onViewChanged,
 * which looks up lstPhotos and calls init, and that shows any photos already bound. display and
 * hideLoader run at once on the main thread and are posted to it from any other thread.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SlideUpPhotoListView_ extends Hilt_SlideUpPhotoListView_
    implements HasViews, OnViewChangedListener {

  /**
   * Set on the first onFinishInflate, so that a repeated call neither inflates the layout again
   * nor re-notifies.
   */
  public boolean alreadyInflated_ = false;
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SlideUpPhotoListView_(Context context) {
    super(context);
    init_();
  }

  public SlideUpPhotoListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public SlideUpPhotoListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_slideup_photo_list, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // The current static notifier is swapped for this view's own only while registering, then
    // restored. That way, this view listens solely to its own notifier and other views'
    // registration is left untouched.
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
    // Fails with a cast error if the inflated layout's lstPhotos entry is not a RecyclerView.
    lstPhotos = ((RecyclerView) hasViews.internalFindViewById(R.id.lstPhotos));
    init();
  }

  @Override
  public void hideLoader() {
    // Off the main thread, the call is queued through UiThreadExecutor with no delay and an empty
    // id, so it runs later rather than before this method returns.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SlideUpPhotoListView_.super.hideLoader();
        }
      }, 0);
    }
  }

  @Override
  public void display() {
    // Same thread routing as hideLoader, so callers on background threads can call bind without
    // touching views directly.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SlideUpPhotoListView_.super.display();
        }
      }, 0);
    }
  }
}

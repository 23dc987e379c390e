/*
 * Turns the ride step list into a self-inflating view: the constructors register this object as a
 * view-changed listener on its own notifier, onFinishInflate inflates the layout once and fires
 * that notifier, and onViewChanged then binds lstRideSteps and calls init, which in turn calls
 * displayInformations. init and hideLoader are overridden so their inherited work always runs on
 * the main thread.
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
public final class SlideUpRideStepListView_ extends Hilt_SlideUpRideStepListView_
        implements HasViews, OnViewChangedListener {

    /**
     * Set before inflating so a second onFinishInflate call neither inflates the layout again nor
     * adds a duplicate set of children.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SlideUpRideStepListView_(Context context) {
    super(context);
    init_();
  }

  public SlideUpRideStepListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public SlideUpRideStepListView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_slideup_ridestep_list, this);
      // Fired only after inflate so the child views exist when onViewChanged looks them up.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Makes this view's notifier the current one so the next call attaches this listener to it,
    // then restores the previous notifier so other views' registrations are left as they were.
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
    // lstRideSteps is null until this point, so any earlier displayInformations call returns
    // without drawing.
    lstRideSteps = ((RecyclerView) hasViews.internalFindViewById(R.id.lstRideSteps));
    init();
  }

  @Override
  public void hideLoader() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      // Off the main thread the call is posted with no delay, so this method returns before the
      // inherited hideLoader has run.
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SlideUpRideStepListView_.super.hideLoader();
        }
      }, 0L);
    }
  }

  @Override
  public void init() {
    // Keeps displayInformations, which touches the RecyclerView, on the main thread; from another
    // thread the work is posted and runs later.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.init();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SlideUpRideStepListView_.super.init();
        }
      }, 0L);
    }
  }

}

/*
 * Makes the secondary information list inflate itself: the constructors register this object on
 * its own view-changed notifier, onFinishInflate inflates the layout once and fires it, and
 * onViewChanged binds laySecondaryInformations and then calls init, which draws any entries
 * already added. display and hideLoader are overridden so their inherited work always runs on the
 * main thread, including display calls made by the add methods.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SlideUpSecondaryInformationListView_ extends Hilt_SlideUpSecondaryInformationListView_
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and listeners are notified at most once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SlideUpSecondaryInformationListView_(Context context) {
    super(context);
    init_();
  }

  public SlideUpSecondaryInformationListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public SlideUpSecondaryInformationListView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_slideup_secondary_information, this);
      // Fired only after inflating, so the lookup in onViewChanged finds the child layout.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Swaps in this view's notifier only for the registration call, then restores the previous
    // one.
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
    // Until this assignment display returns early, so entries added from the constructor onward
    // wait for this init call to be drawn.
    laySecondaryInformations = ((LinearLayout) hasViews.internalFindViewById(R.id.laySecondaryInformations));
    init();
  }

  @Override
  public void hideLoader() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      // Off the main thread the call is posted with zero delay and this method returns at once.
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SlideUpSecondaryInformationListView_.super.hideLoader();
        }
      }, 0L);
    }
  }

  @Override
  public void display() {
    // The add methods change the entry list on the caller's thread, but when they are called off
    // the main thread the rebuild of the rows is posted and runs later.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SlideUpSecondaryInformationListView_.super.display();
        }
      }, 0L);
    }
  }

}

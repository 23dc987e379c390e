/*
 * Concrete PoiCardView that inflates view_poi_card into itself, binds the three views and the
 * click target, and then runs init. Each constructor registers the card on its own notifier.
 * Inflation happens once in onFinishInflate, which the layout inflater calls when the card is used
 * in XML and build calls when it is created in code; notifying there triggers onViewChanged.
 * hideLoader and init are forced onto the main thread.
 */
package fr.nornetor.views.pois;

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
public final class PoiCardView_
    extends Hilt_PoiCardView_
    implements HasViews, OnViewChangedListener {

  /**
   * Ensures inflation and view binding happen only once, even if onFinishInflate is called again.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PoiCardView_(Context context) {
    super(context);
    init_();
  }

  public PoiCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public PoiCardView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static PoiCardView build(Context context) {
    PoiCardView_ instance = new PoiCardView_(context);
    // Views created in code do not get onFinishInflate from an inflater, so build calls it to
    // inflate the layout and bind the views.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Using this as the root attaches the layout's children directly to the card.
      inflate(getContext(), R.layout.view_poi_card, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Swaps in this card's notifier so the registration lands on it, then restores the previous
    // one so the static current notifier is unchanged for other objects.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    txtTitle = hasViews.internalFindViewById(R.id.txtTitle);
    txtStepNumber = hasViews.internalFindViewById(R.id.txtStepNumber);
    imgPhoto = hasViews.internalFindViewById(R.id.imgPhoto);
    {
      // The click target is optional: if the layout has no viewPoiCard id, no listener is set and
      // taps do nothing.
      View view = hasViews.internalFindViewById(R.id.viewPoiCard);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            PoiCardView_.this.onCardClick();
          }
        });
      }
    }
    // init runs after the views are bound, so displayInformations can find txtTitle and draw any
    // Poi that was set before inflation.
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
          PoiCardView_.super.hideLoader();
        }
      }, 0);
    }
  }

  @Override
  public void init() {
    // On the main thread init runs directly; from any other thread it is posted with no delay and
    // runs after the current main-thread work.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.init();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          PoiCardView_.super.init();
        }
      }, 0);
    }
  }
}

/*
 * Concrete start-up menu view that inflates frg_startup_menu into itself and wires the
 * layMenuShowMap click to showMap(). The constructor's init_ registers this view as a listener on
 * its own notifier. onFinishInflate then inflates and notifies, which calls onViewChanged to find
 * and bind views.
 */
package fr.nornetor.views.menu;

import android.content.Context;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class StartUpMenuView_ extends Hilt_StartUpMenuView_
    implements HasViews, OnViewChangedListener {

  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public StartUpMenuView_(Context context) {
    super(context);
    init_();
  }

  /**
   * Code creating the view directly must use build(), since onFinishInflate otherwise runs only
   * when the view is inflated from XML.
   */
  public static StartUpMenuView build(Context context) {
    StartUpMenuView_ instance = new StartUpMenuView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // Keeps inflation and notification to one run if onFinishInflate is called again.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.frg_startup_menu, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Swaps in this view's notifier so the static register call attaches this listener to it, then
    // restores the previous notifier for other views.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View layMenuShowMap = hasViews.internalFindViewById(R.id.layMenuShowMap);
    // The id may be absent from the inflated layout, so binding is skipped when it is not found.
    if (layMenuShowMap != null) {
      layMenuShowMap.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          StartUpMenuView_.this.showMap();
        }
      });
    }
  }
}

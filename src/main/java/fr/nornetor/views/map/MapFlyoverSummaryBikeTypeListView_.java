/*
 * Adds layout inflation, view binding and main-thread dispatch to the bike type list view. Each
 * constructor registers this object with its own OnViewChangedNotifier. onFinishInflate later
 * inflates the list layout once and fires that notifier, which calls onViewChanged to look up the
 * RecyclerView and run init. hideLoader and display are rerouted so the inherited versions run on
 * the main thread whichever thread calls them.
 */
package fr.nornetor.views.map;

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
public final class MapFlyoverSummaryBikeTypeListView_
    extends Hilt_MapFlyoverSummaryBikeTypeListView_
    implements HasViews, OnViewChangedListener {

  /**
   * Guards inflation so the layout is added only on the first onFinishInflate call; later calls
   * just reach the superclass.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapFlyoverSummaryBikeTypeListView_(Context context) {
    super(context);
    init_();
  }

  public MapFlyoverSummaryBikeTypeListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MapFlyoverSummaryBikeTypeListView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_map_flyover_summary_bike_type_list, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Swaps in this view's notifier just long enough to register the listener, then restores the
    // previous one, so the static registration targets this instance's notifier and does not spill
    // into other views being built.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Runs after inflation, so the RecyclerView exists if the layout has that id; init is called
    // only once binding is done.
    lstBikeTypes = (RecyclerView) hasViews.internalFindViewById(R.id.lstBikeTypes);
    init();
  }

  @Override
  public void hideLoader() {
    // Off the main thread the inherited call is queued on the UI thread with no delay, and this
    // method returns before it runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapFlyoverSummaryBikeTypeListView_.super.hideLoader();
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
          MapFlyoverSummaryBikeTypeListView_.super.display();
        }
      }, 0L);
    }
  }
}

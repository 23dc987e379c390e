/*
 * Adds inflation, view binding, click wiring and main-thread dispatch to the single bike type
 * view. build creates an instance in code and calls onFinishInflate itself, because no XML
 * inflater will. That call inflates the item layout, and the notifier registered in the
 * constructor then calls onViewChanged to bind the three child views, attach click listeners and
 * run init. init and hideLoader are redirected so the inherited code runs on the main thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapFlyoverSummaryBikeTypeView_
    extends Hilt_MapFlyoverSummaryBikeTypeView_
    implements HasViews, OnViewChangedListener {

  /**
   * Set on first inflation so that a second onFinishInflate, for example one following build, adds
   * no duplicate children.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapFlyoverSummaryBikeTypeView_(Context context) {
    super(context);
    init_();
  }

  public MapFlyoverSummaryBikeTypeView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MapFlyoverSummaryBikeTypeView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  /**
   * Returns the base type with its views already bound, so a later setBikeTypeItem draws
   * immediately.
   */
  public static MapFlyoverSummaryBikeTypeView build(Context context) {
    MapFlyoverSummaryBikeTypeView_ instance = new MapFlyoverSummaryBikeTypeView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_map_flyover_summary_bike_type_list_item, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Temporarily makes this view's notifier the current one so the registration lands on it, then
    // puts the previous notifier back.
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
    layBikeType = (ViewGroup) hasViews.internalFindViewById(R.id.layBikeType);
    txtBikeType = (TextView) hasViews.internalFindViewById(R.id.txtBikeType);
    imgBikeType = (ImageView) hasViews.internalFindViewById(R.id.imgBikeType);
    View view_layBikeType = layBikeType;
    // Both the container and the label forward taps to onActionClicked, so touching either posts
    // the selection event; a missing id just skips its listener.
    if (view_layBikeType != null) {
      view_layBikeType.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MapFlyoverSummaryBikeTypeView_.this.onActionClicked();
        }
      });
    }
    View view_txtBikeType = txtBikeType;
    if (view_txtBikeType != null) {
      view_txtBikeType.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MapFlyoverSummaryBikeTypeView_.this.onActionClicked();
        }
      });
    }
    // Runs last so display sees the bound views; because this class overrides init, the call goes
    // through the thread check below.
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
          MapFlyoverSummaryBikeTypeView_.super.hideLoader();
        }
      }, 0L);
    }
  }

  @Override
  public void init() {
    // Off the main thread, super.init is posted to the UI thread with zero delay and this call
    // returns immediately.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.init();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapFlyoverSummaryBikeTypeView_.super.init();
        }
      }, 0L);
    }
  }
}

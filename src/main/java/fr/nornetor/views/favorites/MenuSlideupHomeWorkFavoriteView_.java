/*
 * Concrete MenuSlideupHomeWorkFavoriteView that inflates its layout, binds views and clicks, and
 * routes UI methods to the main thread. Each constructor registers this view with its own
 * OnViewChangedNotifier. onFinishInflate() then inflates the layout once and notifies that
 * notifier, which makes onViewChanged() look up the views, wire the favorites click and call
 * init(). hideLoader, displayToast, init, display and saveUserPlace run directly on the main
 * thread, and from any other thread they are posted to it with zero delay.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.userplaces.UserPlace;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MenuSlideupHomeWorkFavoriteView_ extends Hilt_MenuSlideupHomeWorkFavoriteView_ implements HasViews, OnViewChangedListener {
  /**
   * Prevents the layout from being inflated and bound a second time if onFinishInflate() runs
   * again.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MenuSlideupHomeWorkFavoriteView_(Context context) {
    super(context);
    init_();
  }

  public MenuSlideupHomeWorkFavoriteView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MenuSlideupHomeWorkFavoriteView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflates into this view, so the layout's children become children of this view.
      inflate(getContext(), R.layout.view_menuslideup_home_work_favorite, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // This view's notifier is swapped in only while registering, then the previous one is
    // restored, so the static registration targets this instance and leaves any outer notifier as
    // it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked; a type mismatch surfaces as a ClassCastException where the caller
    // assigns the result.
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    layFavoriteHome = hasViews.internalFindViewById(R.id.layFavoriteHome);
    layFavoriteWork = hasViews.internalFindViewById(R.id.layFavoriteWork);
    txtFavorites = hasViews.internalFindViewById(R.id.txtFavorites);
    View _view_layFavorite = hasViews.internalFindViewById(R.id.layFavorite);
    // The click is wired only when layFavorite exists in the inflated layout.
    if (_view_layFavorite != null) {
      _view_layFavorite.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MenuSlideupHomeWorkFavoriteView_.this.favoriteClick();
        }
      });
    }
    // Called last, after every field is bound, because display() reads those fields.
    init();
  }

  @Override
  public void hideLoader() {
    // On the main thread the work runs at once. From another thread it is posted, so this call
    // returns before the work runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MenuSlideupHomeWorkFavoriteView_.super.hideLoader();
        }
      }, 0);
    }
  }

  @Override
  public void displayToast(final String message) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.displayToast(message);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MenuSlideupHomeWorkFavoriteView_.super.displayToast(message);
        }
      }, 0);
    }
  }

  @Override
  public void init() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.init();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MenuSlideupHomeWorkFavoriteView_.super.init();
        }
      }, 0);
    }
  }

  @Override
  public void display(final UserPlace home, final UserPlace work) {
    // home and work are final so the posted task can capture them.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display(home, work);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MenuSlideupHomeWorkFavoriteView_.super.display(home, work);
        }
      }, 0);
    }
  }

  @Override
  public void saveUserPlace(final UserPlace userPlace) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.saveUserPlace(userPlace);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MenuSlideupHomeWorkFavoriteView_.super.saveUserPlace(userPlace);
        }
      }, 0);
    }
  }
}

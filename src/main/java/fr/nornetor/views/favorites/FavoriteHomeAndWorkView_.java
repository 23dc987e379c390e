/*
 * Subclass of FavoriteHomeAndWorkView, built with AndroidAnnotations, that inflates the layout,
 * binds the six views and forces several methods onto the main thread. Every constructor calls
 * init_, which registers this view on its own OnViewChangedNotifier. When inflation finishes,
 * onFinishInflate inflates the layout into this view once and notifies, so onViewChanged binds the
 * fields and then calls init to start loading places. hideLoader, displayToast, init and
 * saveUserPlace run the base version directly when called on the main thread; from any other
 * thread they post it there through UiThreadExecutor with no delay.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.userplaces.UserPlace;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class FavoriteHomeAndWorkView_ extends Hilt_FavoriteHomeAndWorkView_
    implements HasViews, OnViewChangedListener {

  /**
   * Guards onFinishInflate so the layout is inflated and bound at most once, even if that callback
   * runs again.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FavoriteHomeAndWorkView_(Context context) {
    super(context);
    init_();
  }

  public FavoriteHomeAndWorkView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public FavoriteHomeAndWorkView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_favorite_home_and_work, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // The notifier is swapped in only around registration and the previous one is restored, so
    // this view registers on its own notifier without disturbing any other view's.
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
    txtHomeAddress = (TextView) hasViews.internalFindViewById(R.id.txtHomeAddress);
    txtHomeDefine = (TextView) hasViews.internalFindViewById(R.id.txtHomeDefine);
    cardFavoriteHome = (CardView) hasViews.internalFindViewById(R.id.cardFavoriteHome);
    txtWorkAddress = (TextView) hasViews.internalFindViewById(R.id.txtWorkAddress);
    txtWorkDefine = (TextView) hasViews.internalFindViewById(R.id.txtWorkDefine);
    cardFavoriteWork = (CardView) hasViews.internalFindViewById(R.id.cardFavoriteWork);
    // init runs only after all six fields are assigned, so display finds them bound when the load
    // completes.
    init();
  }

  @Override
  public void hideLoader() {
    // On the main thread the base method runs at once; from any other thread it is queued to the
    // main thread and this call returns before it runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
      return;
    }
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        FavoriteHomeAndWorkView_.super.hideLoader();
      }
    }, 0);
  }

  @Override
  public void displayToast(final String message) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.displayToast(message);
      return;
    }
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        FavoriteHomeAndWorkView_.super.displayToast(message);
      }
    }, 0);
  }

  @Override
  public void init() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.init();
      return;
    }
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        FavoriteHomeAndWorkView_.super.init();
      }
    }, 0);
  }

  @Override
  public void saveUserPlace(final UserPlace userPlace) {
    // saveUserPlace is reached from the picker's callback, and routing it to the main thread means
    // the remote call is always started from there.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.saveUserPlace(userPlace);
      return;
    }
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        FavoriteHomeAndWorkView_.super.saveUserPlace(userPlace);
      }
    }, 0);
  }
}

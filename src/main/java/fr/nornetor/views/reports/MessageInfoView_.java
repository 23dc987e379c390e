/*
 * Completes MessageInfoView by inflating its layout, binding the messageInfoView field and keeping
 * hideLoader on the main thread. Each constructor registers the view as a listener on its own
 * notifier; onFinishInflate then inflates view_message_info into this view once and notifies,
 * which runs onViewChanged to look up the ComposeView.
 */
package fr.nornetor.views.reports;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import dagger.hilt.android.AndroidEntryPoint;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MessageInfoView_ extends Hilt_MessageInfoView_
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public boolean alreadyInflated_ = false;

  public MessageInfoView_(Context context) {
    super(context);
    init_();
  }

  public MessageInfoView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MessageInfoView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    // The flag stops a second onFinishInflate from inflating the layout again.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), fr.nornetor.R.layout.view_message_info, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // This view's notifier is swapped in only for the registration and the previous one restored,
    // so the listener is added to onViewChangedNotifier_ and not to whichever notifier was
    // current.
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
    // Runs after inflation; a view with this id that is not a ComposeView makes the cast throw.
    messageInfoView = (androidx.compose.ui.platform.ComposeView) hasViews.internalFindViewById(fr.nornetor.R.id.messageInfoView);
  }

  @Override
  public void hideLoader() {
    // Off the main thread the call is posted to the UI thread with no delay, so the caller returns
    // before the loader is hidden.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {

        @Override
        public void run() {
          MessageInfoView_.super.hideLoader();
        }
      }, 0L);
    }
  }
}

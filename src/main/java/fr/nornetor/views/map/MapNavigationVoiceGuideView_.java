/*
 * Adds view binding, click wiring and main-thread dispatch to the voice guide button view. The
 * constructors register the instance with its own OnViewChangedNotifier through init_.
 * onFinishInflate inflates view_map_navigation_voice_guide once and notifies. onViewChanged then
 * binds the button, hooks its click to updateVoiceGuideSettings and runs init. refreshButton,
 * onNavigationSettingsUpdated and hideLoader run the parent's body at once on the main looper and
 * otherwise post it through UiThreadExecutor.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.map.events.NavigationSettingsUpdatedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationVoiceGuideView_ extends Hilt_MapNavigationVoiceGuideView_
    implements HasViews, OnViewChangedListener {

  /**
   * Set before inflating, so a repeated onFinishInflate does not add the layout's children twice.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapNavigationVoiceGuideView_(Context context) {
    super(context);
    init_();
  }

  public MapNavigationVoiceGuideView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MapNavigationVoiceGuideView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_map_navigation_voice_guide, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Swaps in this instance's notifier only for the duration of the registration, then restores
    // whichever notifier was current before.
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
    imgNavigationVoiceGuide = (FloatingActionButton) hasViews.internalFindViewById(R.id.imgNavigationVoiceGuide);
    // Looked up again as a plain View so the listener can be attached; if the id is absent, the
    // click wiring is skipped and the field stays null.
    View viewImgNavigationVoiceGuide = hasViews.internalFindViewById(R.id.imgNavigationVoiceGuide);
    if (viewImgNavigationVoiceGuide != null) {
      viewImgNavigationVoiceGuide.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          // Click listeners run on the main thread, so updateVoiceGuideSettings is called directly
          // without a dispatch override.
          MapNavigationVoiceGuideView_.this.updateVoiceGuideSettings();
        }
      });
    }
    // init calls refreshButton, which uses the button, so it must follow the binding above.
    init();
  }

  @Override
  public void hideLoader() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapNavigationVoiceGuideView_.super.hideLoader();
        }
      }, 0L);
    }
  }

  @Override
  public void refreshButton() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.refreshButton();
    } else {
      // From other threads the icon changes only after the posted task runs, not by the time this
      // method returns.
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapNavigationVoiceGuideView_.super.refreshButton();
        }
      }, 0L);
    }
  }

  @Override
  @Subscribe
  public void onNavigationSettingsUpdated(
      final NavigationSettingsUpdatedEvent event) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.onNavigationSettingsUpdated(event);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapNavigationVoiceGuideView_.super.onNavigationSettingsUpdated(event);
        }
      }, 0L);
    }
  }
}

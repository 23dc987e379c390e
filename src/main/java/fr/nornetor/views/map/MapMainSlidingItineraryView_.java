/*
 * Subclass of the itinerary panel that inflates its layout once, binds the header, elevation,
 * secondary-information and button views, and connects each button to its callback. It also
 * decides which thread each method runs on. setItinerary and downloadAsGpx run on a background
 * executor, while display, hideLoader and displayItineraryHasBeenSaved run on the main thread.
 * Because the inherited setItinerary calls display(), the saved-itinerary lookup runs off the main
 * thread and the refresh is posted back to it.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView;
import fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingItineraryView_ extends Hilt_MapMainSlidingItineraryView_ implements HasViews, OnViewChangedListener {
  /**
   * Set before the first inflation so that a repeated onFinishInflate leaves the inflated children
   * in place.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapMainSlidingItineraryView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_map_sliding_itinerary, this);
      // Triggers onViewChanged, which binds the fields and calls init(), all before
      // super.onFinishInflate() runs.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Makes this view's notifier current only while registering, then restores the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T)findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    btnShare = (Button) hasViews.internalFindViewById(R.id.btnShare);
    viewHeader = (SlideUpItineraryHeaderView) hasViews.internalFindViewById(R.id.viewHeader);
    viewSecondaryInformations = (SlideUpSecondaryInformationListView) hasViews.internalFindViewById(R.id.viewSecondaryInformations);
    viewElevations = (SlideUpElevationView) hasViews.internalFindViewById(R.id.viewElevations);
    btnAddFavorite = (MaterialButton) hasViews.internalFindViewById(R.id.btnAddFavorite);
    // These two buttons have no field; they are looked up only to attach click handlers.
    View view_btnReportProblem = hasViews.internalFindViewById(R.id.btnReportProblem);
    View view_btnDownloadGPX = hasViews.internalFindViewById(R.id.btnDownloadGPX);
    // Each handler is attached only when its view exists in the layout.
    if (btnAddFavorite != null) {
      btnAddFavorite.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          MapMainSlidingItineraryView_.this.onFavoriteClicked();
        }
      });
    }
    if (btnShare != null) {
      btnShare.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          MapMainSlidingItineraryView_.this.onShareItineraryClicked();
        }
      });
    }
    if (view_btnReportProblem != null) {
      view_btnReportProblem.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          MapMainSlidingItineraryView_.this.onReportProblemClicked();
        }
      });
    }
    if (view_btnDownloadGPX != null) {
      view_btnDownloadGPX.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          MapMainSlidingItineraryView_.this.onDownloadGPXClicked();
        }
      });
    }
    // init() runs after every binding, so display() sees the bound views.
    this.init();
  }

  @Override
  public void hideLoader() {
    // On the main thread the call runs directly; from any other thread it is posted through
    // UiThreadExecutor with no delay.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                  MapMainSlidingItineraryView_.super.hideLoader();
                }
              }, 0);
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
                  MapMainSlidingItineraryView_.super.display();
                }
              }, 0);
    }
  }

  @Override
  public void displayItineraryHasBeenSaved() {
      // Handed to UiThreadExecutor on every call, even from the main thread. It is reached from
      // the save callback and opens a dialog.
      UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                  MapMainSlidingItineraryView_.super.displayItineraryHasBeenSaved();
                }
              }, 0);
  }

  @Override
  public void setItinerary(final Itinerary itinerary, final boolean isGeneratedLoop) {
    // Queues the work and returns at once. setItinerary(Itinerary) and setGeneratedLoop also reach
    // this override, since both call the two-argument method.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          MapMainSlidingItineraryView_.super.setItinerary(itinerary, isGeneratedLoop);
        } catch (Throwable throwable) {
          // Errors go to the default uncaught-exception handler instead of being lost inside the
          // executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }

  @Override
  public void downloadAsGpx() {
    // The GPX button reaches this through onDownloadGPXClicked, so the permission check and the
    // download start both run off the main thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          MapMainSlidingItineraryView_.super.downloadAsGpx();
        } catch (Throwable throwable) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }
}

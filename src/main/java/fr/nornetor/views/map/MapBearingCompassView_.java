/*
 * Carries out MapBearingCompassView's annotations: inflation, view binding, the fade resource, the
 * click handler and the thread switches. The constructor registers this view on its private
 * notifier and loads animOut. onFinishInflate inflates R.layout.view_map_bearing_compass once and
 * fires the notifier, and onViewChanged then binds imgBearing, wires its click and calls init().
 * UI-thread methods run directly on the main looper and are posted from any other thread.
 * waitBeforeHide waits two seconds off the main thread, and the hideWithAnimation call it makes
 * hops back.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapBearingCompassView_
    extends Hilt_MapBearingCompassView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure the layout is inflated and the views are bound only once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapBearingCompassView_(Context context) {
        super(context);
        init_();
    }

    public MapBearingCompassView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapBearingCompassView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Android calls onFinishInflate after inflating this view from XML; that is the only
            // place the layout is added and imgBearing bound.
            inflate(getContext(), R.layout.view_map_bearing_compass, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded during construction, before inflation, so animOut is ready when init() schedules
        // the first fade.
        animOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgBearing = ((ImageView) hasViews.internalFindViewById(R.id.imgBearing));
        // Click wiring is skipped when the layout has no imgBearing; init() still runs.
        if (imgBearing != null) {
            imgBearing.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapBearingCompassView_.this.onBearingClicked();
                }
            });
        }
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
                    MapBearingCompassView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void onBearingChanged(final float bearing) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onBearingChanged(bearing);
        } else {
            // bearing is final so the posted task can capture it.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapBearingCompassView_.super.onBearingChanged(bearing);
                }
            }, 0L);
        }
    }

    @Override
    public void hideWithAnimation() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.hideWithAnimation();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapBearingCompassView_.super.hideWithAnimation();
                }
            }, 0L);
        }
    }

    @Override
    public void hide() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.hide();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapBearingCompassView_.super.hide();
                }
            }, 0L);
        }
    }

    @Override
    public void waitBeforeHide() {
        // Runs after 2000 ms on a background thread; the hideWithAnimation call it reaches is
        // overridden here to post back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 2000L, "") {
            @Override
            public void execute() {
                try {
                    MapBearingCompassView_.super.waitBeforeHide();
                } catch (Throwable e) {
                    // Any throwable from the delayed task is passed to the default
                    // uncaught-exception handler for the current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}

/*
 * Shows the current debug metrics session as text and shows, hides or refreshes itself when Otto
 * bus events arrive. refreshStats writes the session's formatted text only when the metrics
 * service is present and prefs marks the user as a developer. By the time it runs, prefs and
 * metricsContent must already be set. reset starts a new session of the same type as the current
 * one but does not refresh the text itself.
 */
package fr.nornetor.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.events.DisplayMetricsViewEvent;
import fr.nornetor.views.common.events.HideMetricsViewEvent;
import fr.nornetor.views.common.events.OnMetricsUpdatedEvent;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Inject;

@AndroidEntryPoint
public class MetricsView extends Hilt_MetricsView {

    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected DebugMetricsService debugMetricsService;

    protected TextView metricsContent;

    public MetricsView(Context context) {
        super(context);
    }

    public MetricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetricsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void refreshStats() {
        // prefs is read without a null check whenever debugMetricsService is non-null.
        if(debugMetricsService != null && prefs.isDeveloper()) {
            metricsContent.setText(debugMetricsService.getCurrentSession().formatted());
        }
    }

    @Subscribe
    public void onMetricSessionIncrement(OnMetricsUpdatedEvent event) {
        // If debug mod is on, we refresh the counter :
        refreshStats();
    }

    @Subscribe
    public void displayMetricsView(DisplayMetricsViewEvent event) {
        setVisibility(VISIBLE);
    }

    @Subscribe
    public void hideMetricsView(HideMetricsViewEvent event) {
        setVisibility(GONE);
    }

    public void init() {
        refreshStats();
    }

    public void hide() {
        // hide passes null, which works because the handler never reads its event.
        hideMetricsView(null);
    }

    public void reset() {
        debugMetricsService.startNewSession(debugMetricsService.getCurrentSession().getType());
    }

}

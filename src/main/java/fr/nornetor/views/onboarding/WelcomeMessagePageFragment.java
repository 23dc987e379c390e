/*
 * An onboarding page that reports a Welcome screen view to the injected analytics tracker each
 * time it is attached to a window. Its validate action does nothing.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import javax.inject.Inject;

@AndroidEntryPoint
public class WelcomeMessagePageFragment extends Hilt_WelcomeMessagePageFragment {

    /**
     *  Injectables.
     */
    @Inject
    protected AnalyticsTracker analytics;

    public WelcomeMessagePageFragment(Context context) {
        super(context);
    }

    public WelcomeMessagePageFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Relies on analytics being injected before attachment, and logs one screen view for every
        // attach, including repeated ones.
        analytics.screenView(new ScreenView.Welcome());
    }

    public void validate() {}

}

/*
 * View-binding subclass of OnboardingUserTracePageFragment. It inflates frg_onboarding_user_trace
 * into itself, finds the two switches and the two texts, connects the disclaimer button and both
 * switches to their handlers, and then calls init. Construction registers this view with its own
 * OnViewChangedNotifier, and inflation fires it. build is the entry point for code, because it
 * forces the inflation that XML loading would otherwise trigger through onFinishInflate.
 * hideLoader is routed to the main thread.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnboardingUserTracePageFragment_
    extends OnboardingUserTracePageFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation, since onFinishInflate can be reached both from build and from
     * the framework when the view is loaded from XML.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OnboardingUserTracePageFragment_(Context context) {
        super(context);
        init_();
    }

    public OnboardingUserTracePageFragment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static OnboardingUserTracePageFragment build(Context context) {
        // Creating the view from code does not trigger onFinishInflate, so build calls it to
        // inflate and bind. The returned view is then ready for setOnboardingUserSettings.
        OnboardingUserTracePageFragment_ instance = new OnboardingUserTracePageFragment_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the parent, so the layout's contents become its children.
            // The notification that follows runs onViewChanged.
            ViewGroup.inflate(getContext(), R.layout.frg_onboarding_user_trace, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Installs the own notifier only long enough to register this view, then restores the
        // previous one so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A plain lookup among this view's own children.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ckbSaveMyTrips = ((SwitchCompat) hasViews.internalFindViewById(R.id.ckbSaveMyTrips));
        ckbSaveMyTripsSmartly = ((SwitchCompat) hasViews.internalFindViewById(R.id.ckbSaveMyTripsSmartly));
        txtSaveMyTrips = ((TextView) hasViews.internalFindViewById(R.id.txtSaveMyTrips));
        txtSaveMyTripsSmartly = ((TextView) hasViews.internalFindViewById(R.id.txtSaveMyTripsSmartly));
        {
            // The disclaimer button is not kept in a field; only its click is wired, to
            // showPrivacyPolicy.
            View view = hasViews.internalFindViewById(R.id.btnSaveMyTripsDisclaimer);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OnboardingUserTracePageFragment_.this.showPrivacyPolicy();
                    }

                }
                );
            }
        }
        {
            CompoundButton view = this.ckbSaveMyTrips;
            if (view!= null) {
                // The listeners are attached before init sets the checked states, so later
                // setChecked calls reach the handlers. During this first binding settings are
                // still null, so the handlers store nothing yet.
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        OnboardingUserTracePageFragment_.this.onSaveSaveMyTripChange(compoundButton, b);
                    }

                }
                );
            }
        }
        {
            CompoundButton view = this.ckbSaveMyTripsSmartly;
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        OnboardingUserTracePageFragment_.this.onSaveMyTripsSmartlyChange(compoundButton, b);
                    }

                }
                );
            }
        }
        // The first init, with settings still null; the second runs from
        // setOnboardingUserSettings.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the loader is hidden directly; from any other thread the call is
        // posted to the UI thread with zero delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                OnboardingUserTracePageFragment_.super.hideLoader();
            }

        }
        , 0);
    }

}

/*
 * Inflates the itinerary and navigation layout into this view, binds its three profile buttons,
 * four labels and map image into the parent's fields, and makes each button call the matching
 * select method. Each constructor registers the view with its own notifier through init_, and the
 * notifier fires onViewChanged right after inflation. Only hideLoader is moved to the UI thread
 * here; showLoader is inherited unchanged.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnboardingItineraryAndNavigationPageFragment_ extends OnboardingItineraryAndNavigationPageFragment implements HasViews, OnViewChangedListener {

    /**
     * Stops a repeated onFinishInflate call from inflating the layout a second time.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier whose only listener, set in init_, is this view.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OnboardingItineraryAndNavigationPageFragment_(Context context) {
        super(context);
        init_();
    }

    public OnboardingItineraryAndNavigationPageFragment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Views made with new do not get the XML inflater's onFinishInflate call, so build makes it to
     * inflate and bind before returning.
     */
    public static OnboardingItineraryAndNavigationPageFragment build(Context context) {
        OnboardingItineraryAndNavigationPageFragment_ instance_ = new OnboardingItineraryAndNavigationPageFragment_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // With this as root the layout's children are attached to this view and become
            // searchable by findViewById.
            inflate(getContext(), R.layout.frg_onboarding_itinerary_and_navigation, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this instance's notifier only while registering, then restores the one that was
        // current so other views' registration is untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null when no child has the id. The unchecked cast fails only where the caller uses
     * the result.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout leave their fields null. The null checks below skip wiring
        // those buttons.
        btnRecommended = (AppCompatButton) hasViews.internalFindViewById(R.id.btnRecommended);
        btnFaster = (AppCompatButton) hasViews.internalFindViewById(R.id.btnFaster);
        btnSafer = (AppCompatButton) hasViews.internalFindViewById(R.id.btnSafer);
        txtDescription = (TextView) hasViews.internalFindViewById(R.id.txtDescription);
        txtRecommended = (TextView) hasViews.internalFindViewById(R.id.txtRecommended);
        txtFaster = (TextView) hasViews.internalFindViewById(R.id.txtFaster);
        txtSafer = (TextView) hasViews.internalFindViewById(R.id.txtSafer);
        imgItineraryOnMap = (ImageView) hasViews.internalFindViewById(R.id.imgItineraryOnMap);
        // The local copies shadow the fields and are read after binding, so each listener is
        // attached to the view just found.
        Button btnRecommended = this.btnRecommended;
        if (btnRecommended != null) {
            btnRecommended.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnboardingItineraryAndNavigationPageFragment_.this.selectRecommended();
                }
            });
        }
        Button btnSafer = this.btnSafer;
        if (btnSafer != null) {
            btnSafer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnboardingItineraryAndNavigationPageFragment_.this.selectSafer();
                }
            });
        }
        Button btnFaster = this.btnFaster;
        if (btnFaster != null) {
            btnFaster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnboardingItineraryAndNavigationPageFragment_.this.selectFaster();
                }
            });
        }
        // Neither init nor binding calls updateHint, so no profile button is highlighted until the
        // user picks one.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the loader is hidden immediately. From any other thread it is posted
        // to the UI thread and hidden after this returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    OnboardingItineraryAndNavigationPageFragment_.super.hideLoader();
                }
            }, 0L);
        }
    }
}

/*
 * Inflates the emails incentive layout into this view, binds its two switches and two labels into
 * the parent's fields, attaches click and checked-change listeners that call the parent's methods,
 * and then calls init(). Each constructor registers the view with its own notifier through init_,
 * so notifyViewChanged after inflation calls back onViewChanged. showLoader and hideLoader run the
 * parent's version at once on the main thread and post it to the UI thread from any other thread.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnboardingEmailsIncentivePageFragment_ extends OnboardingEmailsIncentivePageFragment implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate call from inflating the layout again and adding its children
     * twice.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Notifier owned by this instance. init_ makes this view its only listener, and
     * onFinishInflate fires it once the children exist.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OnboardingEmailsIncentivePageFragment_(Context context) {
        super(context);
        init_();
    }

    public OnboardingEmailsIncentivePageFragment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made with new is not given the onFinishInflate call the XML inflater makes, so build
     * makes that call itself. The returned view already has its layout inflated and its fields
     * bound.
     */
    public static OnboardingEmailsIncentivePageFragment build(Context context) {
        OnboardingEmailsIncentivePageFragment_ instance_ = new OnboardingEmailsIncentivePageFragment_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's children to this view, so the
            // findViewById lookups in onViewChanged search them.
            inflate(getContext(), R.layout.frg_onboarding_emails_incentive, this);
            // Runs onViewChanged on this view before super.onFinishInflate, so the fields are
            // bound by the time the parent's hook runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // replaceNotifier returns the notifier that was current. Registering while ours is current
        // attaches this listener to ours, and restoring the previous notifier leaves the shared
        // static state as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null when no child has the id. The cast is unchecked, so a type mismatch only fails
     * with ClassCastException where the caller assigns the result.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null. Listeners below are attached only to views that were
        // found, but init() still runs.
        ckbEmailsNewsletter = (SwitchCompat) hasViews.internalFindViewById(R.id.ckbEmailsNewsletter);
        ckbEmailsActivity = (SwitchCompat) hasViews.internalFindViewById(R.id.ckbEmailsActivity);
        txtEmailsNewsletter = (TextView) hasViews.internalFindViewById(R.id.txtEmailsNewsletter);
        txtEmailsActivity = (TextView) hasViews.internalFindViewById(R.id.txtEmailsActivity);
        View view_btnValidate = hasViews.internalFindViewById(R.id.btnValidate);
        if (view_btnValidate != null) {
            view_btnValidate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnboardingEmailsIncentivePageFragment_.this.validate();
                }
            });
        }
        if (ckbEmailsNewsletter != null) {
            ckbEmailsNewsletter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    OnboardingEmailsIncentivePageFragment_.this.onSubscribeToEmailNewsletterChange(compoundButton, isChecked);
                }
            });
        }
        if (ckbEmailsActivity != null) {
            ckbEmailsActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    OnboardingEmailsIncentivePageFragment_.this.onSubscribeToEmailActivityChange(compoundButton, isChecked);
                }
            });
        }
        // Runs last, after every field and listener is set, so init can use the bound views.
        init();
    }

    @Override
    public void showLoader() {
        // On the main thread the loader changes before this returns. Otherwise the call is queued
        // on the UI thread with no delay and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    OnboardingEmailsIncentivePageFragment_.super.showLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void hideLoader() {
        // Same thread check as showLoader, applied to hiding the loader.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    OnboardingEmailsIncentivePageFragment_.super.hideLoader();
                }
            }, 0L);
        }
    }
}

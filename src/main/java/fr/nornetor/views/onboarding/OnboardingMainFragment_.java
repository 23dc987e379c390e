/*
 * Subclass of OnboardingMainFragment that does the view work the parent's annotations describe. It
 * inflates frg_onboarding_main, looks up viewPager, fabNextPage, separator and indicator, hooks
 * the next button to gotoNextPage, and then calls baseAfterView and init. Binding is driven by an
 * OnViewChangedNotifier: onCreate registers this instance with it, and onViewCreated fires it once
 * the view exists. onDestroyView clears the content view and the bound fields, and a nested
 * builder creates instances with arguments.
 */
package fr.nornetor.views.onboarding;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnboardingMainFragment_
    extends OnboardingMainFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * A notifier of its own, so this fragment's listener registration stays separate from other
     * components'.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs the own notifier as the current one so that the registration in init_ lands on
        // it, and restores the previous one after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view exists, which is before onCreateView and after
        // onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply a view. The layout is inflated only when the parent returns null,
        // and it is not attached to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_onboarding_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The parent retains its instance across configuration changes, so clearing these stops
        // references to a destroyed view tree from outliving it.
        contentView_ = null;
        viewPager = null;
        fabNextPage = null;
        separator = null;
        indicator = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, so views are bound and init runs only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OnboardingMainFragment_.FragmentBuilder_ builder() {
        return new OnboardingMainFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up in the content view; a missing id leaves that field null.
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        fabNextPage = hasViews.internalFindViewById(R.id.fabNextPage);
        separator = hasViews.internalFindViewById(R.id.separator);
        indicator = ((CircleIndicator) hasViews.internalFindViewById(R.id.indicator));
        {
            View view = fabNextPage;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OnboardingMainFragment_.this.gotoNextPage();
                    }

                }
                );
            }
        }
        // The parent's after-view hook runs first, then init, which relies on viewPager and
        // indicator having been set above.
        baseAfterView();
        init();
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // On the main thread the waiter is shown directly; from any other thread it is posted to
        // the UI thread with zero delay. In both cases nothing is shown while the fragment has no
        // activity.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (getActivity()!= null) {
                super.showWaiter(cancelListener);
            }
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (OnboardingMainFragment_.this.getActivity()!= null) {
                    OnboardingMainFragment_.super.showWaiter(cancelListener);
                }
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OnboardingMainFragment_.FragmentBuilder_, OnboardingMainFragment>
    {


        @Override
        public OnboardingMainFragment build() {
            // Builds this subclass rather than the parent, so the binding above applies, and
            // attaches the accumulated arguments.
            OnboardingMainFragment_ fragment_ = new OnboardingMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

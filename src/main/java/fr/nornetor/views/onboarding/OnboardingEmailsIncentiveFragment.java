/*
 * Hosts the email-preference onboarding step: a ViewPager holding a single
 * OnboardingEmailsIncentivePageFragment, whose listener is this fragment. The viewPager field is
 * bound and init is called by the subclass after the layout exists, so viewPager is set before
 * init runs. When the page reports that onboarding has ended, the fragment posts an event on the
 * bus to show the user profile settings screen.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fr.nornetor.App;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.OrientationPortaitOnly;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;
import fr.nornetor.views.settings.SettingsUserProfileFragment_;

import javax.inject.Inject;

public class OnboardingEmailsIncentiveFragment extends BaseFragment implements OnboardingActionListener, ActionBarOverlayed, NoActionBar, OrientationPortaitOnly {

    public ViewPager viewPager;

    @Inject
    public SharedPreferencesRepository prefs;

    @Inject
    public AccountManager accountManager;

    public OnboardingUserSettings userSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so injected fields and userSettings
        // survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    public void init() {
        // A fresh settings object is created each time init runs, which happens again whenever the
        // view is recreated.
        userSettings = new OnboardingUserSettings();
        viewPager.setAdapter(new OnboardingPagerAdapter(getActivity(), this));
    }

    @Override
    public void onOnboardingEnd() {
        bus.post(new ShowRootPlusFragmentEvent(SettingsUserProfileFragment_.builder().build()));
    }

    /**
     * Left empty, so login requests coming from a page have no effect here.
     */
    @Override
    public void launchLogin(OnboardingUserSettings settings) {

    }

    /**
     * Left empty, so register requests coming from a page have no effect here.
     */
    @Override
    public void launchRegister(OnboardingUserSettings settings) {

    }

    //region PAGER ADAPTER

    public static int getPagesCount() {
        // getCount reads this value, so the pager holds exactly one page and instantiateItem is
        // only asked for position 0.
        return 1;
    }

    public static class OnboardingPagerAdapter extends PagerAdapter {

        public Context context;
        public OnboardingActionListener listener;

        public OnboardingPagerAdapter(Context context, OnboardingActionListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return getPagesCount();
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            OnboardingEmailsIncentivePageFragment pageFragment = OnboardingEmailsIncentivePageFragment_.build(context);
            pageFragment.setOnBoardingActionListener(listener);
            collection.addView(pageFragment);
            return pageFragment;
        }

        /**
         * Casts the container to ViewPager, so this adapter only works when attached to a
         * ViewPager.
         */
        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((View) view);
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
    //endregion
}

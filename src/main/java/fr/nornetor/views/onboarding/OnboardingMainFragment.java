/*
 * Hosts a three-page onboarding ViewPager and routes its outcome. The inner adapter builds the
 * pages and shares one OnboardingUserSettings object with them, and that object is later passed to
 * the authentication screen. A next button and a dot indicator advance through the pages and are
 * hidden on the last one. Page actions arrive through OnboardingActionListener and authentication
 * success through AuthenticationListener; both end in onOnboardingEnd, which records that
 * onboarding was shown and asks for the root screen over the event bus. Views and dependencies
 * must be in place before init runs, because init reads viewPager and indicator, and the adapter
 * later reads accountManager.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.utils.OnboardingUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.views.acounts.AuthenticationListener;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.acounts.utils.AuthenticationMethod;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.OrientationPortaitOnly;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowRootFragmentEvent;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frg_onboarding_main)
public class OnboardingMainFragment extends BaseFragment implements ActionBarOverlayed, NoActionBar, OnboardingActionListener, AuthenticationListener, OrientationPortaitOnly {

    /**
     * Created anew in init and handed by reference to pages 0 and 1, to the join page and to the
     * authentication fragment, so all of them read and write the same choices.
     */
    public OnboardingUserSettings userSettings;

    /**
     * Read each time page 2 is instantiated, to choose between the emails page and the join page.
     */
    @Inject
    public AccountManager accountManager;
    /**
     * Passed to OnboardingUtils in onOnboardingEnd to record that onboarding was displayed.
     */
    @Inject
    public SharedPreferencesRepository prefs;

    @ViewById(R.id.viewPager)
    public ViewPager viewPager;

    @ViewById(R.id.fabNextPage)
    public View fabNextPage;

    @ViewById(R.id.separator)
    public View separator;

    @ViewById(R.id.indicator)
    public CircleIndicator indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the injected managers survive;
        // views are still recreated, and each time init builds a new adapter and a new settings
        // object.
        setRetainInstance(true);
    }

    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    @AfterViews
    public void init() {
        // Must exist before the adapter is created, because instantiateItem hands this object to
        // the pages.
        userSettings = new OnboardingUserSettings();
        OnboardingPagerAdapter onBoardingPagerAdapter = new OnboardingPagerAdapter(getActivity(), this);
        viewPager.setAdapter(onBoardingPagerAdapter);
        indicator.setViewPager(viewPager);
        // Only page selection is acted on; the scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                OnboardingMainFragment.this.onNewPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Click(R.id.fabNextPage)
    public void gotoNextPage() {
        // Bounded by the last index: with 3 pages a click moves 0 to 1 and 1 to 2, and a click at
        // 2 does nothing.
        if (viewPager.getCurrentItem() < getPagesCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    public void onNewPageSelected(int position) {
        // With 3 pages only position 2 counts as last. The position != 0 test means a one-page
        // pager would never hide the controls. Example: position 1 gives false, so the button and
        // dots stay visible; position 2 gives true, and both are hidden, leaving only the page's
        // own actions.
        boolean lastPage = position != 0 && position == (getPagesCount() - 1);
        if (lastPage) {
            fabNextPage.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        } else {
            fabNextPage.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
        }
    }


    //INTERFACE OnboardingActionListener

    @Override
    public void launchLogin(OnboardingUserSettings settings) {
        // The settings argument is not read; launchAuthentication passes the fragment's own shared
        // userSettings instead, as launchRegister also does.
        launchAuthentication(MyAccountAuthenticationFragment.AuthenticationType.LOGIN);
    }

    @Override
    public void launchRegister(OnboardingUserSettings settings) {
        launchAuthentication(MyAccountAuthenticationFragment.AuthenticationType.REGISTER);
    }

    /**
     * Builds the authentication fragment with the chosen mode and the shared settings. It
     * registers this fragment as the listener, so onUserAuthenticated ends onboarding, and then
     * asks the host over the bus to show it.
     */
    public final void launchAuthentication(MyAccountAuthenticationFragment.AuthenticationType typeToDisplay) {
        MyAccountAuthenticationFragment f = MyAccountAuthenticationFragment_.builder()
                .authenticationType(typeToDisplay)
                .onboardingUserSettings(userSettings)
                .build();
        f.setAuthenticationListener(this);
        bus.post(new ShowFragmentEvent(f));
    }


    //INTERFACE AuthenticationListener

    @Override
    public void onUserAuthenticated(AuthenticationMethod method) {
        onOnboardingEnd();
    }


    //INTERFACE OnboardingActionListener

    @Override
    public void onOnboardingEnd() {
        // The displayed flag is written first, then ShowRootFragmentEvent is posted so the host
        // shows the root fragment.
        OnboardingUtils.setOnboardingAsDisplayed(appContext, prefs);
        bus.post(new ShowRootFragmentEvent());
    }



    /**
     * The single source of the page count for the adapter, gotoNextPage and onNewPageSelected.
     * Raising it also needs a matching case in instantiateItem, whose default branch throws.
     */
    public static int getPagesCount() {
        return 3;
    }

    /**
     * Non-static so pages can use the outer userSettings and accountManager. Each page is a
     * BaseConstraintLayout view added directly to the pager, not a fragment.
     */
    public class OnboardingPagerAdapter extends PagerAdapter {

        public Context context;
        public OnboardingActionListener listener;

        public OnboardingPagerAdapter(Context context, OnboardingActionListener listener) {
            super();
            this.context = context;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return getPagesCount();
        }

        /**
         * Builds the page view for a position, wires it to the shared settings and/or the
         * listener, adds it to the pager and returns the view itself as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup collection, int position) {

            String s = "instantiate : " + position;

            BaseConstraintLayout pageFragment;
            switch (position) {
                case 0:
                    pageFragment = OnboardingItineraryAndNavigationPageFragment_.build(context);
                    ((OnboardingItineraryAndNavigationPageFragment) pageFragment).setOnboardingUserSettings(userSettings);
                    break;
                case 1:
                    pageFragment = OnboardingUserTracePageFragment_.build(context);
                    ((OnboardingUserTracePageFragment) pageFragment).setOnboardingUserSettings(userSettings);
                    break;
                case 2:
                    // A connected user gets the emails page, which receives only the listener;
                    // otherwise the join page receives both the listener and the shared settings.
                    // Login state is checked at the moment the page is built.
                    if (accountManager.isUserConnected()) {
                        pageFragment = OnboardingEmailsIncentivePageFragment_.build(context);
                        ((OnboardingEmailsIncentivePageFragment) pageFragment).setOnBoardingActionListener(listener);
                    } else {
                        pageFragment = OnboardingJoinIncentivePageFragment_.build(context);
                        ((OnboardingJoinIncentivePageFragment) pageFragment).setOnBoardingActionListener(listener);
                        ((OnboardingJoinIncentivePageFragment) pageFragment).setOnboardingUserSettings(userSettings);
                    }
                    break;
                default:
                    // Reached for any position of 3 or more, which getCount never reports.
                    throw new RuntimeException("should not be here !");
            }

            collection.addView(pageFragment);
            return pageFragment;
        }

        /**
         * Removes the view that instantiateItem added; the container is cast to ViewPager.
         */
        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((View) view);
        }

        /**
         * An identity test is enough because instantiateItem returns the very view it added.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}

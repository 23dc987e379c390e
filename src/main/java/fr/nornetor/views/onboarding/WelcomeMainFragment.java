/*
 * Fragment that shows onboarding as a ViewPager of two or three page views and reacts to their
 * actions. init settles the page count, attaches WelcomePagerAdapter and adds a listener that
 * hides the continue button except on the first page. Pages call back through
 * WelcomeActionListener to move forward, request the notification permission or finish; finishing
 * posts ShowRootFragmentEvent on bus. init needs viewPager and btnContinue already bound. The
 * adapter reads the page count on demand, so pageCount must be final before the adapter is set.
 */
package fr.nornetor.views.onboarding;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.events.RequestPermissionEvent;
import fr.nornetor.views.events.ShowRootFragmentEvent;

import javax.inject.Inject;

@AndroidEntryPoint
public class WelcomeMainFragment extends Hilt_WelcomeMainFragment implements ActionBarOverlayed, NoActionBar, WelcomeActionListener {

    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected AccountRepository accountRepository;

    /**
     * Bound after the view is created and used by init and every paging method, so calling those
     * before binding fails.
     */
    protected ViewPager viewPager;
    protected MaterialButton btnContinue;
    /**
     * Three pages by default: welcome, notification permission, newsletter. init may lower this to
     * two, and position 1 then shows the newsletter page.
     */
    protected int pageCount = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance survives configuration changes, so pageCount and injected fields stay while
        // the view is rebuilt.
        setRetainInstance(true);
    }

    public void init() {
        // The notification permission page is skipped when the permission is already granted
        if (PermissionsUtils.hasPermissions(appContext, Manifest.permission.POST_NOTIFICATIONS))
            pageCount = 2;

        // The activity is the context for building pages; the notification and newsletter pages
        // get this fragment as their listener.
        viewPager.setAdapter(new WelcomePagerAdapter(getActivity(), this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onNewPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void gotoNextPage() {
        // Stops at the last page: with 3 pages and current item 2, the test 2 < 2 fails and
        // nothing moves.
        if (viewPager.getCurrentItem() < getPagesCount() - 1)
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    /**
     * Called when a new page is selected by the user in the viewpager
     */
    public void onNewPageSelected(int position) {
        // Shows the button only on page 0; for example, selecting position 1 hides it and coming
        // back to 0 shows it again.
        if (position != 0)
            btnContinue.setVisibility(View.GONE);
        else
            btnContinue.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWelcomeEnd() {
        // Navigation is left to whatever handles ShowRootFragmentEvent on the bus.
        bus.post(new ShowRootFragmentEvent());
    }

    @Override
    public void onSkipPressed() {
        // Same bounds check as gotoNextPage, so skipping on the last page does nothing.
        if (viewPager.getCurrentItem() < getPagesCount() - 1)
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onEnableNotification() {
        // The permission request is posted and the pager moves on at once, without waiting for the
        // user's answer.
        bus.post(new RequestPermissionEvent(Manifest.permission.POST_NOTIFICATIONS));
        onSkipPressed();
    }

    public int getPagesCount() {
        // The single page count used by both the bounds checks and the adapter.
        return pageCount;
    }

    /**
     * The adapter implementation for the viewpager which display onboarding pages
     * Start with the welcome message
     * Then the notification permission page, when there are three pages
     * And finish with the newsletter page
     */
    public class WelcomePagerAdapter extends PagerAdapter {

        /**
         * The page listener; the welcome message page is built without it.
         */
        public final WelcomeActionListener listener;
        public final Context context;

        public WelcomePagerAdapter(Context context, WelcomeActionListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            // Read live from the fragment; if pageCount changes after the adapter is set,
            // ViewPager has to be told through notifyDataSetChanged.
            return getPagesCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each item object is the page view itself, so an identity check matches them.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseConstraintLayout page = null;

            switch (position) {
                case 0: {
                    WelcomeMessagePageFragment fragment = WelcomeMessagePageFragment_.build(context);
                    page = fragment;
                    break;
                }

                case 1: {
                    // Position 1 depends on the count: with 3 pages it is the notification page,
                    // and with 2 it is the newsletter page, which is then the last page.
                    if (getCount() == 3) {
                        OnboardingNotificationPermissionFragment fragment = new OnboardingNotificationPermissionFragment(context);
                        fragment.setAsInitable();
                        fragment.setWelcomeActionListener(listener);

                        page = fragment;
                    } else {
                        WelcomeNewsletterPageFragment fragment = WelcomeNewsletterPageFragment_.build(context);
                        fragment.setWelcomeActionListener(listener);
                        page = fragment;
                    }

                    break;
                }

                case 2: {
                    WelcomeNewsletterPageFragment fragment = WelcomeNewsletterPageFragment_.build(context);
                    fragment.setWelcomeActionListener(listener);
                    page = fragment;
                    break;
                }

                default: {
                    // With pageCount at 2 or 3, as this class sets it, no position reaches this
                    // branch.
                    throw new RuntimeException("should not be here !");
                }
            }

            // The page must be added to the container here; ViewPager only keeps the returned
            // object.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
            View page = (View) object;
            // The cast means this adapter works only when its container is a ViewPager.
            ViewPager pager = (ViewPager) container;
            pager.removeView(page);
        }
    }

}

/*
 * Backs a ViewPager with three fixed pages for a group's current week, month and year. Each page
 * is a period page view built with the refresh flag and tagged with its ApiStatPeriod, so the
 * period can be read back from the view. The view is added to the container and returned as the
 * page key, which is why isViewFromObject compares by identity. Page titles come from string
 * resources, using the same position order as the pages.
 */
package fr.nornetor.views.community.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fr.nornetor.R;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.stats.webservices.ApiStatPeriod;
import fr.nornetor.views.community.CommunityGroupPeriodPageView;
import fr.nornetor.views.community.CommunityGroupPeriodPageView_;

public class CommunityGroupPeriodsAdapter extends PagerAdapter {

    public Context context;
    /**
     * Handed to every page view as it is built.
     */
    public boolean refresh;
    public CommunityGroup communityGroup;

    public CommunityGroupPeriodsAdapter(Context context, CommunityGroup communityGroup, boolean refresh) {
        this.context = context;
        this.refresh = refresh;
        this.communityGroup = communityGroup;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // Any exception is printed. The method then returns whatever view was assigned, which is
        // null if building the page failed.
        try {
            if (position == 0) {
                CommunityGroupPeriodPageView communityGroupPeriodPageView = CommunityGroupPeriodPageView_.build(this.context, refresh);
                communityGroupPeriodPageView.bind(this.communityGroup, ApiStatPeriod.CURRENT_WEEK);

                communityGroupPeriodPageView.setTag(ApiStatPeriod.CURRENT_WEEK);

                view = communityGroupPeriodPageView;
            } else if (position == 1) {
                CommunityGroupPeriodPageView communityGroupPeriodPageView = CommunityGroupPeriodPageView_.build(this.context, refresh);

                communityGroupPeriodPageView.setTag(ApiStatPeriod.CURRENT_MONTH);

                view = communityGroupPeriodPageView;
            } else {
                // Every position other than 0 and 1 lands here; with getCount at 3, only position
                // 2 does.
                CommunityGroupPeriodPageView communityGroupPeriodPageView = CommunityGroupPeriodPageView_.build(this.context, refresh);

                communityGroupPeriodPageView.setTag(ApiStatPeriod.CURRENT_YEAR);

                view = communityGroupPeriodPageView;
            }

            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void destroyItem(View collection, int position, Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity is the
        // match.
        return view == object;
    }

    @Override
    public int getCount() {
        // Fixed at three, matching the three page branches and the three titles.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // "?" is returned only for positions outside 0 to 2.
        if (position == 0)
            return this.context.getString(R.string.common_week_current);
        else if (position == 1)
            return this.context.getString(R.string.common_month_current);
        else if (position == 2)
            return this.context.getString(R.string.common_year_current);
        else
            return "?";
    }
}

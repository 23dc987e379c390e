package fr.nornetor.views.community.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import fr.nornetor.R;
import fr.nornetor.views.community.CommunityChallengesPageView_;
import fr.nornetor.views.community.CommunityGroupsPageView_;

/**
 * The two pages of the community screen: the groups, then the challenges. textList follows the
 * order of the branches in instantiateItem.
 */
public class CommunityPageAdapter extends PagerAdapter {
    public final Context context;
    public final int[] textList = new int[]{R.string.community_my_groups_title, R.string.community_user_challenges_title};

    public CommunityPageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return textList.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup page;
        if (position == 0) {
            page = CommunityGroupsPageView_.build(this.context);
        } else {
            page = CommunityChallengesPageView_.build(this.context);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(textList[position]);
    }
}

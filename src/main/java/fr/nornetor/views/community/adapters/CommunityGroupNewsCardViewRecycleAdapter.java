/*
 * Feeds a RecyclerView with news cards for a single community group, optionally capped to the
 * first maxCount items. Each card is built from the stored context and given full-width layout
 * params, and binding passes both the shared group and the news item at that position to the card.
 */
package fr.nornetor.views.community.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupNews;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.community.CommunityGroupNewsCardView;
import fr.nornetor.views.community.CommunityGroupNewsCardView_;

import java.util.List;

public class CommunityGroupNewsCardViewRecycleAdapter extends RecyclerViewAdapterBase<CommunityGroupNews, CommunityGroupNewsCardView> {
    public Context context;
    /**
     * Shared by every card; it is passed alongside each news item at bind time.
     */
    public CommunityGroup communityGroup;

    /**
     * Max count of news displayed - if under or equal 0 all news are displayed
     */
    public int maxCount;

    public CommunityGroupNewsCardViewRecycleAdapter(Context context, CommunityGroup group, List<CommunityGroupNews> newsList, int maxNewsCount) {
        this.context = context;
        this.items = newsList;
        this.communityGroup = group;
        this.maxCount = maxNewsCount;
    }

    /**
     * Only swaps the list reference and does not notify the RecyclerView.
     */
    public void setItems(List<CommunityGroupNews> newsList) {
        this.items = newsList;
    }

    @Override
    public CommunityGroupNewsCardView onCreateItemView(ViewGroup parent, int viewType) {
        CommunityGroupNewsCardView communityGroupNewsCardView = CommunityGroupNewsCardView_.build(context);
        // The card is built outside the RecyclerView, so it gets explicit params to span the
        // list's width and wrap its content height.
        communityGroupNewsCardView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return communityGroupNewsCardView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Caps the count only when maxCount is positive. With 8 items and maxCount 5 this gives 5;
        // with maxCount 0 or -1 it gives 8; with 3 items and maxCount 5 it gives 3. Bound
        // positions therefore always stay inside the list.
        return (items.size() > maxCount && maxCount > 0) ? maxCount : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<CommunityGroupNewsCardView> holder, int position) {
        CommunityGroupNewsCardView communityGroupNewsCardView = holder.getView();

        CommunityGroupNews groupNews = items.get(position);

        // The group is passed along with each news item so the card has both at hand.
        communityGroupNewsCardView.setCommunityGroupNews(communityGroup, groupNews);
    }
}

/*
 * Feeds a RecyclerView with group challenge cards. The base class holds the items list, each new
 * row is a card view built from the stored context, and binding hands the challenge at the row's
 * position to that card.
 */
package fr.nornetor.views.community.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.community.CommunityGroupChallengeCardView;
import fr.nornetor.views.community.CommunityGroupChallengeCardView_;

import java.util.ArrayList;
import java.util.List;

public class CommunityGroupChallengeCardViewRecycleAdapter extends RecyclerViewAdapterBase<CommunityGroupChallenge, CommunityGroupChallengeCardView> {
    /**
     * Kept so onCreateItemView can build cards from it without using the parent group.
     */
    public Context context;

    public CommunityGroupChallengeCardViewRecycleAdapter (Context context) {
        this.context = context;
        // Starts with an empty list so getItemCount works before any setItems call.
        this.items = new ArrayList<>();
    }

    public CommunityGroupChallengeCardViewRecycleAdapter(Context context, List<CommunityGroupChallenge> groupChallengesList) {
        this.context = context;
        this.items = groupChallengesList;
    }

    /**
     * Only swaps the list reference and does not notify the RecyclerView, so a refresh has to be
     * triggered separately for rows to change.
     */
    public void setItems(List<CommunityGroupChallenge> groupChallengesList) {
        this.items = groupChallengesList;
    }

    @Override
    public CommunityGroupChallengeCardView onCreateItemView(ViewGroup parent, int viewType) {
        return CommunityGroupChallengeCardView_.build(context);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they follow the row index, not the challenge it holds.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<CommunityGroupChallengeCardView> holder, int position) {
        CommunityGroupChallenge challenge = items.get(position);

        CommunityGroupChallengeCardView communityGroupChallengeCardView = holder.getView();

        communityGroupChallengeCardView.setCommunityGroupChallenge(challenge);
    }
}

/*
 * Lists a user's challenge progress entries in a ListView, showing a card for each entry's
 * challenge. getView builds a new card on every call and never reuses convertView.
 */
package fr.nornetor.views.community.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import fr.nornetor.R;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.views.community.CommunityGroupChallengeCardView;
import fr.nornetor.views.community.CommunityGroupChallengeCardView_;

import java.util.List;

public class CommunityGroupChallengeViewAdapter extends ArrayAdapter<CommunityGroupChallengeUserProgress> {

    public List<CommunityGroupChallengeUserProgress> userChallengeProgresses;
    public Context context;

    public CommunityGroupChallengeViewAdapter(Context context, List<CommunityGroupChallengeUserProgress> objects) {
        // The superclass gets no list, so getCount reads userChallengeProgresses directly.
        super(context, R.layout.view_community_challenge_card);

        this.context = context;
        this.userChallengeProgresses = objects;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return userChallengeProgresses.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position indexes straight into the list, so the list must hold at least getCount
        // entries.
        CommunityGroupChallengeUserProgress challenge = this.userChallengeProgresses.get(position);

        CommunityGroupChallengeCardView communityGroupChallengeCardView = CommunityGroupChallengeCardView_.build(this.context);

        // Only the progress entry's challenge goes to the card.
        communityGroupChallengeCardView.setCommunityGroupChallenge(challenge.challenge);

        return communityGroupChallengeCardView;
    }
}

/*
 * Shows a group challenge leaderboard in a ListView. Rows come from the challenge's best-users
 * ranking, not from the list passed to the constructor. The top three ranks get a medal icon and
 * the others an ordinal rank text. Progress is formatted by the challenge target type as a
 * distance, a trip count or points. getUserView and getEtcView build extra rows in the same
 * layout, one for the account user's own standing and one filled with "..." placeholders. Every
 * row builder uses the view-holder pattern: child views are looked up once when a row is inflated,
 * and the holder is kept in the row's tag.
 */
package fr.nornetor.views.community.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import android.icu.text.NumberFormat;
import android.icu.text.RuleBasedNumberFormat;

import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeRank;
import fr.nornetor.core.community.CommunityGroupChallengeRankList;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Numbers;
import fr.nornetor.core.utils.Strings;

import java.util.List;

public class CommunityGroupChallengeRankingViewAdapter extends ArrayAdapter<CommunityGroupChallengeRank> {
    public CommunityGroupChallenge challenge;
    public CommunityGroupChallengeRankList communityGroupChallengeRanks;

    public CommunityGroupChallengeUserProgress userChallengeProgress;
    public Context context;
    public AccountManager accountManager;

    public CommunityGroupChallengeRankingViewAdapter(Context context, CommunityGroupChallenge challenge, List<CommunityGroupChallengeRank> objects, AccountManager accountManager, CommunityGroupChallengeUserProgress userChallengeProgress) {
        // The superclass gets no item list, so the row count and the row views come from the
        // overridden getCount and getView, which read communityGroupChallengeRanks.
        super(context, R.layout.view_community_challenge_ranking);

        this.context = context;
        this.challenge = challenge;
        // The challenge must be non-null here, and its ranking becomes the source of every
        // leaderboard row.
        this.communityGroupChallengeRanks = challenge.bestUsersRanking;
        this.accountManager = accountManager;
        this.userChallengeProgress = userChallengeProgress;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // One row per ranking entry; the extra user and placeholder rows are not counted here.
        return communityGroupChallengeRanks.size();
    }

    /**
     * Builds a row that shows "..." for rank, name and value, with the medal icon hidden, reusing
     * a recycled row's holder when one is given.
     */
    public View getEtcView(View convertView) {
        ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflated without a parent, so the attributes on the layout's root do not produce
            // layout params for the row.
            convertView = inflater.inflate(R.layout.view_community_challenge_ranking, null);

            viewHolder = new ViewHolder();
            viewHolder.imgListSeparator = convertView.findViewById(R.id.imgListSeparator);
            viewHolder.imgRank = (ImageView) convertView.findViewById(R.id.imgRank);
            viewHolder.txtRank = (TextView) convertView.findViewById(R.id.txtRank);
            viewHolder.txtRankUsername = (TextView) convertView.findViewById(R.id.txtRankUsername);
            viewHolder.txtRankProgressValue = (TextView) convertView.findViewById(R.id.txtRankProgressValue);
        } else {
            // A recycled row carries the holder stored at the end of an earlier call, which saves
            // the findViewById lookups.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.imgRank.setVisibility(View.INVISIBLE);
        viewHolder.txtRank.setVisibility(View.VISIBLE);
        NumberFormat formattor = new RuleBasedNumberFormat(RuleBasedNumberFormat.ORDINAL);
        viewHolder.txtRank.setText("...");

        viewHolder.txtRankUsername.setText("...");
        viewHolder.txtRankProgressValue.setText("...");

        convertView.setTag(viewHolder);

        return convertView;
    }

    /**
     * Builds the row for the account user from userChallengeProgress rather than from the ranking.
     * It always uses the text rank, primary-colored and with a bold name.
     */
    public View getUserView(View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.view_community_challenge_ranking, null);

            viewHolder = new ViewHolder();
            viewHolder.imgListSeparator = convertView.findViewById(R.id.imgListSeparator);
            viewHolder.imgRank = (ImageView) convertView.findViewById(R.id.imgRank);
            viewHolder.txtRank = (TextView) convertView.findViewById(R.id.txtRank);
            viewHolder.txtRankUsername = (TextView) convertView.findViewById(R.id.txtRankUsername);
            viewHolder.txtRankProgressValue = (TextView) convertView.findViewById(R.id.txtRankProgressValue);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (userChallengeProgress.rank <= communityGroupChallengeRanks.size()) {
            viewHolder.imgRank.setVisibility(View.INVISIBLE);
            viewHolder.txtRank.setVisibility(View.VISIBLE);
            NumberFormat formattor = new RuleBasedNumberFormat(RuleBasedNumberFormat.ORDINAL);
            viewHolder.txtRank.setText(formattor.format(communityGroupChallengeRanks.size() + 1));
        } else {
            // A rank past the listed leaders is shown as its own ordinal: with 10 listed rows and
            // rank 12, the text is the ordinal form of 12.
            viewHolder.imgRank.setVisibility(View.INVISIBLE);
            viewHolder.txtRank.setVisibility(View.VISIBLE);
            NumberFormat formattor = new RuleBasedNumberFormat(RuleBasedNumberFormat.ORDINAL);
            viewHolder.txtRank.setText(formattor.format(userChallengeProgress.rank));
        }

        viewHolder.txtRank.setTextColor(ContextCompat.getColor(context, R.color.nornetor_primary));

        viewHolder.txtRankUsername.setTextColor(ContextCompat.getColor(context, R.color.nornetor_primary));
        viewHolder.txtRankUsername.setTypeface(null, Typeface.BOLD);

        // Falls back to the unknown-user label when the account username is null or empty;
        // getUser() must return a user here.
        String strUsername = Strings.isNullOrEmpty(accountManager.getUser().getUsername()) ? context.getString(R.string.community_challenge_unknownUser) : accountManager.getUser().getUsername();
        viewHolder.txtRankUsername.setText(strUsername);

        // Target types without a case leave the value text as it was.
        switch (challenge.targetType) {
            case TRAVELED_DISTANCE:
                viewHolder.txtRankProgressValue.setText(Distances.format(userChallengeProgress.progressValue));
                break;
            case TRACES_COUNT:
                // The progress value is truncated to an int, and that int both picks the plural
                // form and fills it in. A value of 4.9 uses 4 for both.
                viewHolder.txtRankProgressValue.setText(context.getResources().getQuantityString(R.plurals.common_trip_withCount_android, (int) (userChallengeProgress.progressValue), (int) userChallengeProgress.progressValue));
                break;
            case DAY_STREAK:
                // Day streaks show the value as a whole number followed by a space and the points
                // label. For example, 7.0 gives Numbers.format(7), then a space, then that label.
                viewHolder.txtRankProgressValue.setText(Numbers.format((long) userChallengeProgress.progressValue) + " " + context.getString(R.string.community_challenge_points));
                break;
        }

        // The tag is set after binding so the next call that recycles this row can find its
        // holder.
        convertView.setTag(viewHolder);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.view_community_challenge_ranking, null);

            viewHolder = new ViewHolder();
            viewHolder.imgListSeparator = convertView.findViewById(R.id.imgListSeparator);
            viewHolder.imgRank = (ImageView) convertView.findViewById(R.id.imgRank);
            viewHolder.txtRank = (TextView) convertView.findViewById(R.id.txtRank);
            viewHolder.txtRankUsername = (TextView) convertView.findViewById(R.id.txtRankUsername);
            viewHolder.txtRankProgressValue = (TextView) convertView.findViewById(R.id.txtRankProgressValue);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The position indexes straight into the ranking. A null entry skips all binding, so the
        // row keeps whatever it showed before.
        CommunityGroupChallengeRank communityGroupChallengeRank = communityGroupChallengeRanks.get(position);

        if (communityGroupChallengeRank != null) {
            if (position == 0) {
                viewHolder.imgListSeparator.setVisibility(View.GONE); // Hide the first line separator
            }

            if (communityGroupChallengeRank.rank <= 3) { // Display medal
                viewHolder.imgRank.setVisibility(View.VISIBLE);
                viewHolder.txtRank.setVisibility(View.INVISIBLE);

                // Only ranks 3 and 2 get bronze and silver. Every other value up to 3, including 1
                // and any zero or negative rank, gets gold.
                if (communityGroupChallengeRank.rank == 3)
                    viewHolder.imgRank.setImageResource(R.drawable.ic_challenge_medal_bronze);
                else if (communityGroupChallengeRank.rank == 2)
                    viewHolder.imgRank.setImageResource(R.drawable.ic_challenge_medal_silver);
                else
                    viewHolder.imgRank.setImageResource(R.drawable.ic_challenge_medal_gold);
            } else {
                viewHolder.imgRank.setVisibility(View.INVISIBLE);
                viewHolder.txtRank.setVisibility(View.VISIBLE);
                NumberFormat formattor = new RuleBasedNumberFormat(RuleBasedNumberFormat.ORDINAL);
                // Ordinals follow the default locale; in English, rank 4 becomes "4th".
                viewHolder.txtRank.setText(formattor.format(communityGroupChallengeRank.rank));
            }

            // The highlight needs four things: a connected account, a non-empty rank username
            // equal to the account username, and a progress value exactly equal to
            // userChallengeProgress. A same-named entry with a different value stays plain.
            if (accountManager.isUserConnected() && !Strings.isNullOrEmpty(communityGroupChallengeRank.username) && communityGroupChallengeRank.username.contentEquals(accountManager.getUser().getUsername()) && communityGroupChallengeRank.progressValue == userChallengeProgress.progressValue) {
                viewHolder.txtRank.setTextColor(ContextCompat.getColor(context, R.color.nornetor_primary));

                viewHolder.txtRankUsername.setTextColor(ContextCompat.getColor(context, R.color.nornetor_primary));
                viewHolder.txtRankUsername.setTypeface(null, Typeface.BOLD);
            }

            // Empty or null usernames are shown with the unknown-user label.
            String strUsername = Strings.isNullOrEmpty(communityGroupChallengeRank.username) ? context.getString(R.string.community_challenge_unknownUser) : communityGroupChallengeRank.username;
            viewHolder.txtRankUsername.setText(strUsername);

            // Uses the same formatting by target type as getUserView, so a leader row and the user
            // row read alike.
            switch (challenge.targetType) {
                case TRAVELED_DISTANCE:
                    viewHolder.txtRankProgressValue.setText(Distances.format(communityGroupChallengeRank.progressValue));
                    break;
                case TRACES_COUNT:
                    viewHolder.txtRankProgressValue.setText(context.getResources().getQuantityString(R.plurals.common_trip_withCount_android, (int) (communityGroupChallengeRank.progressValue), (int) communityGroupChallengeRank.progressValue));
                    break;
                case DAY_STREAK:
                    viewHolder.txtRankProgressValue.setText(Numbers.format((long) communityGroupChallengeRank.progressValue) + " " + context.getString(R.string.community_challenge_points));
                    break;
            }
        }

        convertView.setTag(viewHolder);

        return convertView;
    }

    /**
     * Holds the row's child views, which are looked up once per inflated layout and kept in the
     * row's tag.
     */
    public static class ViewHolder {
        public View imgListSeparator;
        public ImageView imgRank;
        public TextView txtRank;
        public TextView txtRankUsername;
        public TextView txtRankProgressValue;
    }
}

/*
 * Shows community group cards in a ListView. For each group, two flags are computed against
 * userGroups: whether the user belongs to the group, and whether they joined it manually. Those
 * flags choose the title color, which of the can-join, join and distance labels appear, whether a
 * round photo shows, the card background, and which of the two click listeners the row gets. Rows
 * are recycled through a view holder kept in the tag, which also records the group bound to that
 * row.
 */
package fr.nornetor.views.community.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import fr.nornetor.R;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.community.utils.UserCommunityGroupUtils;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Numbers;
import fr.nornetor.views.common.transformations.CircleTransform;

import java.util.List;

/**
 * Adapter d'un groupe de la communauté
 */
public class CommunityGroupViewAdapter extends ArrayAdapter<CommunityGroup> {
    /**
     * Attached to rows of groups the user has not joined manually.
     */
    public View.OnClickListener userCanJoinClickListener;
    public List<CommunityGroup> communityGroups;
    /**
     * Membership source for both flags computed in getView.
     */
    public List<UserCommunityGroup> userGroups;
    public Picasso imageLoader;
    public Context context;
    /**
     * Attached to rows of groups the user joined manually.
     */
    public View.OnClickListener displayGroupDetailsClickListener;

    public CommunityGroupViewAdapter(Context context, List<CommunityGroup> communityGroups, List<UserCommunityGroup> userGroups, Picasso imageLoader, View.OnClickListener displayGroupDetailsClickListener, View.OnClickListener userCanJoinClickListener) {
        // The superclass gets no list, so getCount and getView read communityGroups directly.
        super(context, R.layout.view_community_group_card);

        this.context = context;
        this.userGroups = userGroups;
        this.communityGroups = communityGroups;
        this.imageLoader = imageLoader;
        this.displayGroupDetailsClickListener = displayGroupDetailsClickListener;
        this.userCanJoinClickListener = userCanJoinClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return communityGroups.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Starts as the recycled view and is replaced only when a new row has to be inflated; it
        // is the view returned either way.
        View newConvertView = convertView;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflated without a parent, so the layout root's attributes produce no layout params
            // for the row.
            newConvertView = inflater.inflate(R.layout.view_community_group_card, null);

            viewHolder = new ViewHolder();
            viewHolder.viewCommunityGroupCard = (CardView) newConvertView.findViewById(R.id.viewCommunityGroupCard);
            viewHolder.txtCommunityGroupTitle = (TextView) newConvertView.findViewById(R.id.txtCommunityGroupTitle);
            viewHolder.txtCommunityGroupDistance = (TextView) newConvertView.findViewById(R.id.txtCommunityGroupDistance);
            viewHolder.txtCommunityGroupMembers = (TextView) newConvertView.findViewById(R.id.txtCommunityGroupMembers);
            viewHolder.txtCommunityGroupUserCanJoin = (TextView) newConvertView.findViewById(R.id.txtCommunityGroupUserCanJoin);
            viewHolder.txtCommunityGroupJoin = (TextView) newConvertView.findViewById(R.id.txtCommunityGroupJoin);
            viewHolder.imgCommunityGroup = (ImageView) newConvertView.findViewById(R.id.imgCommunityGroup);
        } else {
            // A recycled row carries the holder stored at the end of an earlier call.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CommunityGroup communityGroup = communityGroups.get(position);

        // A null entry skips all binding, and the holder then records null as its group.
        if (communityGroup != null) {
            boolean isUserInGroup = UserCommunityGroupUtils.isGroupInUserGroups(communityGroup, this.userGroups);
            // Both flags come from the same userGroups list and together drive every visibility,
            // color and listener choice below.
            boolean hasUserJoinManually = UserCommunityGroupUtils.hasUserJoinCommunityGroupManually(communityGroup, this.userGroups);

            // --------------------------------
            //          Title
            // --------------------------------
            viewHolder.txtCommunityGroupTitle.setTextColor(ContextCompat.getColor(context, hasUserJoinManually ? R.color.nornetor_primary : R.color.community_text_primary));
            // The join label shows whenever either flag is false. The can-join label shows only
            // for a member who did not join manually, and the distance only for a manual join. For
            // example, in=true and manual=false shows can-join and join, and hides the distance.
            viewHolder.txtCommunityGroupTitle.setText(communityGroup.title);
            // --------------------------------
            //          User can join
            // --------------------------------
            // Can join
            viewHolder.txtCommunityGroupUserCanJoin.setVisibility(isUserInGroup && !hasUserJoinManually ? View.VISIBLE : View.GONE);
            // Join
            viewHolder.txtCommunityGroupJoin.setVisibility(!isUserInGroup || (isUserInGroup && !hasUserJoinManually) ? View.VISIBLE : View.GONE);
            // --------------------------------
            //          User joined
            // --------------------------------
            viewHolder.txtCommunityGroupDistance.setVisibility(isUserInGroup && hasUserJoinManually ? View.VISIBLE : View.GONE);
            // --------------------------------
            //          Community group info
            // --------------------------------
            viewHolder.txtCommunityGroupDistance.setText(Distances.format(communityGroup.totalDistance));
            // The member count is written as a number, then a space, then the plural word. With 12
            // members this gives Numbers.format(12), a space, and the form chosen for the int 12,
            // with the member count passed as its argument.
            viewHolder.txtCommunityGroupMembers.setText(Numbers.format(communityGroup.totalMembers) + " " + context.getResources().getQuantityString(R.plurals.plurals_common_cyclists_android, (int) (communityGroup.totalMembers), communityGroup.totalMembers));

            if (hasUserJoinManually) {
                if (communityGroup.hasPhoto()) {
                    // The photo URL is the server-photos string resource followed by the group's
                    // photo value. Picasso loads it asynchronously and crops it to a circle.
                    imageLoader
                            .load(this.context.getString(R.string.url_server_photos) + communityGroup.photo)
                            .transform(new CircleTransform())
                            .into(viewHolder.imgCommunityGroup);

                    viewHolder.imgCommunityGroup.setVisibility(View.VISIBLE);
                } else
                    viewHolder.imgCommunityGroup.setVisibility(View.GONE);

                // Manually joined groups use the slide-up card background; other groups use the
                // community card background.
                viewHolder.viewCommunityGroupCard.setBackgroundColor(ContextCompat.getColor(this.context, R.color.slideup_card_bg));

                // The whole row is clickable, so the listener receives this row view.
                newConvertView.setOnClickListener(this.displayGroupDetailsClickListener);
            } else {
                viewHolder.imgCommunityGroup.setVisibility(View.GONE); // Hide image

                newConvertView.setOnClickListener(this.userCanJoinClickListener);

                viewHolder.viewCommunityGroupCard.setBackgroundColor(ContextCompat.getColor(this.context, R.color.community_card_background));

                // For groups not joined manually, the join label uses the primary color if the
                // user is already a member and the secondary color otherwise.
                if (isUserInGroup)
                    viewHolder.txtCommunityGroupJoin.setTextColor(ContextCompat.getColor(this.context, R.color.nornetor_primary));
                else
                    viewHolder.txtCommunityGroupJoin.setTextColor(ContextCompat.getColor(this.context, R.color.community_text_secondary));
            }
        }

        // The holder becomes the row's tag, so a listener given the clicked row can read the group
        // back from it.
        viewHolder.communityGroup = communityGroup;

        newConvertView.setTag(viewHolder);

        return newConvertView;
    }

    /**
     * Caches the card's child views and the group last bound to this row.
     */
    public static class ViewHolder {
        public CardView viewCommunityGroupCard;
        public TextView txtCommunityGroupTitle;
        public TextView txtCommunityGroupUserCanJoin;
        public TextView txtCommunityGroupJoin;
        public TextView txtCommunityGroupDistance;
        public TextView txtCommunityGroupMembers;
        public ImageView imgCommunityGroup;
        public CommunityGroup communityGroup;
    }
}

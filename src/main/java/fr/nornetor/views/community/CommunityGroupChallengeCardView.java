/*
 * Shows one community group challenge as a tappable card and lets the user open its details or
 * join it. setCommunityGroupChallenge stores the challenge and calls display. init hides the card
 * and calls display once the child views are bound. display returns early until both the views and
 * the challenge exist, so the two calls may come in either order. Each display reloads the user's
 * progress from communityManager and fills the title, members, dates, icons, progress or rank-only
 * block, day-streak bonus and rank. onCardClick posts a ShowFragmentEvent for the details screen,
 * or first runs the join dialog and the join request.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.CommunityGroupTargetType;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.community.utils.CommunityGroupChallengeExtensionsKt;
import fr.nornetor.core.community.utils.UserCommunityGroupChallengeUtils;
import fr.nornetor.core.utils.DateTimes;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Numbers;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.events.ShowFragmentEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import javax.inject.Inject;

@EViewGroup(R.layout.view_community_challenge_card)
public class CommunityGroupChallengeCardView extends BaseFrameLayout {

    @ViewById
    public CardView viewCommunityGroupChallengeCard;
    @ViewById
    public TextView txtChallengeRankOnlyProgressValue;
    @ViewById
    public TextView txtCommunityChallengeTitle;
    @ViewById
    public TextView txtCommunityChallengeDateDays;
    @ViewById
    public TextView txtCommunityChallengeDateRemaining;
    @ViewById
    public TextView txtCommunityChallengeDateFromTo;
    @ViewById
    public TextView txtCommunityChallengeMembers;
    @ViewById
    public TextView txtChallengeProgressValue;
    @ViewById
    public TextView txtChallengeTargetValue;
    @ViewById
    public TextView txtChallengeUserRank;
    @ViewById
    public TextView txtChallengeRankSeparator;
    @ViewById
    public TextView txtChallengeCurrentBonusProgress;
    @ViewById
    public TextView txtChallengeCurrentBonusExplanation;
    @ViewById
    public ImageView imgCommunityChallengeTargetType;
    @ViewById
    public ImageView imgCommunityChallengeCollaborationType;
    @ViewById
    public CommunityGroupChallengeProgressView viewCommunityChallengeProgress;
    @ViewById
    public Group grpChallengeProgress;
    @ViewById
    public Group grpChallengeRankOnly;
    @ViewById
    public Group grpChallengeCurrentBonus;

    @Inject
    public AccountManager accountManager;
    @Inject
    public CommunityManager communityManager;

    /**
     * Stays null until setCommunityGroupChallenge receives a non-null value; display draws nothing
     * while it is null.
     */
    public CommunityGroupChallenge challenge;

    public CommunityGroupChallengeCardView(Context context) {
        super(context);
    }

    public CommunityGroupChallengeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityGroupChallengeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inject() {
        ((App) BaseApplication.getAppContext()).getDirectInjector().inject(this);
    }

    @AfterViews
    public void init() {
        // Keeps the empty layout hidden until display has a challenge to draw; display sets it
        // back to VISIBLE.
        setVisibility(View.INVISIBLE);

        this.display();
    }

    //region EVENTS
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void display() {
        // Views are bound only after inflation, so a challenge set before then is drawn later when
        // init calls display again.
        if (txtCommunityChallengeTitle == null) {
            return;
        }

        if (challenge == null) {
            return;
        }

        setVisibility(View.VISIBLE);

        // May be null, for example when the user has no progress in this challenge; each block
        // below checks for null and falls back to the challenge's own values or hides the rank.
        final CommunityGroupChallengeUserProgress userProgress = this.communityManager.loadUserCommunityGroupChallenge(this.challenge.groupId, this.challenge.id, false);

        // A past challenge gets community_card_background and any other gets slideup_card_bg; the
        // title colour below follows the same test.
        this.viewCommunityGroupChallengeCard.setBackgroundColor(
                ContextCompat.getColor(this.uiContext,
                        this.challenge.isPast() ? R.color.community_card_background : R.color.slideup_card_bg));

        // challenge title
        this.txtCommunityChallengeTitle.setTextColor(ContextCompat.getColor(this.uiContext, this.challenge.isPast() ? R.color.community_text_primary : R.color.nornetor_primary));
        this.txtCommunityChallengeTitle.setText(this.challenge.title);
        // member count
        this.txtCommunityChallengeMembers.setText(appContext.getResources().getQuantityString(R.plurals.community_challenge_participant_withCount_android, (int) this.challenge.totalMembers, Numbers.format(this.challenge.totalMembers)));
        // challenge time
        if (this.challenge.isRunning()) {
            // A running challenge shows its remaining time; any other challenge shows its start
            // and end dates instead.
            this.txtCommunityChallengeDateFromTo.setVisibility(View.GONE);
            this.txtCommunityChallengeDateDays.setVisibility(View.VISIBLE);
            this.txtCommunityChallengeDateRemaining.setVisibility(View.VISIBLE);
            this.txtCommunityChallengeDateDays.setText(DateTimes.remainingTimeFromNow(appContext, this.challenge.endDatetime));
            // This number only chooses the plural form of the "remaining" label and is also passed
            // as its format argument.
            int remaining = DateTimes.remainingValuesNow(appContext, this.challenge.endDatetime);
            this.txtCommunityChallengeDateRemaining.setText(appContext.getResources().getQuantityString(R.plurals.plurals_common_remaining_android, remaining, remaining));

        } else {
            String startDate = DateTimes.simpleFormat(this.challenge.startDatetime, "dd/MM");
            String endDate = DateTimes.simpleFormat(this.challenge.endDatetime, "dd/MM");
            // Puts the from and to dates on two lines, for example "from 03/05" and "to 10/05" if
            // the strings hold those words.
            String fromToDate = appContext.getString(R.string.common_date_from, startDate) + "\n" + appContext.getString(R.string.common_date_to, endDate);
            this.txtCommunityChallengeDateFromTo.setVisibility(View.VISIBLE);
            this.txtCommunityChallengeDateDays.setVisibility(View.GONE);
            this.txtCommunityChallengeDateRemaining.setVisibility(View.GONE);
            this.txtCommunityChallengeDateFromTo.setText(fromToDate);
        }

        // target type
        if (this.challenge.targetType == CommunityGroupTargetType.DAY_STREAK) {
            // Day-streak challenges show neither the target icon nor the collaboration icon.
            this.imgCommunityChallengeTargetType.setVisibility(View.GONE);
            this.imgCommunityChallengeCollaborationType.setVisibility(View.GONE);
        } else {
            this.imgCommunityChallengeTargetType.setVisibility(View.VISIBLE);
            this.imgCommunityChallengeCollaborationType.setVisibility(View.VISIBLE);
            this.imgCommunityChallengeTargetType.setImageResource(CommunityGroupChallengeExtensionsKt.getTargetIcon(this.challenge));
            this.imgCommunityChallengeCollaborationType.setImageResource(CommunityGroupChallengeExtensionsKt.getCollaborationIcon(this.challenge));
        }

        // progress
        if (this.challenge.targetType == CommunityGroupTargetType.DAY_STREAK) {
            // Three layouts are possible. Day streak shows only the custom progress view. A
            // challenge with a target shows the numeric group and the progress view. Any other
            // challenge shows the rank-only group. INVISIBLE keeps a group's space in the layout,
            // while GONE removes it.
            this.grpChallengeProgress.setVisibility(View.GONE);
            this.viewCommunityChallengeProgress.setVisibility(View.VISIBLE);
            this.grpChallengeRankOnly.setVisibility(View.INVISIBLE);
            this.viewCommunityChallengeProgress.setChallenge(this.challenge, userProgress);
        } else if (this.challenge.hasTarget() || this.challenge.targetType == CommunityGroupTargetType.DAY_STREAK) {
            this.grpChallengeProgress.setVisibility(View.VISIBLE);
            this.viewCommunityChallengeProgress.setVisibility(View.VISIBLE);
            this.grpChallengeRankOnly.setVisibility(View.INVISIBLE);

            // progress value and target value
            if (userProgress != null) {
                // Prefers the user's own formatted values and uses the challenge's values when no
                // user progress was loaded.
                this.txtChallengeProgressValue.setText(userProgress.getFormattedProgressValue(this.appContext));
                this.txtChallengeTargetValue.setText(userProgress.getFormattedTargetValue(this.appContext));
            } else {
                this.txtChallengeProgressValue.setText(this.challenge.getFormattedProgressValue(this.appContext));
                this.txtChallengeTargetValue.setText(this.challenge.getFormattedTargetValue(this.appContext));
            }

            // progress view
            this.viewCommunityChallengeProgress.setChallenge(this.challenge, userProgress);
        } else {
            // With no target there is no bar, so only the progress value is shown in the rank-only
            // group.
            this.viewCommunityChallengeProgress.setVisibility(View.INVISIBLE);
            this.grpChallengeProgress.setVisibility(View.INVISIBLE);
            this.grpChallengeRankOnly.setVisibility(View.VISIBLE);

            // progress value
            if (userProgress != null) {
                this.txtChallengeRankOnlyProgressValue.setText(userProgress.getFormattedProgressValue(this.appContext));
            } else {
                this.txtChallengeRankOnlyProgressValue.setText(this.challenge.getFormattedProgressValue(this.appContext));
            }
        }

        // current bonus (only for dayStreak target)
        if (this.challenge.targetType == CommunityGroupTargetType.DAY_STREAK && userProgress != null) {
            // The count selects the plural form, and the arguments are the bonus and ten times it;
            // for a bonus of 3 the arguments are 3 and 30.
            String currentBonusDescription = appContext.getResources().getQuantityString(R.plurals.community_challenge_dayStreak_bonus_android, userProgress.currentBonus, userProgress.currentBonus, userProgress.currentBonus * 10);
            this.txtChallengeCurrentBonusExplanation.setText("- " + currentBonusDescription);
            this.txtChallengeCurrentBonusProgress.setText(userProgress.getFormattedProgressValue(this.appContext));
            this.grpChallengeCurrentBonus.setVisibility(View.VISIBLE);
        } else {
            this.grpChallengeCurrentBonus.setVisibility(View.GONE);
        }

        // user rank
        if (userProgress != null) {
            // The rank and its separator are shown or hidden together, so no separator is left
            // without a rank.
            this.txtChallengeUserRank.setText(userProgress.getRankAsDisplayableString());
            this.txtChallengeUserRank.setVisibility(View.VISIBLE);
            this.txtChallengeRankSeparator.setVisibility(View.VISIBLE);
        } else {
            this.txtChallengeUserRank.setVisibility(View.GONE);
            this.txtChallengeRankSeparator.setVisibility(View.GONE);
        }
    }
    //endregion

    @Click(R.id.viewCommunityGroupChallengeCard)
    public void onCardClick() {
        // A group already in the challenge goes straight to the details screen with refresh set to
        // false.
        if (UserCommunityGroupChallengeUtils.isGroupInChallenge(challenge, this.communityManager.loadUserCommunityGroupChallenges())) {
            displayCommunityChallenge(challenge, false);
        } else {
            // Past challenges that the group has not joined get no action on click.
            if (this.challenge.isRunning() || this.challenge.isFuture()) {
                Dialogs.showJoinCommunityGroupChallenge(uiContext, bus, challenge, accountManager, view -> {
                    // The join request starts only from the dialog's callback. On success the
                    // details screen opens with refresh set to true and the returned progress is
                    // not used here. On failure the user sees a generic error toast.
                    this.communityManager.joinCommunityGroupChallenge(challenge, new NornetorCallback<CommunityGroupChallengeUserProgress>() {
                        @Override
                        public void onSuccess(CommunityGroupChallengeUserProgress data) {
                            displayCommunityChallenge(challenge, true);
                        }

                        @Override
                        public void onFailure(ClientFailure failure) {
                            toastManager.error(R.string.common_error_unknown);
                        }
                    });
                });
            }
        }
    }

    // Displays

    public void displayCommunityChallenge(CommunityGroupChallenge challenge, boolean challengeJoined) {
        // A null challenge is ignored and no fragment is posted.
        if (challenge != null) {
            CommunityChallengeDetailsFragment challengeFragment = CommunityChallengeDetailsFragment_.builder().refresh(challengeJoined).challenge(challenge).build();
            this.bus.post(new ShowFragmentEvent(challengeFragment));
        }
    }

    // DATA

    public void setCommunityGroupChallenge(CommunityGroupChallenge challenge) {
        // A null argument is ignored, so the previous challenge stays and nothing is redrawn.
        if (challenge != null) {
            this.challenge = challenge;

            this.display();
        }
    }
}

/*
 * Draws one group challenge's progress as either a seven-slot day-streak strip or a percentage
 * progress bar. `setChallenge` stores the challenge and the user's progress, then calls `display`.
 * `init` also calls `display` once the child views are bound, so whichever of the two happens last
 * does the actual drawing. `display` does nothing until both the progress bar view and a challenge
 * are present. It hides both groups first and then shows at most one of them.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.CommunityGroupTargetType;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.base.BaseFrameLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

@EViewGroup(R.layout.view_community_challenge_progress)
public class CommunityGroupChallengeProgressView extends BaseFrameLayout {

    @Inject
    public CommunityManager communityManager;

    @ViewById
    public ProgressBar pgCommunityChallengeProgress;

    @ViewById
    public Group grpProgressBar;

    @ViewById
    public ImageView imgBonusStreakDay1;

    @ViewById
    public ImageView imgBonusStreakDay2;

    @ViewById
    public ImageView imgBonusStreakDay3;

    @ViewById
    public ImageView imgBonusStreakDay4;

    @ViewById
    public ImageView imgBonusStreakDay5;

    @ViewById
    public ImageView imgBonusStreakDay6;

    @ViewById
    public ImageView imgBonusStreakDay7;

    @ViewById
    public Group grpBonusStreakDays;

    /**
     * Null until `setChallenge` receives a non-null challenge, and while it is null `display`
     * returns without touching any view.
     */
    public CommunityGroupChallenge challenge;
    /**
     * May be null. All streak slots then show empty, and the progress bar falls back to the
     * challenge-wide percentage.
     */
    public CommunityGroupChallengeUserProgress challengeUserProgress;

    public CommunityGroupChallengeProgressView(@NonNull Context context) {
        super(context);
    }

    public CommunityGroupChallengeProgressView(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityGroupChallengeProgressView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casts the application context to `App` to reach its injector, so this throws
     * `ClassCastException` if the application is of another type.
     */
    @Override
    public void inject() {
        ((App) BaseApplication.getAppContext()).getDirectInjector().inject(this);
    }

    @AfterViews
    public void init() {

        display();

    }

    @UiThread
    public void display() {

        // The bar view is null before the views are bound. Bailing out here avoids null
        // dereferences on every other view field too, since they are bound together.
        if (pgCommunityChallengeProgress == null || challenge == null) return;

        // Resetting both groups keeps a reused view from showing the previous challenge's widget.
        // If the challenge is neither a streak nor has a target, both stay hidden.
        grpProgressBar.setVisibility(View.GONE);
        grpBonusStreakDays.setVisibility(View.GONE);

        if (challenge.targetType == CommunityGroupTargetType.DAY_STREAK) {

            grpBonusStreakDays.setVisibility(View.VISIBLE);

            // Slot i is filled when `currentBonus` >= i. For example, `currentBonus` 3 fills slots
            // 1 to 3 and leaves 4 to 7 empty. A value of 7 or more fills all seven slots, and 0 or
            // less fills none. Slots 1 and 7 use their own first and last drawables, while 2 to 6
            // share the middle ones.
            imgBonusStreakDay1.setImageResource(challengeUserProgress != null && challengeUserProgress.currentBonus >= 1 ? R.drawable.ic_pgb_streak_day_first_full : R.drawable.ic_pgb_streak_day_first_empty);
            imgBonusStreakDay2.setImageResource(challengeUserProgress != null && challengeUserProgress.currentBonus >= 2 ? R.drawable.ic_pgb_streak_day_full : R.drawable.ic_pgb_streak_day_empty);
            imgBonusStreakDay3.setImageResource(challengeUserProgress != null && challengeUserProgress.currentBonus >= 3 ? R.drawable.ic_pgb_streak_day_full : R.drawable.ic_pgb_streak_day_empty);
            imgBonusStreakDay4.setImageResource(challengeUserProgress != null && challengeUserProgress.currentBonus >= 4 ? R.drawable.ic_pgb_streak_day_full : R.drawable.ic_pgb_streak_day_empty);
            imgBonusStreakDay5.setImageResource(challengeUserProgress != null && challengeUserProgress.currentBonus >= 5 ? R.drawable.ic_pgb_streak_day_full : R.drawable.ic_pgb_streak_day_empty);
            imgBonusStreakDay6.setImageResource(challengeUserProgress != null && challengeUserProgress.currentBonus >= 6 ? R.drawable.ic_pgb_streak_day_full : R.drawable.ic_pgb_streak_day_empty);
            imgBonusStreakDay7.setImageResource(challengeUserProgress != null && challengeUserProgress.currentBonus >= 7 ? R.drawable.ic_pgb_streak_day_last_full : R.drawable.ic_pgb_streak_day_last_empty);
        } else if (challenge.hasTarget()) {

            grpProgressBar.setVisibility(View.VISIBLE);

            // The user's own percentage is preferred when progress exists. Otherwise the
            // challenge's overall percentage is shown.
            if (challengeUserProgress != null) {
                pgCommunityChallengeProgress.setProgress(challengeUserProgress.progressValueAsPercent());
            } else {
                pgCommunityChallengeProgress.setProgress(challenge.progressValueAsPercent());
            }
        }

    }

    /**
     * A null challenge is ignored and the previous state is kept. A null user progress is accepted
     * and replaces any earlier one.
     */
    public void setChallenge(CommunityGroupChallenge challenge, CommunityGroupChallengeUserProgress challengeUserProgress) {
        if (challenge == null) return;

        // Both fields are assigned before `display` so it never sees a new challenge paired with
        // stale progress.
        this.challengeUserProgress = challengeUserProgress;
        this.challenge = challenge;

        display();
    }

}

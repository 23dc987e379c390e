/*
 * Shows a group's challenges as a horizontal, snapping card list under a pluralised title, with a
 * button that opens an info dialog. `bind` stores the group and the list, then calls `display`.
 * `init` also calls `display` after views are bound, so the later of the two draws. Each `display`
 * sorts the list in place, installs a new adapter and scrolls to a running challenge. The layout
 * manager, divider decoration and snap helper are attached only on the first full `display`.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.community.comparators.CommunityGroupChallengeComparator;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.community.utils.CommunityGroupChallengeUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.community.adapters.CommunityGroupChallengeCardViewRecycleAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@EViewGroup(R.layout.view_community_group_challenges_list)
public class CommunityGroupChallengesHorizontalListView extends BaseConstraintLayout {

    /**
     * Passed through to the info dialog together with the community manager.
     */
    @Inject
    public AccountManager accountManager;

    @Inject
    public CommunityManager communityManager;

    @ViewById
    public RecyclerView lstCommunityGroupChallenges;

    @ViewById
    public TextView txtCommunityGroupChallengesTitle;

    /**
     * Null until the first full `display`, and used as the one-time setup flag. Re-running setup
     * would stack extra item decorations on the list.
     */
    public LinearLayoutManager horizontalLayoutManager;

    /**
     * The same list object given to `bind`, so the caller's list is reordered by `display`.
     */
    public List<CommunityGroupChallenge> groupChallenges;
    public UserCommunityGroup userCommunityGroup;

    public CommunityGroupChallengesHorizontalListView(@NonNull Context context) {
        super(context);
    }

    public CommunityGroupChallengesHorizontalListView(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityGroupChallengesHorizontalListView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casts `appContext` to `App` to reach the injector, so this fails with `ClassCastException`
     * for any other application type.
     */
    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    @AfterViews
    public void init() {
        // Layout editor previews have no bound data or injected managers, so drawing is skipped
        // there.
        if (!isInEditMode()) {
            display();
        }
    }

    /**
     * Invoked by the info button's click listener. `userCommunityGroup` is whatever `bind` last
     * received, possibly null.
     */
    public void displayChallengeInfo() {
        Dialogs.showCommunityGroupChallengesInfo(uiContext, bus, userCommunityGroup, accountManager, communityManager);
    }

    @UiThread
    public void display() {

        // Returns until the views are bound and `bind` has supplied a list.
        if (lstCommunityGroupChallenges == null || groupChallenges == null) return;

        // The plural form is chosen from the count, e.g. a size of 1 selects the singular string
        // and 3 selects the plural.
        txtCommunityGroupChallengesTitle.setText(appContext.getResources().getQuantityString(R.plurals.community_challenge_android, groupChallenges.size()));

        lstCommunityGroupChallenges.removeAllViews();

        // An empty list hides the recycler, but the title is still set using a count of 0.
        lstCommunityGroupChallenges.setVisibility(groupChallenges.isEmpty() ? GONE : VISIBLE);

        if (horizontalLayoutManager == null) {

            lstCommunityGroupChallenges.addItemDecoration(new NoDividerRecyclerViewItemDecoration(uiContext, DividerItemDecoration.HORIZONTAL));
            horizontalLayoutManager = new LinearLayoutManager(uiContext, RecyclerView.HORIZONTAL, false);

            lstCommunityGroupChallenges.setLayoutManager(horizontalLayoutManager);
            SnapHelper helper = new LinearSnapHelper();
            // `SnapHelper.attachToRecyclerView` throws `IllegalStateException` when the recycler
            // already has an `OnFlingListener`, so any existing one is cleared first.
            lstCommunityGroupChallenges.setOnFlingListener(null);
            helper.attachToRecyclerView(lstCommunityGroupChallenges);
        }

        // Sort challenges
        Collections.sort(groupChallenges, new CommunityGroupChallengeComparator());

        // Adapt data
        CommunityGroupChallengeCardViewRecycleAdapter adapter = new CommunityGroupChallengeCardViewRecycleAdapter(uiContext, groupChallenges);
        // A new adapter replaces the old one on every call instead of updating it.
        lstCommunityGroupChallenges.setAdapter(adapter);

        // Scroll to the first challenge that is currently running
        lstCommunityGroupChallenges.getLayoutManager().scrollToPosition(CommunityGroupChallengeUtils.getFirtRunningChallengeInList(groupChallenges));
    }

    /**
     * A null list is ignored and the previous state is kept. A null group is accepted.
     */
    public void bind(UserCommunityGroup userCommunityGroup, List<CommunityGroupChallenge> groupChallenges) {
        if (groupChallenges == null) return;

        this.userCommunityGroup = userCommunityGroup;
        this.groupChallenges = groupChallenges;
        display();
    }


}

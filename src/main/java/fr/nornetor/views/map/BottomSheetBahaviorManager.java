/*
 * Keeps the header bars, the toolbar and the sliding-none view in step with a bottom sheet's
 * states. Each of the expanded, collapsed and anchored callbacks first refreshes from
 * slidingModeStack whether the sheet may be hidden. It then expands or collapses the header bar.
 * When the stack's current mode is none, it sets the sliding-none toolbar alpha: 255 when expanded
 * or anchored, 0 when collapsed. In both header methods, the toolbar's visibility and expansion
 * follow slideUpStackPresenter.shouldDisplayToolbar.
 */
package fr.nornetor.views.map;

import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.nornetor.views.common.adapters.MainBottomNavigationView;
import fr.nornetor.views.map.presenters.slideup.SlideUpStackPresenter;

public class BottomSheetBahaviorManager {

    protected Handler handler = new Handler();

    /**
     * Although both are nullable, the expanded, collapsed and anchored callbacks use this and
     * slidingModeStack without a check, so those callbacks need both to be set.
     */
    @Nullable
    public final BottomSheetBehavior bottomSheetBehavior;
    @Nullable
    public final SlidingModeStack slidingModeStack;
    public final SlideUpStackPresenter slideUpStackPresenter;

    public final AppBarLayout ablToolbar;
    public final AppBarLayout ablHeaders;
    public final MainBottomNavigationView btvNavigationView;
    public final MapMainSlidingNoneView viewSlidingNone;

    public BottomSheetBahaviorManager(@Nullable BottomSheetBehavior bottomSheetBehavior,
                                      @Nullable SlidingModeStack slidingModeStack,
                                      SlideUpStackPresenter slideUpStackPresenter,
                                      AppBarLayout ablHeaders,
                                      AppBarLayout ablToolbar,
                                      MainBottomNavigationView btvNavigationView,
                                      MapMainSlidingNoneView viewSlidingNone) {
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.slidingModeStack = slidingModeStack;

        this.slideUpStackPresenter = slideUpStackPresenter;

        this.ablToolbar = ablToolbar;
        this.ablHeaders = ablHeaders;
        this.btvNavigationView = btvNavigationView;
        this.viewSlidingNone = viewSlidingNone;
    }

    public void onPanelExpanded() {
        // Re-read on every settled state so the hideable flag follows whatever the stack allows at
        // that moment.
        this.bottomSheetBehavior.setHideable(this.slidingModeStack.canHidePanel());
        hideHeaderViews();

        if (this.slidingModeStack.currentIsNone()) {
            // The alpha is 255 here and when anchored but 0 when collapsed, and it is changed only
            // while the current mode is none.
            this.viewSlidingNone.setToolBarLayoutAlpha(255);
        }
    }

    public void onPanelCollapsed() {
        this.bottomSheetBehavior.setHideable(this.slidingModeStack.canHidePanel());
        showHeaderViews();

        if (this.slidingModeStack.currentIsNone()) {
            this.viewSlidingNone.setToolBarLayoutAlpha(0);
        }
    }

    public void onPanelAnchored() {
        this.bottomSheetBehavior.setHideable(this.slidingModeStack.canHidePanel());
        showHeaderViews();

        if (this.slidingModeStack.currentIsNone()) {
            this.viewSlidingNone.setToolBarLayoutAlpha(255);
        }
    }

    /**
     * Nothing is done mid-motion; views change only once the sheet reaches a final state.
     */
    public void onPanelSettling() {
    }

    /**
     * Hiding leaves the hideable flag and the toolbar alpha untouched and only restores the
     * headers.
     */
    public void onPanelHidden() {
        showHeaderViews();
    }

    public void showHeaderViews() {
        // Without ablHeaders both header methods do nothing. ablToolbar is used only inside this
        // check, so it may be null only when ablHeaders is too.
        if (this.ablHeaders != null) {
            this.ablHeaders.setExpanded(true);

            // Expansion and visibility both follow shouldDisplayToolbar; for example, false gives
            // a collapsed toolbar with visibility GONE.
            this.ablToolbar.setExpanded(this.slideUpStackPresenter.shouldDisplayToolbar());
            this.ablToolbar.setVisibility(this.slideUpStackPresenter.shouldDisplayToolbar() ? View.VISIBLE : View.GONE);
        }
    }

    public void hideHeaderViews() {
        if (this.ablHeaders != null) {
            this.ablHeaders.setExpanded(false);

            // Gives the same toolbar state as showHeaderViews, but sets visibility before
            // expansion, and only the header bar collapses.
            this.ablToolbar.setVisibility(this.slideUpStackPresenter.shouldDisplayToolbar() ? View.VISIBLE : View.GONE);
            this.ablToolbar.setExpanded(this.slideUpStackPresenter.shouldDisplayToolbar());
        }
    }
}

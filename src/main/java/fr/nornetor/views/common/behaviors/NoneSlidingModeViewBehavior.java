/*
 * Fades the toolbar of a MapMainSlidingNoneView as the child view slides in a CoordinatorLayout.
 * The alpha comes from the child's top and the peek height of the bottom sheet on the scrolling
 * target. Nothing fades until a view is supplied through the setter.
 */
package fr.nornetor.views.common.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import fr.nornetor.views.map.MapMainSlidingNoneView;

/*
Behavior that monitors the BottomSheet / View sliding to adapt the alpha of the toolbar of the none sliding view
 */
public class NoneSlidingModeViewBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    protected MapMainSlidingNoneView mapMainSlidingNoneView;

    public NoneSlidingModeViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {

        // Scrolls are ignored while no view is set or it is hidden. consumed is never written, so
        // this behavior absorbs none of the scroll.
        if (mapMainSlidingNoneView != null && mapMainSlidingNoneView.getVisibility() == View.VISIBLE) {

            // The cast is unchecked, so the target's behavior must be a
            // BottomSheetFeedBackBehavior.
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) target.getLayoutParams();
            BottomSheetFeedBackBehavior bottomSheetNornetorFeedBackBehavior =
                    (BottomSheetFeedBackBehavior) lp.getBehavior();

            int peekHeight =  bottomSheetNornetorFeedBackBehavior.getBottomSheetBehavior().getPeekHeight();
            if(peekHeight > 0) {
                // With height 2000 and peek 400, top 1200 gives 255, top 1400 gives 127.5 (127
                // after the cast) and top 1600 gives 0. The fade spans 75% to 100% of (height -
                // peek), and values outside are clamped.
                float alpha = 255f - (float) ((((float)child.getTop()/(coordinatorLayout.getHeight()-peekHeight))-0.75)*4.0)*255f;
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 255) {
                    alpha = 255;
                }
                mapMainSlidingNoneView.setToolBarLayoutAlpha((int) alpha);
            }
        }
    }

    /**
     * Must be called before scrolling for any fading to happen.
     */
    public void setMapMainSlidingNoneView(MapMainSlidingNoneView mapMainSlidingNoneView) {
        this.mapMainSlidingNoneView = mapMainSlidingNoneView;
    }
}

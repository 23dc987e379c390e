/*
 * Relays bottom-sheet state changes to a BottomSheetBahaviorManager, turning each handled
 * BottomSheetBehavior state into one named manager callback.
 */
package fr.nornetor.views.map;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MainMapBottomSheetListener extends BottomSheetBehavior.BottomSheetCallback
{
    /**
     * Receives every relayed callback; it is fixed once in the constructor.
     */
    public final BottomSheetBahaviorManager bottomSheetbehaviorManager;

    public MainMapBottomSheetListener(BottomSheetBahaviorManager bottomSheetbehaviorManager) {
        this.bottomSheetbehaviorManager = bottomSheetbehaviorManager;
    }

    @Override
    public void onStateChanged(@NonNull View view, int state) {
        // Half-expanded is reported as onPanelAnchored. Any other state, such as STATE_DRAGGING,
        // matches no case and triggers no call.
        switch (state) {
            case BottomSheetBehavior.STATE_SETTLING:
                bottomSheetbehaviorManager.onPanelSettling();
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                bottomSheetbehaviorManager.onPanelExpanded();
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                bottomSheetbehaviorManager.onPanelCollapsed();
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                bottomSheetbehaviorManager.onPanelHidden();
                break;
            case BottomSheetBehavior.STATE_HALF_EXPANDED:
                bottomSheetbehaviorManager.onPanelAnchored();
                break;
        }
    }

    /**
     * Slide progress is ignored; only discrete state changes reach the manager.
     */
    @Override
    public void onSlide(@NonNull View view, float progress) {

    }
}

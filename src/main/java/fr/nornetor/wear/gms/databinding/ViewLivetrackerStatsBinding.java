/*
 * Binds the view_livetracker_stats layout, whose fields cover text views, icons, linear layouts, a
 * guideline and a plain view. inflate builds the tree and hands its root to bind. bind looks up
 * fourteen children by ID in a fixed order, takes the root itself as layStats, and builds the
 * holder only when every lookup succeeds. The first absent child ends the search and is named in a
 * NullPointerException. A root that is not a ConstraintLayout fails the cast taken just after the
 * imgTemps lookup.
 */
package fr.nornetor.wear.gms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.nornetor.wear.gms.R;

public final class ViewLivetrackerStatsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; layStats refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView imgCal;

    @NonNull
    public final ImageView imgDistance;

    @NonNull
    public final ImageView imgTemps;

    /**
     * Not searched for: bind stores the cast root here, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layStats;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final TextView statCal;

    @NonNull
    public final TextView statDistance;

    @NonNull
    public final TextView statTemps;

    @NonNull
    public final TextView statVitesse;

    @NonNull
    public final TextView textView;

    /**
     * Declared as plain View, so bind accepts a view of any class carrying this ID.
     */
    @NonNull
    public final View view;

    private ViewLivetrackerStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline3, @NonNull ImageView imgCal,
            @NonNull ImageView imgDistance, @NonNull ImageView imgTemps,
            @NonNull ConstraintLayout layStats, @NonNull LinearLayout linearLayout3,
            @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
            @NonNull LinearLayout linearLayout6, @NonNull TextView statCal,
            @NonNull TextView statDistance, @NonNull TextView statTemps,
            @NonNull TextView statVitesse, @NonNull TextView textView, @NonNull View view) {
        this.rootView = rootView;
        this.guideline3 = guideline3;
        this.imgCal = imgCal;
        this.imgDistance = imgDistance;
        this.imgTemps = imgTemps;
        this.layStats = layStats;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.statCal = statCal;
        this.statDistance = statDistance;
        this.statTemps = statTemps;
        this.statVitesse = statVitesse;
        this.textView = textView;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLivetrackerStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLivetrackerStatsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters here. Attachment is
        // done by the addView below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_livetracker_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup result is typed by the variable it is assigned to. A child of the wrong class
     * under a listed ID therefore fails with ClassCastException at that assignment, not with the
     * missing-view error.
     */
    @NonNull
    public static ViewLivetrackerStatsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            // id is reassigned before every lookup, so after a break it still names the failed
            // one. Example: guideline3 and imgCal are found but imgDistance is missing; the break
            // leaves id equal to R.id.imgDistance, and imgTemps through view are not searched.
            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.imgCal;
            ImageView imgCal = ViewBindings.findChildViewById(rootView, id);
            if (imgCal == null) {
                break missingId;
            }

            id = R.id.imgDistance;
            ImageView imgDistance = ViewBindings.findChildViewById(rootView, id);
            if (imgDistance == null) {
                break missingId;
            }

            id = R.id.imgTemps;
            ImageView imgTemps = ViewBindings.findChildViewById(rootView, id);
            if (imgTemps == null) {
                break missingId;
            }

            // The root is taken as is instead of looked up, since the child search looks beneath
            // the root. A root of another class throws ClassCastException here, after four lookups
            // have already run.
            ConstraintLayout layStats = (ConstraintLayout) rootView;

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.linearLayout6;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = R.id.statCal;
            TextView statCal = ViewBindings.findChildViewById(rootView, id);
            if (statCal == null) {
                break missingId;
            }

            id = R.id.statDistance;
            TextView statDistance = ViewBindings.findChildViewById(rootView, id);
            if (statDistance == null) {
                break missingId;
            }

            id = R.id.statTemps;
            TextView statTemps = ViewBindings.findChildViewById(rootView, id);
            if (statTemps == null) {
                break missingId;
            }

            id = R.id.statVitesse;
            TextView statVitesse = ViewBindings.findChildViewById(rootView, id);
            if (statVitesse == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail, because the one that filled layStats
            // already succeeded.
            return new ViewLivetrackerStatsBinding((ConstraintLayout) rootView, guideline3, imgCal,
                    imgDistance, imgTemps, layStats, linearLayout3, linearLayout4, linearLayout5,
                    linearLayout6, statCal, statDistance, statTemps, statVitesse, textView, view);
        }
        // The name comes back in full resource form, for example package:id/statCal, so the
        // message identifies the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

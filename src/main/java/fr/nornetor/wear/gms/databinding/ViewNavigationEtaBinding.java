/*
 * Binds the view_navigation_eta layout. inflate builds the tree from that layout and passes its
 * root to bind. bind looks up nine children by ID, uses the root itself as layNavigation, and
 * stores all of them in final public fields for callers to read. Its fields and the IDs it checks
 * match those of ViewNavigationInstructionBinding, so only the inflated layout differs. A missing
 * child stops bind at that child and yields a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.nornetor.wear.gms.R;

public final class ViewNavigationEtaBinding implements ViewBinding {
    /**
     * Kept private and exposed by getRoot; the same object is also published as layNavigation.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgDistanceToArrival;

    @NonNull
    public final ImageView imgInstruction;

    @NonNull
    public final ImageView imgTimeToArrival;

    @NonNull
    public final LinearLayout layEta;

    /**
     * Aliases rootView: bind assigns the cast root here instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout layNavigation;

    @NonNull
    public final TextView txtDistanceToArrival;

    @NonNull
    public final TextView txtDistanceToInstruction;

    @NonNull
    public final TextView txtRoadName;

    @NonNull
    public final TextView txtTimeToArrival;

    /**
     * Typed only as View, so bind accepts any view class under this ID.
     */
    @NonNull
    public final View viewSeparator;

    private ViewNavigationEtaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgDistanceToArrival, @NonNull ImageView imgInstruction,
            @NonNull ImageView imgTimeToArrival, @NonNull LinearLayout layEta,
            @NonNull ConstraintLayout layNavigation, @NonNull TextView txtDistanceToArrival,
            @NonNull TextView txtDistanceToInstruction, @NonNull TextView txtRoadName,
            @NonNull TextView txtTimeToArrival, @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.imgDistanceToArrival = imgDistanceToArrival;
        this.imgInstruction = imgInstruction;
        this.imgTimeToArrival = imgTimeToArrival;
        this.layEta = layEta;
        this.layNavigation = layNavigation;
        this.txtDistanceToArrival = txtDistanceToArrival;
        this.txtDistanceToInstruction = txtDistanceToInstruction;
        this.txtRoadName = txtRoadName;
        this.txtTimeToArrival = txtTimeToArrival;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNavigationEtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNavigationEtaBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflater does not add the root itself, while a non-null parent
        // still supplies layout parameters. The addView below adds the root when asked, which
        // fails if parent is null.
        View root = inflater.inflate(R.layout.view_navigation_eta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNavigationEtaBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it on the failed ID. Example: if
            // only txtRoadName is absent, the first six checks pass and the break at its check
            // keeps id equal to R.id.txtRoadName. txtTimeToArrival and viewSeparator are then
            // skipped.
            id = R.id.imgDistanceToArrival;
            ImageView imgDistanceToArrival = ViewBindings.findChildViewById(rootView, id);
            if (imgDistanceToArrival == null) {
                break missingId;
            }

            id = R.id.imgInstruction;
            ImageView imgInstruction = ViewBindings.findChildViewById(rootView, id);
            if (imgInstruction == null) {
                break missingId;
            }

            id = R.id.imgTimeToArrival;
            ImageView imgTimeToArrival = ViewBindings.findChildViewById(rootView, id);
            if (imgTimeToArrival == null) {
                break missingId;
            }

            id = R.id.layEta;
            LinearLayout layEta = ViewBindings.findChildViewById(rootView, id);
            if (layEta == null) {
                break missingId;
            }

            // Cast after the four lookups above, so a root of the wrong class surfaces as
            // ClassCastException only once those children were found.
            ConstraintLayout layNavigation = (ConstraintLayout) rootView;

            id = R.id.txtDistanceToArrival;
            TextView txtDistanceToArrival = ViewBindings.findChildViewById(rootView, id);
            if (txtDistanceToArrival == null) {
                break missingId;
            }

            id = R.id.txtDistanceToInstruction;
            TextView txtDistanceToInstruction = ViewBindings.findChildViewById(rootView, id);
            if (txtDistanceToInstruction == null) {
                break missingId;
            }

            id = R.id.txtRoadName;
            TextView txtRoadName = ViewBindings.findChildViewById(rootView, id);
            if (txtRoadName == null) {
                break missingId;
            }

            id = R.id.txtTimeToArrival;
            TextView txtTimeToArrival = ViewBindings.findChildViewById(rootView, id);
            if (txtTimeToArrival == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Repeats the cast that filled layNavigation, which has already succeeded, so this one
            // cannot throw.
            return new ViewNavigationEtaBinding((ConstraintLayout) rootView, imgDistanceToArrival,
                    imgInstruction, imgTimeToArrival, layEta, layNavigation, txtDistanceToArrival,
                    txtDistanceToInstruction, txtRoadName, txtTimeToArrival, viewSeparator);
        }
        // The full resource name, such as package:id/viewSeparator, makes the message readable
        // instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

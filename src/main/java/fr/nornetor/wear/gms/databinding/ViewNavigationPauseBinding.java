/*
 * Binds the view_navigation_pause layout, a ConstraintLayout root holding one image, imgPause.
 * inflate builds the tree and passes its root to bind. bind returns the holder once imgPause is
 * found and otherwise throws a NullPointerException naming that ID.
 */
package fr.nornetor.wear.gms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.nornetor.wear.gms.R;

public final class ViewNavigationPauseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgPause;

    private ViewNavigationPauseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgPause) {
        this.rootView = rootView;
        this.imgPause = imgPause;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNavigationPauseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNavigationPauseBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a given parent still supplies
        // layout parameters. The addView below attaches the root, which needs parent non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_navigation_pause, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNavigationPauseBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.imgPause;
            ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
            if (imgPause == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a ConstraintLayout, even
            // if imgPause was found.
            return new ViewNavigationPauseBinding((ConstraintLayout) rootView, imgPause);
        }
        // getResourceName yields the full name, e.g. package:id/imgPause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

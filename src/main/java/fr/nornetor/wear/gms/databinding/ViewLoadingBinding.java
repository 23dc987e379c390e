/*
 * Binds the view_loading layout, which needs one child, imgLoading, under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind finds the image, reuses the root as
 * layMain and returns the holder, or throws a NullPointerException naming imgLoading when it is
 * absent.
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

public final class ViewLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgLoading;

    @NonNull
    public final ConstraintLayout layMain;

    private ViewLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLoading,
                               @NonNull ConstraintLayout layMain) {
        this.rootView = rootView;
        this.imgLoading = imgLoading;
        this.layMain = layMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent sets only the root's layout parameters. Attaching happens in the addView
        // below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadingBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.imgLoading;
            ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
            if (imgLoading == null) {
                break missingId;
            }

            // layMain is the root itself, cast rather than searched, so it and getRoot return the
            // same object. A root of any other class throws ClassCastException here.
            ConstraintLayout layMain = (ConstraintLayout) rootView;

            return new ViewLoadingBinding((ConstraintLayout) rootView, imgLoading, layMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_main layout to typed view references. The inflate overloads build the view
 * tree from that layout and pass its root to bind. bind finds the image, the frame and the
 * constraint layout under that root and stores them, with the root, in final fields. If a child is
 * absent, bind stops at it and throws a NullPointerException naming that child's resource; a root
 * that is not a BoxInsetLayout makes the cast in bind throw instead.
 */
package fr.nornetor.wear.gms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.BoxInsetLayout;

import fr.nornetor.wear.gms.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Top of the inflated tree; getRoot returns it, and bind fixes its type by casting.
     */
    @NonNull
    private final BoxInsetLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout layContent;

    @NonNull
    public final ConstraintLayout layMain;

    private ActivityMainBinding(@NonNull BoxInsetLayout rootView, @NonNull ImageView imageView,
                                @NonNull FrameLayout layContent, @NonNull ConstraintLayout layMain) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layContent = layContent;
        this.layMain = layMain;
    }

    @Override
    @NonNull
    public BoxInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, yet a non-null parent still supplies the layout
        // parameters. Attaching is done by hand below, so attachToParent true with a null parent
        // fails on addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layContent;
            FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.layMain;
            ConstraintLayout layMain = ViewBindings.findChildViewById(rootView, id);
            if (layMain == null) {
                break missingId;
            }

            return new ActivityMainBinding((BoxInsetLayout) rootView, imageView, layContent,
                    layMain);
        }
        // getResourceName gives the full name, such as package:id/layMain, so the message names
        // the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

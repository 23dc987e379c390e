/*
 * Card view that, on its first onFinishInflate, inflates the photo card layout into itself, binds
 * pgbWaiter and imgPhoto, and wires taps on viewPhotoCard to onCardClick. It then runs init,
 * moving it to the main thread when needed. build lets code create a ready card without XML
 * inflation.
 */
package fr.nornetor.views.common;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class PhotoCardView_ extends Hilt_PhotoCardView_ implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and the views bound at most once, even when
     * build has already called it and the framework calls it again.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhotoCardView_(Context context) {
        super(context);
        init_();
    }

    public PhotoCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PhotoCardView_(Context context, AttributeSet attrs, int styleId) {
        super(context, attrs, styleId);
        init_();
    }

    public static PhotoCardView build(Context context) {
        PhotoCardView_ instance_ = new PhotoCardView_(context);
        // A view created in code gets no onFinishInflate from a layout inflater, so build calls it
        // itself to inflate and bind before returning.
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_photo_card, this);
            // Calls onViewChanged on each listener that init_ registered, which is this view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current, so this view's own
        // notifier is made current just for the registration and the previous one is then
        // restored.
        OnViewChangedNotifier previousNotifier_ =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pgbWaiter = (ProgressBar) hasViews.internalFindViewById(R.id.pgbWaiter);
        imgPhoto = (ImageView) hasViews.internalFindViewById(R.id.imgPhoto);
        View view_PhotoCard = hasViews.internalFindViewById(R.id.viewPhotoCard);
        // If the layout has no viewPhotoCard, no tap handler is set.
        if (view_PhotoCard != null) {
            view_PhotoCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PhotoCardView_.this.onCardClick();
            }

            });
        }
        // Views are bound first, so displayInformations can already see imgPhoto and any photo set
        // earlier.
        init();
    }

    @Override
    public void init() {
        // Visibility changes and image loading run on the main thread; calls from other threads
        // are posted there with a delay of 0.
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PhotoCardView_.super.init();
            }

            }
            , 0);
        }
    }

}

/*
 * Concrete card class that inflates its layout into itself and binds its views through the
 * AndroidAnnotations notifier. Construction registers the view as a listener on its own notifier.
 * onFinishInflate, called by a layout inflater or directly by build, inflates the layout once and
 * fires the notifier. onViewChanged then assigns the widgets, attaches the click listener and
 * calls init. init and hideLoader run directly on the main thread and are posted to it when called
 * from any other thread.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class UserPoiAnnotationCardView_
        extends Hilt_UserPoiAnnotationCardView_
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a second call cannot inflate the layout again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UserPoiAnnotationCardView_(Context context)
    {
        super(context);
        init_();
    }

    public UserPoiAnnotationCardView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init_();
    }

    public UserPoiAnnotationCardView_(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init_();
    }

    public static UserPoiAnnotationCardView build(Context context)
    {
        UserPoiAnnotationCardView_ instance = new UserPoiAnnotationCardView_(
                context);
        // A view created in code gets no onFinishInflate from an inflater, so build calls it
        // itself to inflate the layout and bind the views.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_user_poi_annotation_card, this);
            // The child views exist only after inflate, so the listener fires here rather than in
            // the constructor.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_()
    {
        // replaceNotifier swaps the static current notifier. Registering while this view's
        // notifier is current ties the listener to that notifier alone, and restoring the previous
        // one leaves the shared state unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        imgPhoto = hasViews.internalFindViewById(R.id.imgPhoto);
        txtStepNumber = hasViews.internalFindViewById(R.id.txtStepNumber);
        txtTitle = hasViews.internalFindViewById(R.id.txtTitle);
        View view_user_poi_annotation_card = hasViews.internalFindViewById(R.id.viewUserPoiAnnotationCard);
        // The clickable container is found by id. If the layout lacks it, no click handling is
        // attached.
        if (view_user_poi_annotation_card != null)
        {
            view_user_poi_annotation_card
                    .setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    onCardClick();
                }
            });
        }
        // Must come after the fields are assigned so that displayInformations finds the views; an
        // annotation set before inflation is rendered here.
        init();
    }

    @Override
    public void hideLoader()
    {
        // On the main thread the call runs at once. From any other thread it is posted with an
        // empty id and zero delay, so it runs later on the main thread, not before this method
        // returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.hideLoader();
        }
        else
        {
            UiThreadExecutor.runTask("",
                    new Runnable() {
                        @Override
                        public void run()
                        {
                            UserPoiAnnotationCardView_.super.hideLoader();
                        }
                    },
                    0L);
        }
    }

    @Override
    public void init()
    {
        // init touches the view's visibility and widgets, so it uses the same main-thread dispatch
        // as hideLoader.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.init();
        }
        else
        {
            UiThreadExecutor.runTask("",
                    new Runnable() {
                        @Override
                        public void run()
                        {
                            UserPoiAnnotationCardView_.super.init();
                        }
                    },
                    0L);
        }
    }
}

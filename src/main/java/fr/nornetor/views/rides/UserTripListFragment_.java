/*
 * Concrete user trip list fragment that supplies the layout, binds the toolbar, its title and the
 * trip list view, and keeps UI work on the main thread. onCreate registers the fragment on its own
 * notifier. onCreateView inflates frg_user_trip_list when the parent returns no view.
 * onViewCreated fires the notifier, so onViewChanged binds the fields and then calls baseAfterView
 * and init. onDestroyView drops every view reference, and builder creates instances with arguments
 * attached.
 */
package fr.nornetor.views.rides;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.map.slideupviews.SlideUpUserTripListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class UserTripListFragment_ extends Hilt_UserTripListFragment_ implements HasViews, OnViewChangedListener {

    public View contentView_;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final Map beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier stays swapped in for the whole of super.onCreate, so any listeners
        // registered during that call also attach here; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no layout is held.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.frg_user_trip_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the destroyed view hierarchy be released while the
        // fragment instance lives on, and makes later lookups return null.
        contentView_ = null;
        tlbUserTrip = null;
        tlbUserTripTitle = null;
        viewUserTrips = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tlbUserTrip = hasViews.internalFindViewById(R.id.tlbUserTrip);
        tlbUserTripTitle = hasViews.internalFindViewById(R.id.tlbUserTripTitle);
        viewUserTrips = hasViews.internalFindViewById(R.id.viewUserTrips);
        // The fields are bound before baseAfterView and init, so both see the current views.
        baseAfterView();
        init();
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // The call is skipped when the fragment has no activity; the posted variant repeats
            // the check at run time because the fragment may detach before the task runs.
            if (getActivity() != null) {super.showWaiter(cancelListener);}
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (getActivity() != null) {UserTripListFragment_.super.showWaiter(cancelListener);}
                }
            }
            , 0);
        }
    }

    @Override
    public void display() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Off the main thread, the parent display is posted to the UI thread with no delay.
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    UserTripListFragment_.super.display();
                }
            }
            , 0);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, UserTripListFragment> {

        public UserTripListFragment build() {
            // Builds the concrete subclass so the view binding and thread handling above apply,
            // with the collected arguments attached.
            UserTripListFragment_ fragment_ = new UserTripListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

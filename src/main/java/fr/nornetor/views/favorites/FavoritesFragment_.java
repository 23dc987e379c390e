/*
 * Adds view binding and main-thread handling to FavoritesFragment. onCreate registers this object
 * with its own notifier. After the view is created, onViewChanged looks up the four widgets and
 * then calls baseAfterView and init in that order. The waiter and keyboard helpers are moved onto
 * the main thread, and onDestroyView drops every view reference.
 */
package fr.nornetor.views.favorites;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class FavoritesFragment_ extends Hilt_FavoritesFragment_
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());
    public View contentView_;

    @Override
    public void onCreate(Bundle bundle) {
        // The static current notifier is swapped for the length of init_ and super.onCreate and
        // then restored, so the registration in init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so a lookup at those times
        // binds null; the cast to T is unchecked.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the superclass view if it made one, otherwise inflates frg_favorites without
        // attaching it, since the fragment manager adds the returned view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_favorites, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view tree be collected while the fragment lives on, and
        // makes lookups return null until a new view exists.
        contentView_ = null;
        tlbFavorites = null;
        tlbFavoritesTitle = null;
        tabFavorites = null;
        vpgFavorites = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FavoritesFragment_.FragmentBuilder_ builder() {
        return new FavoritesFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tlbFavorites = ((Toolbar) hasViews.internalFindViewById(R.id.tlbFavorites));
        tlbFavoritesTitle = ((TextView) hasViews.internalFindViewById(R.id.tlbFavoritesTitle));
        tabFavorites = ((TabLayout) hasViews.internalFindViewById(R.id.tabFavorites));
        vpgFavorites = ((ViewPager) hasViews.internalFindViewById(R.id.vpgFavorites));
        // Widgets are bound first because init reads all four of them; calling it earlier would
        // hit null fields.
        baseAfterView();
        init();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // On the main thread the call goes straight through; from any other thread it is posted
        // with no delay and the activity is checked again when it runs, since the fragment may
        // detach in between.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (getActivity()!= null) {
                super.showWaiter(cancelListener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (getActivity()!= null) {
                        FavoritesFragment_.super.showWaiter(cancelListener);
                    }
                }
            }
            , 0L);
        }
    }

    @Override
    public void hideKeyboard() {
        // Always posted with a 100 ms delay, even from the main thread, so the caller such as
        // onResume returns before the keyboard is hidden.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FavoritesFragment_.super.hideKeyboard();
            }
        }
        , 100L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FavoritesFragment_.FragmentBuilder_, FavoritesFragment>
    {


        @Override
        public FavoritesFragment build() {
            // args is the bundle gathered by the builder; building this subclass means the view
            // binding above applies.
            FavoritesFragment_ fragment_ = new FavoritesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

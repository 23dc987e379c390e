/*
 * Connects the ride search fragment to the AndroidAnnotations view lifecycle and to Hilt
 * injection. onCreate registers this object on its own OnViewChangedNotifier and copies the
 * arguments into fields. onCreateView inflates frg_search_ride when the superclass returns no
 * view, and onViewCreated then fires onViewChanged. That method looks up the child views, attaches
 * the text and click listeners, and then calls baseAfterView and init. onDestroyView clears the
 * bound view fields and sets viewDestroyed_, which updateDisplay checks before running, and
 * FragmentBuilder_ packs the selection flags into the Bundle that injectFragmentArguments_ reads
 * back.
 */
package fr.nornetor.views.search;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.common.ScrollableViewPager;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SearchRideFragment_ extends fr.nornetor.views.search.Hilt_SearchRideFragment_ implements HasViews, OnViewChangedListener {

    /**
     * Root view of the fragment; it is null before onCreateView and after onDestroyView, which
     * makes internalFindViewById return null at those times.
     */
    public View contentView_;

    /**
     * Per-instance notifier that init_ registers this fragment on, so onViewCreated reaches only
     * this fragment's onViewChanged.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true and stays true outside the onCreateView to onDestroyView window; it is volatile
     * because updateDisplay reads it on the calling thread before hopping to the main thread.
     */
    public volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for the duration of init_ so that
        // registerOnViewChangedListener attaches to onViewChangedNotifier_, and the previous
        // notifier is restored afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the argument fields and the options-menu flag are already
        // set when the superclass creation code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Any lookup made before the view exists or after it is destroyed yields null instead of
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins; the layout is inflated only as a fallback, with
        // attachToRoot false because the framework adds the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_search_ride, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view references are cleared after super.onDestroyView so that the fragment holds no
        // destroyed views, and the flag then turns later updateDisplay calls into no-ops.
        super.onDestroyView();
        contentView_ = null;
        tlbSearchAddress = null;
        editAutocomplete = null;
        imgSearchCancel = null;
        txtNearbyLabel = null;
        txtRideLengthTitle = null;
        txtRideLengthLabel = null;
        cpgRideThemes = null;
        tabSearchTypes = null;
        vpgSearchTypes = null;
        viewDestroyed_ = true;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so view binding and listener setup happen only once the
        // superclass has finished its own onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById and yields null when the id is absent from
        // the inflated layout.
        tlbSearchAddress = (Toolbar) hasViews.internalFindViewById(R.id.tlbSearchAddress);
        editAutocomplete = (AutoCompleteTextView) hasViews.internalFindViewById(R.id.editAutocomplete);
        imgSearchCancel = (ImageView) hasViews.internalFindViewById(R.id.imgSearchCancel);
        txtNearbyLabel = (TextView) hasViews.internalFindViewById(R.id.txtNearbyLabel);
        txtRideLengthTitle = (TextView) hasViews.internalFindViewById(R.id.txtRideLengthTitle);
        txtRideLengthLabel = (TextView) hasViews.internalFindViewById(R.id.txtRideLengthLabel);
        cpgRideThemes = (ChipGroup) hasViews.internalFindViewById(R.id.cpgRideThemes);
        tabSearchTypes = (TabLayout) hasViews.internalFindViewById(R.id.tabSearchTypes);
        vpgSearchTypes = (ScrollableViewPager) hasViews.internalFindViewById(R.id.vpgSearchTypes);
        {
            TextView view = hasViews.internalFindViewById(R.id.editAutocomplete);
            if (view!= null) {
                // onTextChanged forwards every edit with the new text, and afterTextChanged then
                // reports the same field once the edit is applied; beforeTextChanged is left
                // empty.
                view.addTextChangedListener(new TextWatcher(){


                    @Override
                    public void afterTextChanged(Editable s) {
                        onAutocompleteAfterChange(view);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        CharSequence text = s;
                        onAutocompleteChange(view, text);
                    }

                }
                );
            }
        }
        {
            View view = internalFindViewById(R.id.txtNearbyLabel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        selectNearby();
                    }

                }
                );
            }
        }
        {
            View view = internalFindViewById(R.id.txtRideLengthLabel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        selectLength();
                    }

                }
                );
            }
        }
        {
            View view = internalFindViewById(R.id.imgSearchCancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        cancelAutocomplete();
                    }

                }
                );
            }
        }
        // Called last so that the base setup and init can rely on every view field and listener
        // being in place.
        baseAfterView();
        init();
    }

    public final void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Each key only overwrites its field when present, so a Bundle lacking a key leaves that
        // field's default untouched; a present key holding null sets the field to null.
        if (args_!= null) {
            if (args_.containsKey("allowCurrentLocationSelection")) {
                allowCurrentLocationSelection = ((Boolean) args_.getSerializable("allowCurrentLocationSelection"));
            }
            if (args_.containsKey("allowSelectionOnMap")) {
                allowSelectionOnMap = ((Boolean) args_.getSerializable("allowSelectionOnMap"));
            }
            if (args_.containsKey("allowSelectionFlyover")) {
                allowSelectionFlyover = ((Boolean) args_.getSerializable("allowSelectionFlyover"));
            }
            if (args_.containsKey("searchHint")) {
                searchHint = args_.getString("searchHint");
            }
            if (args_.containsKey("searchSource")) {
                searchSource = ((SearchRideFragment.SearchSource) args_.getSerializable("searchSource"));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The empty menu is inflated before super.onCreateOptionsMenu, so the superclass sees this
        // menu resource.
        inflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // On the main thread the call runs at once; from any other thread it is posted to the main
        // thread with no delay, and the attached-activity check is repeated when the task runs
        // because the fragment may have detached meanwhile.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if ((getActivity()!= null)) {
                super.showWaiter(cancelListener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if ((getActivity()!= null)) {
                        SearchRideFragment_.super.showWaiter(cancelListener);
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void updateDisplay() {
        // The viewDestroyed_ check is made both here and inside the posted task, so a refresh
        // queued before onDestroyView does nothing once the view is gone.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateDisplay();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SearchRideFragment_.super.updateDisplay();
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void displayAutocompleteCandelOrCurrentLocation() {
        // Only thread switching applies here; unlike the other two wrappers there is no activity
        // or view-state check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayAutocompleteCandelOrCurrentLocation();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SearchRideFragment_.super.displayAutocompleteCandelOrCurrentLocation();
                }

            }, 0L);
        }
    }

    /**
     * Fluent builder whose setters store Boolean flags as Serializable values under the same keys
     * that injectFragmentArguments_ reads with getSerializable; for example
     * allowSelectionOnMap(true).build() yields a fragment whose allowSelectionOnMap field becomes
     * true in onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SearchRideFragment>
    {


        @Override
        public fr.nornetor.views.search.SearchRideFragment build() {
            // The concrete subclass is returned, so fragments built this way get the lifecycle
            // wiring above rather than a plain SearchRideFragment.
            SearchRideFragment_ fragment_ = new SearchRideFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ allowCurrentLocationSelection(Boolean allowCurrentLocationSelection) {
            args.putSerializable("allowCurrentLocationSelection", allowCurrentLocationSelection);
            return this;
        }

        public FragmentBuilder_ allowSelectionOnMap(Boolean allowSelectionOnMap) {
            args.putSerializable("allowSelectionOnMap", allowSelectionOnMap);
            return this;
        }

        public FragmentBuilder_ allowSelectionFlyover(Boolean allowSelectionFlyover) {
            args.putSerializable("allowSelectionFlyover", allowSelectionFlyover);
            return this;
        }

    }

}

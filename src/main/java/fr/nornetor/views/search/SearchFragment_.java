/*
 * Wires the search screen's views and arguments into SearchFragment and drives its setup through
 * the fragment lifecycle. The builder stores settings as arguments, which onCreate copies into the
 * inherited fields before super.onCreate runs. onCreateView inflates the layout, and onViewCreated
 * fires the notifier so onViewChanged binds the views, attaches click and text listeners, then
 * calls init. onDestroyView drops the view references after the parent has cancelled its
 * autocomplete timer. Two UI methods are routed to the main thread whatever thread calls them.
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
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
public final class SearchFragment_
    extends Hilt_SearchFragment_
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that onViewCreated fires to start view binding for this fragment.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View contentView_;
    public final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object > ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in init_ land on it; the old
        // notifier is restored once super.onCreate returns, so later fragments register on their
        // own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the argument values are already in the fields when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static SearchFragment_ .FragmentBuilder_ builder() {
        return new SearchFragment_ .FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, which is why onViewChanged checks each
        // view before attaching a listener.
        if (contentView_ == null) {
            return null;
        }
        return (contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates frg_search only when the parent supplied no view of its own, without attaching
        // it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_search, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent runs first and cancels the autocomplete timer while the views are still set.
        // Nulling editAutocomplete afterwards makes displayAutocompleteCandelOrCurrentLocation do
        // nothing, and nulling vpgSearchTypes makes the current page lookup return null, so a late
        // timer callback touches no view.
        super.onDestroyView();
        contentView_ = null;
        editAutocomplete = null;
        imgSearchCancel = null;
        btnMyLocation = null;
        dividerMiddle = null;
        btnChooseOnMap = null;
        tabSearchTypes = null;
        vpgSearchTypes = null;
        laySearchAddressRefresh = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Enables onCreateOptionsMenu, which inflates an empty menu.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged now that the content view exists and internalFindViewById can
        // resolve ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout has no view with that id.
        editAutocomplete = (AutoCompleteTextView) hasViews.internalFindViewById(R.id.editAutocomplete);
        imgSearchCancel = (ImageView) hasViews.internalFindViewById(R.id.imgSearchCancel);
        btnMyLocation = (MaterialButton) hasViews.internalFindViewById(R.id.btnMyLocation);
        dividerMiddle = hasViews.internalFindViewById(R.id.dividerMiddle);
        btnChooseOnMap = (MaterialButton) hasViews.internalFindViewById(R.id.btnChooseOnMap);
        tabSearchTypes = (TabLayout) hasViews.internalFindViewById(R.id.tabSearchTypes);
        vpgSearchTypes = (ScrollableViewPager) hasViews.internalFindViewById(R.id.vpgSearchTypes);
        laySearchAddressRefresh = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.laySearchAddressRefresh);
        View view_btnMyLocation = btnMyLocation;
        View view_btnChooseOnMap = btnChooseOnMap;
        View view_icBack = hasViews.internalFindViewById(R.id.icBack);
        View view_imgSearchCancel = imgSearchCancel;
        if (view_btnMyLocation!= null) {
            view_btnMyLocation.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchFragment_.this.selectCurrentLocation();
                }

            }
            );
        }
        if (view_btnChooseOnMap!= null) {
            view_btnChooseOnMap.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchFragment_.this.chooseOnMap();
                }

            }
            );
        }
        if (view_icBack!= null) {
            view_icBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchFragment_.this.onBackSelected();
                }

            }
            );
        }
        if (view_imgSearchCancel!= null) {
            view_imgSearchCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchFragment_.this.cancelAutocomplete();
                }

            }
            );
        }
        {
            // Text changes restart a 500 ms countdown: onTextChanged cancels the pending timer and
            // afterTextChanged schedules a new one, so only the last edit in a burst reaches the
            // current search page. Clearing the text in cancelAutocomplete fires this watcher too.
            TextView view_editAutocomplete = ((TextView) hasViews.internalFindViewById(R.id.editAutocomplete));
            if (view_editAutocomplete!= null) {
                final TextView finalView_editAutocomplete = view_editAutocomplete;
                view_editAutocomplete.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        SearchFragment_.this.onAutocompleteChange(finalView_editAutocomplete, s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        SearchFragment_.this.onAutocompleteAfterChange(finalView_editAutocomplete);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                });
            }
        }
        // init comes last because it uses tabSearchTypes, vpgSearchTypes and editAutocomplete
        // bound above; calling it earlier would meet null fields.
        baseAfterView();
        init();
    }

    public final void injectFragmentArguments_() {
        // Only keys that are present override the field defaults, which are true for the five
        // flags and null for hint, source and address. Example:
        // builder().allowSelectionOnMap(false).build() leaves allowSelectionOnMap false and the
        // other four flags true, so the choose-on-map button and its divider stay hidden while the
        // field is empty.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("allowCurrentLocationSelection")) {
                allowCurrentLocationSelection = ((Boolean) args.getSerializable("allowCurrentLocationSelection"));
            }
            if (args.containsKey("allowSelectionOnMap")) {
                allowSelectionOnMap = ((Boolean) args.getSerializable("allowSelectionOnMap"));
            }
            if (args.containsKey("allowSelectionFlyover")) {
                allowSelectionFlyover = ((Boolean) args.getSerializable("allowSelectionFlyover"));
            }
            if (args.containsKey("allowSelectionHomeAndWork")) {
                allowSelectionHomeAndWork = ((Boolean) args.getSerializable("allowSelectionHomeAndWork"));
            }
            if (args.containsKey("allowSelectionPoi")) {
                allowSelectionPoi = ((Boolean) args.getSerializable("allowSelectionPoi"));
            }
            if (args.containsKey("searchHint")) {
                searchHint = args.getString("searchHint");
            }
            if (args.containsKey("searchSource")) {
                searchSource = ((SearchFragment.SearchSource) args.getSerializable("searchSource"));
            }
            if (args.containsKey("geoAddress")) {
                geoAddress = ((GeoAddress) args.getSerializable("geoAddress"));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener l) {
        // The waiter is shown only if the fragment still has an activity when the runnable
        // actually runs.
        Runnable r = new Runnable() {


            @Override
            public void run() {
                if (getActivity()!= null) {
                    SearchFragment_.super.showWaiter(l);
                }
            }

        }
        ;
        // Runs inline on the main thread; from any other thread the runnable is queued for the
        // main thread with no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            UiThreadExecutor.runTask("", r, 0L);
        }
    }

    @Override
    public void displayAutocompleteCandelOrCurrentLocation() {
        // Same routing as showWaiter, because the parent method changes view visibility, which
        // Android allows only on the main thread.
        Runnable r = new Runnable() {


            @Override
            public void run() {
                SearchFragment_.super.displayAutocompleteCandelOrCurrentLocation();
            }

        }
        ;
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            UiThreadExecutor.runTask("", r, 0L);
        }
    }

    /**
     * Builds SearchFragment_ instances whose settings travel as arguments; each setter's key must
     * match the one read in injectFragmentArguments_.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SearchFragment_.FragmentBuilder_, SearchFragment> {


        @Override
        public SearchFragment build() {
            SearchFragment_ fragment_ = new SearchFragment_();
            // The arguments are attached here so that injectFragmentArguments_ finds them when
            // onCreate runs.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Boolean flags are stored as Serializable and read back with getSerializable and a cast.
         */
        public SearchFragment_.FragmentBuilder_ allowCurrentLocationSelection(Boolean allowCurrentLocationSelection) {
            args.putSerializable("allowCurrentLocationSelection", allowCurrentLocationSelection);
            return this;
        }

        public SearchFragment_.FragmentBuilder_ allowSelectionOnMap(Boolean allowSelectionOnMap) {
            args.putSerializable("allowSelectionOnMap", allowSelectionOnMap);
            return this;
        }

        public SearchFragment_.FragmentBuilder_ allowSelectionFlyover(Boolean allowSelectionFlyover) {
            args.putSerializable("allowSelectionFlyover", allowSelectionFlyover);
            return this;
        }

        public SearchFragment_.FragmentBuilder_ allowSelectionHomeAndWork(Boolean allowSelectionHomeAndWork) {
            args.putSerializable("allowSelectionHomeAndWork", allowSelectionHomeAndWork);
            return this;
        }

        public SearchFragment_.FragmentBuilder_ allowSelectionPoi(Boolean allowSelectionPoi) {
            args.putSerializable("allowSelectionPoi", allowSelectionPoi);
            return this;
        }

        /**
         * The hint alone is stored as a plain string; init shows it only when it is non-empty.
         */
        public SearchFragment_.FragmentBuilder_ searchHint(String searchHint) {
            args.putString("searchHint", searchHint);
            return this;
        }

        /**
         * The source also seeds the activity-scoped view model in init, and MAP_MAIN_FRAGMENT
         * makes init send a screen-view event.
         */
        public SearchFragment_.FragmentBuilder_ searchSource(SearchFragment.SearchSource searchSource) {
            args.putSerializable("searchSource", searchSource);
            return this;
        }

        /**
         * The address must be Serializable to be stored; init passes it to the page adapter, and
         * chooseOnMap passes it to the on-map picker.
         */
        public SearchFragment_.FragmentBuilder_ geoAddress(GeoAddress geoAddress) {
            args.putSerializable("geoAddress", geoAddress);
            return this;
        }

    }

}

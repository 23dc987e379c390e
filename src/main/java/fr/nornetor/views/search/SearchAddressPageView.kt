/*
 * Shows a search page listing the user's favourite places and recent searches, runs address
 * autocomplete, and passes the chosen address to a SearchListener. Callers set the allowSelection
 * flags, then setAsInitable (or onViewChanged) runs init, which wires the refresh gesture, the
 * home/work panel, the autocomplete adapter and the quick-search list, then calls display. display
 * starts LoadSavedAndRecentAddressesAsyncTask, which reads the local favourites and history off
 * the main thread and rebuilds both lists on it. Adding a favourite goes through the remote data
 * source, then refreshFavorites redisplays. Nearly every UI change is posted to one main-looper
 * handler, so callbacks from any thread reach the views in order.
 */
package fr.nornetor.views.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.PopupMenu
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.R
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource
import fr.nornetor.core.userplaces.UserPlace
import fr.nornetor.core.userplaces.UserPlaceType
import fr.nornetor.core.userplaces.events.OnFavoriteUserPlaceUpdatedEvent
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Dialogs
import fr.nornetor.core.utils.Internet
import fr.nornetor.core.utils.Strings
import fr.nornetor.databinding.ViewSearchAddressPageBinding
import fr.nornetor.views.favorites.FavoriteHomeAndWorkView.HomeOrWorkSelectionListener
import fr.nornetor.views.map.NornetorNavigationMapView
import fr.nornetor.views.search.adapters.AutocompleteSearchAdapter
import fr.nornetor.views.search.adapters.SearchGeoAddressAdapter
import fr.nornetor.views.search.adapters.SearchGeoAddressAdapter.GeoAddressType
import fr.nornetor.views.search.adapters.SearchGeoAddressAdapter.SearchAddressActionsCallback
import java.lang.ref.WeakReference
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener

@AndroidEntryPoint
class SearchAddressPageView : Hilt_SearchAddressPageView, SearchPageView, AutocompleteListener, HomeOrWorkSelectionListener, OnViewChangedListener, SearchAddressActionsCallback {
    /**
     * Injected through setters and nullable; every use goes through ?., so a source that was never
     * injected makes that call do nothing.
     */
    @set:Inject
    var remoteUserPlaceDataSource: RemoteUserPlaceDataSource? = null

    @set:Inject
    var userPlaceRepository: UserPlaceRepository? = null

    @set:Inject
    var localUserPlaceDataSource: LocalUserPlaceDataSource? = null

    @set:Inject
    var localSearchHistoryDataSource: LocalSearchHistoryDataSource? = null

    @set:Inject
    var geoLocationManager: GeoLocationManager? = null

    @set:Inject
    var client: OkHttpClient? = null

    @set:Inject
    var mainMapView: NornetorNavigationMapView? = null

    var listener: SearchListener? = null

    /**
     * Created only inside init's posted block; until then it is null and item lookups return null.
     */
    @JvmField var lstAddressAutocompleteAdapter: AutocompleteSearchAdapter? = null

    /**
     * init reads allowSelectionHomeAndWork and allowSelectionPoi once, so set those before
     * setAsInitable. allowSelectionFlyover is read on every menu click and every list rebuild.
     */
    @JvmField var allowSelectionFlyover = false
    @JvmField var allowSelectionHomeAndWork = false
    @JvmField var allowSelectionOnMap = false
    @JvmField var allowSelectionPoi = false
    var geoAddress: GeoAddress? = null

    /**
     * Bound to the main looper, so posted blocks run on the UI thread in the order they were
     * posted.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /**
     * Gates init; if onViewChanged fires before setAsInitable, the posted block does nothing.
     */
    @JvmField var isInitable = false
    @JvmField var viewSearchAddressPageBinding: ViewSearchAddressPageBinding
    /**
     * The clicked view's tag must be an Int position, or the cast throws. This calls
     * onSearchSelectGeoAddress, whereas a plain row click calls onSearchGoToGeoAddress.
     */
    var onItemAddressFlyoverSelected: View.OnClickListener = View.OnClickListener { view ->
        val position = view.tag as Int
        val geoAddress = lstAddressAutocompleteAdapter?.getItem(position)
        if (geoAddress != null) {
            listener?.onSearchSelectGeoAddress(geoAddress.toGeoAddress())
        }
    }

    constructor(context: Context, model: SearchFragmentViewModel?, geoAddress: GeoAddress?) : super(context) {
        this.geoAddress = geoAddress
        // Inflated with this view as parent, so the layout is attached here.
        viewSearchAddressPageBinding = ViewSearchAddressPageBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Set view as initable
     */
    fun setAsInitable() {
        isInitable = true
        // init posts its work, so setup happens on a later pass of the main loop, not before this
        // returns.
        init()
    }

    fun init() {
        handler.post {
            if (isInitable) {
                viewSearchAddressPageBinding.laySearchAddressRefresh.setOnRefreshListener { refreshAddress() }
                if (allowSelectionHomeAndWork) {
                    viewSearchAddressPageBinding.viewHomeAndWork.visibility = VISIBLE
                    viewSearchAddressPageBinding.viewHomeAndWork.setListener(this)
                } else {
                    viewSearchAddressPageBinding.viewHomeAndWork.visibility = GONE
                }
                // A new adapter is built each time init runs, replacing the previous one on the
                // list.
                lstAddressAutocompleteAdapter = AutocompleteSearchAdapter(uiContext, client, mainMapView, this, onItemAddressFlyoverSelected)
                viewSearchAddressPageBinding.lstAddressAutocomplete.adapter = lstAddressAutocompleteAdapter
                viewSearchAddressPageBinding.lstAddressAutocomplete.isTextFilterEnabled = true
                // The autocomplete group stays hidden until onAutocompleteTextChanged receives
                // non-empty text.
                viewSearchAddressPageBinding.grpAddressAutocomplete.visibility = GONE
                if (allowSelectionPoi) {
                    viewSearchAddressPageBinding.quickSearchList.visibility = VISIBLE
                    viewSearchAddressPageBinding.quickSearchList.setContent {
                        QuickSearchList()
                    }
                } else {
                    viewSearchAddressPageBinding.quickSearchList.visibility = GONE
                }
                viewSearchAddressPageBinding.lstAddressAutocomplete.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long -> onAutocompleteAddressSelected(position) }
                // display posts again, so the list load is queued after this setup block finishes.
                display()
            }
        }
    }

    fun display() {
        // Uses the thread-pool executor rather than the serial default. Each call starts a new
        // task, and whichever task finishes last sets the lists.
        handler.post { LoadSavedAndRecentAddressesAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) }
    }

    /**
     * Refresh address list
     */
    fun refreshAddress() {
        handler.post {
            // The returned list is not used; on success display reloads from the local sources. On
            // failure only the spinner is stopped and the lists stay as they are.
            remoteUserPlaceDataSource?.getUserPlaces(object : NornetorCallback<List<UserPlace>> {
                override fun onSuccess(userPlaces: List<UserPlace>) {
                    setRefreshing(false)
                    display()
                }

                override fun onFailure(f: ClientFailure) {
                    setRefreshing(false)
                }
            })
        }
    }

    fun setSearchListener(listener: SearchListener?) {
        this.listener = listener
    }

    fun setRefreshing(refreshing: Boolean) {
        handler.post { viewSearchAddressPageBinding.laySearchAddressRefresh.isRefreshing = refreshing }
    }

    override fun onAutocompleteCanceled() {
        handler.post {
            viewSearchAddressPageBinding.grpAddressAutocomplete.visibility = GONE
            viewSearchAddressPageBinding.laySearchAddressRefresh.visibility = VISIBLE
        }
    }

    /**
     * Empty text returns to the history and favourites panel; otherwise the panel is swapped for
     * the autocomplete group.
     */
    override fun onAutocompleteTextChanged(text: String) {
        handler.post {
            if (Strings.isNullOrEmpty(text)) onAutocompleteCanceled() else {
                viewSearchAddressPageBinding.grpAddressAutocomplete.visibility = VISIBLE
                viewSearchAddressPageBinding.laySearchAddressRefresh.visibility = GONE
                // The check is strictly greater: with SEARCH_MIN_CHARS at 3, a 3-character text
                // shows the no-result message and a 4-character text starts filtering.
                if (text.length > SEARCH_MIN_CHARS) {
                    viewSearchAddressPageBinding.lstAddressAutocomplete.visibility = VISIBLE
                    lstAddressAutocompleteAdapter?.notifyDataSetChanged()
                    lstAddressAutocompleteAdapter?.filter?.filter(text)
                } else {
                    onAutocompleteNoResult()
                }
            }
        }
    }

    /**
     * Hides only the list and sets the message; the surrounding autocomplete group stays visible.
     */
    override fun onAutocompleteNoResult() {
        handler.post {
            viewSearchAddressPageBinding.lstAddressAutocomplete.visibility = GONE
            viewSearchAddressPageBinding.txtAddressAutocompleteNbResult.text = appContext.resources.getString(R.string.search_feedback_noResult)
        }
    }

    override fun onAutocompleteResults(nbResults: Int) {
        handler.post {
            if (nbResults == 0) {
                onAutocompleteNoResult()
            } else {
                // Passes the count both to pick the plural form and to fill it in, so 1 and 5 get
                // different wording, each with its number.
                viewSearchAddressPageBinding.txtAddressAutocompleteNbResult.text = appContext.resources.getQuantityString(R.plurals.common_result_withCount_android, nbResults, nbResults)
            }
        }
    }

    /**
     * Not posted; it runs from the list's click listener on the UI thread. Nothing happens if the
     * adapter or listener is missing.
     */
    fun onAutocompleteAddressSelected(position: Int) {
        val nornetorAutoCompleteResult = lstAddressAutocompleteAdapter?.getItem(position)
        if (nornetorAutoCompleteResult != null && listener != null) {
            listener?.onSearchGoToGeoAddress(nornetorAutoCompleteResult.toGeoAddress())
        }
    }

    fun allowSelectionOnMap(allow: Boolean) {
        allowSelectionOnMap = allow
    }

    fun allowSelectionFlyover(allow: Boolean) {
        allowSelectionFlyover = allow
    }

    fun allowSelectionHomeAndWork(allow: Boolean) {
        allowSelectionHomeAndWork = allow
    }

    fun allowSelectionPoi(allow: Boolean) {
        allowSelectionPoi = allow
    }

    /**
     * Three cases: a favourite row goes straight to onSearchSelectGeoAddress; any other row shows
     * a two-item popup when flyover is allowed, and is otherwise saved as a favourite at once.
     */
    override fun onMenuClicked(view: View, addressType: GeoAddressType, address: GeoAddress) {
        handler.post {
            if (addressType != GeoAddressType.FAVORITE) {
                if (allowSelectionFlyover) {
                    val popup = PopupMenu(uiContext, view)
                    val menu = popup.menu
                    // Menu.FIRST and Menu.FIRST + 1 are used as both item id and order, and the
                    // when below matches on those ids.
                    menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, menuIconWithText(R.drawable.ic_menu_favorite, R.string.common_action_add_to_favorites))
                    menu.add(Menu.NONE, Menu.FIRST + 1, Menu.FIRST + 1, menuIconWithText(R.drawable.ic_menu_flyover, R.string.common_action_view_on_map))
                    popup.setOnMenuItemClickListener { item: MenuItem ->
                        when (item.itemId) {
                            Menu.FIRST -> {
                                addFavorite(address)
                                return@setOnMenuItemClickListener true
                            }
                            Menu.FIRST + 1 -> {
                                listener?.onSearchSelectGeoAddress(address)
                                return@setOnMenuItemClickListener true
                            }
                        }
                        // Returning false for any other id leaves the click unhandled.
                        false
                    }
                    popup.show()
                } else {
                    addFavorite(address)
                }
            } else if (listener != null) {
                listener?.onSearchSelectGeoAddress(address)
            }
        }
    }

    /**
     * Puts the drawable in an ImageSpan over the first of four leading spaces, so the icon sits
     * before the label with a small gap. The local Drawable shadows the resource-id parameter r.
     */
    fun menuIconWithText(r: Int, text: Int): CharSequence {
        val r: Drawable = resources.getDrawable(r, uiContext.theme)
        // ImageSpan draws a drawable only within its bounds, so intrinsic-size bounds are set
        // before wrapping.
        r.setBounds(0, 0, r.intrinsicWidth, r.intrinsicHeight)
        val imageSpan = ImageSpan(r, ImageSpan.ALIGN_BOTTOM)
        val label = resources.getString(text)
        val ssb = SpannableString("    $label")
        ssb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    /**
     * The view's tag must hold a GeoAddress, or the cast throws.
     */
    override fun onDisplayAddress(view: View) {
        if (listener != null) {
            val address = view.tag as GeoAddress
            listener?.onSearchGoToGeoAddress(address)
        }
    }

    /**
     * A null address does nothing. Without internet a dialog is shown and no request is sent. The
     * new place is titled with the address text and typed OTHER.
     */
    fun addFavorite(address: GeoAddress?) {
        handler.post {
            if (address != null) {
                if (!Internet.isAvailable(appContext)) {
                    Dialogs.notifyInternetNeeded(uiContext)
                } else {
                    val userPlace = UserPlace.fromGeoAddress(address)
                    userPlace.title = address.address
                    userPlace.type = UserPlaceType.OTHER
                    // On success the spinner is cleared by the load task that display starts, or
                    // by refreshFavorites if its fetch fails. On failure it is cleared here.
                    setAsRefreshing(true)
                    remoteUserPlaceDataSource?.addUserPlace(userPlace, object : NornetorCallback<UserPlace> {
                        override fun onSuccess(userPlace: UserPlace) {
                            refreshFavorites()
                            bus.post(OnFavoriteUserPlaceUpdatedEvent())
                            displayToast(appContext.getString(R.string.poi_userPlace_favorite_added_android, address.address), 0, 55)
                        }

                        override fun onFailure(f: ClientFailure) {
                            setAsRefreshing(false)
                            ExceptionsHandler.handle(f.toException())
                            displayToast(appContext.getString(R.string.common_error_unknown))
                        }
                    })
                }
            }
        }
    }

    fun setAsRefreshing(refreshing: Boolean) {
        handler.post { viewSearchAddressPageBinding.laySearchAddressRefresh.isRefreshing = refreshing }
    }

    /**
     * Online, it fetches remote places and then redisplays. Offline, it redisplays straight from
     * local data.
     */
    fun refreshFavorites() {
        handler.post {
            if (Internet.isAvailable(appContext)) {
                remoteUserPlaceDataSource?.getUserPlaces(object : NornetorCallback<List<UserPlace>> {
                    override fun onSuccess(userPlaces: List<UserPlace>) {
                        display()
                    }

                    override fun onFailure(f: ClientFailure) {
                        setAsRefreshing(false)
                    }
                })
            } else {
                display()
            }
        }
    }

    override fun onAddressSelected(userPlace: UserPlace) {
        if (listener != null) {
            listener?.onSearchGoToGeoAddress(userPlace.toGeoAddress())
        }
    }

    /**
     * Runs init when the view hierarchy is ready; init does nothing until setAsInitable has set
     * isInitable.
     */
    override fun onViewChanged(hasViews: HasViews?) {
        init()
    }

    companion object {
        /**
         * A mutable companion value shared by all instances; changing it affects every page's
         * autocomplete threshold.
         */
        var SEARCH_MIN_CHARS = 3
    }

    /**
     * Holds the page through a WeakReference so a pending task does not keep it alive; once the
     * page is collected, each step skips its work.
     */
    class LoadSavedAndRecentAddressesAsyncTask internal constructor(view: SearchAddressPageView?) : AsyncTask<String?, Void?, LoadSavedAndRecentAddressesAsyncTask.Result?>() {
        class Result {
            var userPlaces: List<GeoAddress>? = null
            var geoAddressHistory: List<GeoAddress>? = null
        }

        var viewReference: WeakReference<SearchAddressPageView?> = WeakReference(view)
        override fun onPreExecute() {
            super.onPreExecute()
            val view = viewReference.get()
            // Runs on the UI thread before the background work, so the spinner shows during
            // loading.
            view?.setAsRefreshing(true)
        }

        /**
         * Runs on a pool thread and only reads the local sources. It returns null if the page is
         * gone; a source that was not injected leaves its list null.
         */
        override fun doInBackground(vararg params: String?): Result? {
            val view = viewReference.get()
            var result: Result? = null
            if (view != null) {
                result = Result()
                result.userPlaces = ArrayList<GeoAddress>()
                result.userPlaces = if (view.localUserPlaceDataSource!=null) view.localUserPlaceDataSource?.favoriteOnlyAsGeoAddresses() else null
                result.geoAddressHistory = if (view.localSearchHistoryDataSource!=null) view.localSearchHistoryDataSource?.geoAddressesHistory else null
            }
            return result
        }

        /**
         * Runs on the UI thread. Each adapter's rows are inflated into a plain layout instead of a
         * list view, with removeAllViews first so repeated calls don't duplicate rows. A group is
         * hidden when its adapter has no rows.
         */
        override fun onPostExecute(result: Result?) {
            val view = viewReference.get()
            if (view != null) {
                if (view.viewSearchAddressPageBinding.laySearchAddressHistory != null) {
                    val historyAdapter = SearchGeoAddressAdapter(view.uiContext, GeoAddressType.HISTORY, result?.geoAddressHistory, view, view.allowSelectionFlyover)
                    view.viewSearchAddressPageBinding.grpSearchHistory.visibility = if (historyAdapter.count > 0) View.VISIBLE else View.GONE
                    view.viewSearchAddressPageBinding.laySearchAddressHistory.removeAllViews()
                    for (i in 0 until historyAdapter.count) {
                        val v = historyAdapter.getView(i, null, view.viewSearchAddressPageBinding.laySearchAddressHistory)
                        view.viewSearchAddressPageBinding.laySearchAddressHistory.addView(v)
                    }
                    val userPlacesAdapter = SearchGeoAddressAdapter(view.uiContext, GeoAddressType.FAVORITE, result?.userPlaces, view, view.allowSelectionFlyover)
                    view.viewSearchAddressPageBinding.grpSearchUserPlaces.visibility = if (userPlacesAdapter.count > 0) View.VISIBLE else View.GONE
                    view.viewSearchAddressPageBinding.laySavedUserPlaces.removeAllViews()
                    for (i in 0 until userPlacesAdapter.count) {
                        val v = userPlacesAdapter.getView(i, null, view.viewSearchAddressPageBinding.laySavedUserPlaces)
                        view.viewSearchAddressPageBinding.laySavedUserPlaces.addView(v)
                    }
                }
                // Clears the spinner whether or not the lists were rebuilt.
                view.setAsRefreshing(false)
            }
        }
    }
}

/*
 * Hilt view model for the map theme: it reads the saved theme from preferences and broadcasts
 * newly chosen themes as strings through LiveData.
 */
package fr.nornetor.views.map.layers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.itinerary.map.MapTheme
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import javax.inject.Inject

@HiltViewModel
class MapThemeViewModel  @Inject constructor(sharedPreferencesRepository: SharedPreferencesRepository) : ViewModel() {
    private val mutableTheme = MutableLiveData<String>()
    val theme: LiveData<String>
        get() = mutableTheme

    private val prefs = sharedPreferencesRepository

    fun currentTheme(): MapTheme {
        return MapTheme.getValueOf(prefs.getString("map_theme"))
    }

    fun setTheme(mapTheme: MapTheme) {
        // Must run on the main thread, as LiveData.setValue requires; the preference read by
        // currentTheme is left unchanged.
        this.mutableTheme.value = mapTheme.toString()
    }
}

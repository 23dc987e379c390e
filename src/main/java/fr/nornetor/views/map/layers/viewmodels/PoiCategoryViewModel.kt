/*
 * Hilt view model for point-of-interest category visibility: saved flags are read from preferences
 * by key, and visibility changes are published as DisplayablePoiCategory values.
 */
package fr.nornetor.views.map.layers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import javax.inject.Inject

@HiltViewModel
class PoiCategoryViewModel  @Inject constructor(sharedPreferencesRepository: SharedPreferencesRepository) : ViewModel() {
    private val mutableDisplayablePoiCategory = MutableLiveData<DisplayablePoiCategory>()
    /**
     * Each access wraps the source in a new distinctUntilChanged LiveData, so an observer skips a
     * value that equals the previous one, compared by data-class equality on all three fields.
     */
    val displayablePoiCategory: LiveData<DisplayablePoiCategory>
        get() = mutableDisplayablePoiCategory.distinctUntilChanged()

    private val prefs = sharedPreferencesRepository


    // Getting value from shared preferences
    fun isDisplayable(categoryCode: String): Boolean {
        return prefs.getBoolean("show_" + categoryCode)
    }

    fun setDisplay(categoryCode: String, display: Boolean, layerType: LayerType) {
        mutableDisplayablePoiCategory.value = DisplayablePoiCategory(categoryCode, display, layerType)
    }
}

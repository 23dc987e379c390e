/*
 * Fragment that gets a geolocation manager and a POI repository by field injection and gives its
 * host a title. The title is the assigned title field, or a localized default string when that
 * field is unset.
 */
package fr.nornetor.views.pois;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.views.common.Titlable;

import javax.inject.Inject;

public class PoiListFragment extends BaseFragment implements Titlable
{
    public String title;

    @Inject
    public GeoLocationManager geoLocationManager;

    @Inject
    public PoiRepository poiRepository;

    @Override
    public String getTitle()
    {
        // Any null or empty title falls back to the string resource, so an empty title never
        // reaches the caller.
        return !Strings.isNullOrEmpty(title) ? title : appContext.getString(R.string.poi_bikeStation_search_near);
    }

    @Override
    public void inject()
    {
        ((App) appContext).getDirectInjector().inject(this);
    }
}

/*
 * Fragment titled by the poi_photo_title string whose GeoLocationManager is filled by the App's
 * direct injector.
 */
package fr.nornetor.views.common;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.injects.base.BaseFragment;

import javax.inject.Inject;

public class PhotoListFragment extends BaseFragment implements Titlable {

    @Inject
    public GeoLocationManager geoLocationManager;

    /**
     * Needs appContext set and of type App, or the cast fails.
     */
    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    @Override
    public String getTitle() {
        return appContext.getString(R.string.poi_photo_title);
    }
}

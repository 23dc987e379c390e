/*
 * Declares local storage for ride themes: lookup by one id or an id array, full or non-empty
 * listings, and saving.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import fr.nornetor.core.rides.RideTheme;

import java.util.List;

public interface LocalRideThemeDataSource {

    RideTheme get(long themeId);

    List<RideTheme> getFromIds(Long[] ids);

    List<RideTheme> all();

    List<RideTheme> getNonEmptyRideThemes();

    void save(List<RideTheme> themes);

}

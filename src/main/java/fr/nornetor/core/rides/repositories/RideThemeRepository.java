/*
 * Declares storage for ride themes: lookup by one id or by several, full replacement, the full
 * list and the subset that getNonEmptyRideThemes selects.
 */
package fr.nornetor.core.rides.repositories;

import fr.nornetor.core.rides.RideTheme;

import java.util.List;

/**
 * Repository of RideTheme
 */
public interface RideThemeRepository {

    RideTheme get(Long id);

    List<RideTheme> getFromIds(Long[] ids);

    void save(List<RideTheme> rideThemes);

    List<RideTheme> all();

    List<RideTheme> getNonEmptyRideThemes();
}

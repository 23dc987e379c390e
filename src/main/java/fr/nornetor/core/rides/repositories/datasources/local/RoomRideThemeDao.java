/*
 * Declares the ride theme queries: fetch by id, by id list or all, bulk insert and clear.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import fr.nornetor.core.rides.RideTheme;

import java.util.List;

public interface RoomRideThemeDao {
  RideTheme get(final long themeId);

  List<RideTheme> getFromIdList(List<Integer> idList);

  List<RideTheme> all();

  void insert(RideTheme... rides);

  void removeAll();
}

/*
 * Fills two fields of a NativeShortcutManager. injectMembers calls get() once on each provider and
 * passes the values to the static setters, which write the fields directly. A caller that already
 * holds a LiveTrackerManager or UserPlaceRepository can call the setters on their own.
 */
package fr.nornetor.core.utils.shortcuts;

import dagger.MembersInjector;

import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;

import javax.inject.Provider;

public final class NativeShortcutManager_MembersInjector implements MembersInjector<NativeShortcutManager> {
  /**
   * Read on every injectMembers call, so each injection takes whatever this provider returns at
   * that moment.
   */
  public final Provider<LiveTrackerManager> liveTrackerManagerProvider;

  public final Provider<UserPlaceRepository> userPlaceRepositoryProvider;

  public NativeShortcutManager_MembersInjector(Provider<LiveTrackerManager> liveTrackerManagerProvider,
      Provider<UserPlaceRepository> userPlaceRepositoryProvider) {
    this.liveTrackerManagerProvider = liveTrackerManagerProvider;
    this.userPlaceRepositoryProvider = userPlaceRepositoryProvider;
  }

  @Override
  public void injectMembers(NativeShortcutManager instance) {
    // The live tracker is fetched and assigned before the repository; either get() may build its
    // object on first use.
    injectLiveTrackerManager(instance, liveTrackerManagerProvider.get());
    injectUserPlaceRepository(instance, userPlaceRepositoryProvider.get());
  }

  public static void injectLiveTrackerManager(NativeShortcutManager instance,
      LiveTrackerManager liveTrackerManager) {
    // Plain field assignment, so the field must be reachable from this package.
    instance.liveTrackerManager = liveTrackerManager;
  }

  public static void injectUserPlaceRepository(NativeShortcutManager instance,
      UserPlaceRepository userPlaceRepository) {
    instance.userPlaceRepository = userPlaceRepository;
  }
}

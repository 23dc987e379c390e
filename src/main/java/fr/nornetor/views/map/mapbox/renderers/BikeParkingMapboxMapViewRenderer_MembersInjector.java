/*
 * Fills the four injected fields of a BikeParkingMapboxMapViewRenderer from providers kept since
 * construction. injectMembers calls get() once on each provider per call and passes each value to
 * the matching static setter, in the order the setters are declared. The setters only write the
 * field, so a caller holding a ready value can use one alone.
 */
package fr.nornetor.views.map.mapbox.renderers;

import dagger.MembersInjector;

import fr.nornetor.core.parkings.managers.BikeParkingManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class BikeParkingMapboxMapViewRenderer_MembersInjector implements MembersInjector<BikeParkingMapboxMapViewRenderer> {
  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<BikeParkingManager> bikeParkingManagerProvider;

  public final Provider<BikeParkingRepository> bikeParkingRepositoryProvider;

  /**
   * Only stores the providers; none is called until injectMembers, so a null provider fails there
   * with a NullPointerException rather than here.
   */
  public BikeParkingMapboxMapViewRenderer_MembersInjector(Provider<AppBus> busProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<BikeParkingManager> bikeParkingManagerProvider,
      Provider<BikeParkingRepository> bikeParkingRepositoryProvider) {
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.bikeParkingManagerProvider = bikeParkingManagerProvider;
    this.bikeParkingRepositoryProvider = bikeParkingRepositoryProvider;
  }

  @Override
  public void injectMembers(BikeParkingMapboxMapViewRenderer instance) {
    // If one get() throws, the fields set before it keep their new values and the later ones stay
    // as they were.
    injectBus(instance, busProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectBikeParkingManager(instance, bikeParkingManagerProvider.get());
    injectBikeParkingRepository(instance, bikeParkingRepositoryProvider.get());
  }

  /**
   * Writes the field unconditionally, replacing any earlier value, null included.
   */
  public static void injectBus(BikeParkingMapboxMapViewRenderer instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectPrefs(BikeParkingMapboxMapViewRenderer instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectBikeParkingManager(BikeParkingMapboxMapViewRenderer instance,
      BikeParkingManager bikeParkingManager) {
    instance.bikeParkingManager = bikeParkingManager;
  }

  public static void injectBikeParkingRepository(BikeParkingMapboxMapViewRenderer instance,
      BikeParkingRepository bikeParkingRepository) {
    instance.bikeParkingRepository = bikeParkingRepository;
  }
}

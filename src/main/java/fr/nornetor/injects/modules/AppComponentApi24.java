/*
 * Declares a singleton-scoped component built from five modules; its one job is to fill the
 * dependencies of ActivityRecognitionQuickSettingsService.
 */
package fr.nornetor.injects.modules;

import dagger.Component;

import fr.nornetor.services.ActivityRecognitionQuickSettingsService;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        MainModule.class,
        ItineraryNavigationModule.class,
        ManagerModule.class,
        RepositoryModule.class,
        WebServicesModule.class
})
public interface AppComponentApi24 {

    void inject(ActivityRecognitionQuickSettingsService target);

}

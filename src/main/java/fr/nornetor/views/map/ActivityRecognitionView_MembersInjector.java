/*
 * Dagger members injector that fills three fields of an ActivityRecognitionView. injectMembers
 * first sets the bus and the toast manager through the static helpers of
 * BaseConstraintLayout_MembersInjector, which serve the fields that come from the base layout. It
 * then sets the activity recognition service itself. Each value is taken from its provider at
 * injection time.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityRecognitionView_MembersInjector implements MembersInjector<ActivityRecognitionView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<ActivityRecognitionService> activityRecognitionServiceProvider;

  public ActivityRecognitionView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ActivityRecognitionService> activityRecognitionServiceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.activityRecognitionServiceProvider = activityRecognitionServiceProvider;
  }

  @Override
  public void injectMembers(ActivityRecognitionView instance) {
    // The base-class fields are written before the subclass field, following the hierarchy from
    // base to subclass.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectActivityRecognitionService(instance, activityRecognitionServiceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.map.ActivityRecognitionView.activityRecognitionService")
  public static void injectActivityRecognitionService(ActivityRecognitionView instance,
      ActivityRecognitionService activityRecognitionService) {
    // This is a direct field write, so the field must be reachable from this package.
    instance.activityRecognitionService = activityRecognitionService;
  }
}

/*
 * Hilt entry point, installed in ViewComponent, through which a MapBaseDataLoadedView_ receives
 * its @Inject members.
 */
package fr.nornetor.views.map;

@dagger.hilt.InstallIn(value = {dagger.hilt.android.components.ViewComponent.class})
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MapBaseDataLoadedView_.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MapBaseDataLoadedView__GeneratedInjector {
  void injectMapBaseDataLoadedView_(MapBaseDataLoadedView_ mapBaseDataLoadedView);
}

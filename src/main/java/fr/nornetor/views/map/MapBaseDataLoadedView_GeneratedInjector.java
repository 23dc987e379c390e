/*
 * Hilt entry point, installed in ViewComponent, through which a MapBaseDataLoadedView receives its
 * @Inject members.
 */
package fr.nornetor.views.map;

@dagger.hilt.InstallIn(value = {dagger.hilt.android.components.ViewComponent.class})
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MapBaseDataLoadedView.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MapBaseDataLoadedView_GeneratedInjector {
  void injectMapBaseDataLoadedView(MapBaseDataLoadedView mapBaseDataLoadedView);
}

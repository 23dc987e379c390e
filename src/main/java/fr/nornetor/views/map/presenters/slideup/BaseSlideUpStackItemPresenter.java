/*
 * Holds the state shared by slide-up presenters: the two contexts, the map view, the view model,
 * the app-wide event bus and an optional loading dialog. The constructor fetches the bus from the
 * Hilt singleton component and then calls the subclass's inject. onStart and onStop register and
 * unregister the presenter on that bus, so they must come in pairs. onDestroy drops both context
 * references.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

public abstract class BaseSlideUpStackItemPresenter implements SlideUpStackItemPresenter {
    protected Context appContext;
    protected Context uiContext;
    protected NornetorMapView mapView;
    protected MapMainFragmentViewModel viewModel;
    protected AppBus bus;
    protected AlertDialog loader;


    /**
     * Lets this plain object pull the AppBus from the Hilt singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface BaseSlideUpStackItemPresenterEntryPoint {
        AppBus getAppBus();
    }


    //region Constructor

    public BaseSlideUpStackItemPresenter(Context appContext, Context uiContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        this.appContext = appContext;
        this.uiContext = uiContext;
        this.mapView = mapView;
        this.viewModel = viewModel;

        BaseSlideUpStackItemPresenterEntryPoint entryPoint =
                EntryPoints.get(BaseApplication.getAppContext(), BaseSlideUpStackItemPresenterEntryPoint.class);
        this.bus = entryPoint.getAppBus();

        // Runs inside the superclass constructor, so subclass fields and initializers are not yet
        // set when inject is called.
        inject();
    }
    //endregion


    //region LifeCycle

    @Override
    public void onResume(SlidingModeStack smStack) {

    }

    @Override
    public void onStart() {
        bus.register(this);
    }

    @Override
    public void onStop() {
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        appContext = null;
        uiContext = null;
    }
    //endregion


    //region Waiter

    public void showWaiter() {
        // Dismisses any current dialog first, so repeated calls keep at most one loader.
        hideWaiter();

        try {
            // Exceptions go to ExceptionsHandler instead of propagating, and the caller carries on
            // without a loader.
            loader = Dialogs.loader(uiContext, null, null);
        } catch (Exception ex) {ExceptionsHandler.handle(ex); }
    }

    public void hideWaiter() {
        try {
            // If dismiss throws, loader is not cleared and the old reference stays.
            Dialogs.dismiss(loader);
            loader = null;
        } catch (Exception ex) {ExceptionsHandler.handle(ex); }
    }
    //endregion


    //region Dependency Injection

    /**
     * Allow to inject class dependencies.
     */
    public abstract void inject();
    //endregion
}

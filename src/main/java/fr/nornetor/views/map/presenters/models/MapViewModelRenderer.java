package fr.nornetor.views.map.presenters.models;

import fr.nornetor.views.map.NornetorMapView;

import java.util.List;

/**
 * <p>This interface describes an renderer for map objects.</p>
 *
 * @param <T> A type of model that should be handled by the renderer.
 */
public interface MapViewModelRenderer<T> extends ClearableMapViewModelRenderer {

    /**
     * Every sub-interface here redeclares this accessor with the same signature.
     */
    NornetorMapView getMapView();

    boolean shouldDisplay();

    boolean isDisplaying();

    /**
     * Takes the whole model list at once; displayDetails takes a single model.
     */
    void display(List<T> models);

    void refresh();

    /**
     * Refreshes even when nothing changed; renderers that keep no loaded area just refresh.
     */
    default void forceRefresh() {
        refresh();
    }

    void displayDetails(T model);

    void clearDetails();

    /**
     * Renderers that can toggle their layers' visibility override these; the others have nothing
     * to hide or show.
     */
    default void hide() {
    }

    default void show() {
    }
}

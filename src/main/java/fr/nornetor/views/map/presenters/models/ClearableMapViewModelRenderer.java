package fr.nornetor.views.map.presenters.models;

/**
 * <p>This interface describes a map renderer that can be cleared.</p>
 */
public interface ClearableMapViewModelRenderer {

    /**
     * Inherited by every MapViewModelRenderer and by DevToolsModelMapRenderer.
     */
    void clear();
}

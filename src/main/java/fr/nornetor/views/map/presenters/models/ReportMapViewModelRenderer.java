package fr.nornetor.views.map.presenters.models;

import fr.nornetor.core.reports.Report;
import fr.nornetor.views.map.NornetorMapView;

import java.util.List;

/**
 * <p>This interface describes a {@link MapViewModelRenderer} for {@link Report}s.</p>
 */
public interface ReportMapViewModelRenderer extends MapViewModelRenderer<Report> {

    NornetorMapView getMapView();

    /**
     * Live reports have their own display and clear pair, separate from display and clear.
     */
    void displayLive(List<Report> live);

    void clearLive();
}

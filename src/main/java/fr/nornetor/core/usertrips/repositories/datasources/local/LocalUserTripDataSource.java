package fr.nornetor.core.usertrips.repositories.datasources.local;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.UserTripStep;

import java.util.List;

/**
 * On-device store for user trips, their ordered steps and poi annotations.
 */
public interface LocalUserTripDataSource {

    /**
     * Returns a list of user trips that are stored in repository
     */
    List<UserTrip> allTrips();

    /**
     * Add user trip in repository
     */
    void saveUserTrip(UserTrip userTrip);

    /**
     * Add user trips in repository
     */
    void saveTrips(List<UserTrip> trips, RepositoryTransactionListener listener);

    /**
     * Get the trip steps list of a trip stored in user trip repository
     */
    List<UserTripStep> getTripSteps(long userTripId);

    /**
     * Get poi annotations
     * @param poiAnnotationIds The poi annotation ids
     */
    List<UserPoiAnnotation> getPoiAnnotations(IdList poiAnnotationIds);

    /**
     * Get poi annotation
     * @param poiAnnotationId The poi annotation id
     */
    UserPoiAnnotation getPoiAnnotation(long poiAnnotationId);

    /**
     * Tell if a poi annotation exist
     * @param poiAnnotationId The poi annotation id
     */
    boolean poiAnnotationExist(long poiAnnotationId);

    /**
     * Add a poi annotation
     * @param poiAnnotation The poi annotation to insert
     */
    void savePoiAnnotation(UserPoiAnnotation poiAnnotation);
}

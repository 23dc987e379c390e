package fr.nornetor.core.geolocation;

import android.content.Context;
import android.location.Location;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoLocation;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.events.InAccurateLocationEvent;
import fr.nornetor.core.geolocation.events.KalmanLocationUpdatedEvent;
import fr.nornetor.core.geolocation.events.LocationUpdatedEvent;
import fr.telronex.nornetor.location.LocationService;
import fr.telronex.nornetor.location.NativeLocationService;

/**
 * Common contract for location sources: current position in several forms, fake positions,
 * listeners and tracking control.
 */
public interface GeoLocationManager extends NativeLocationService
{
	/**
	 * Retourne true si la géolocalisation
	 * sont activé dans les paramètres du systèmes,
	 * false sinon.
	 */
	boolean isGPSEnabled();

	/**
	 * Retourne true si le service de
	 * géolocalisation fonctionne actuellement,
	 * false sinon.
	 */
	boolean isTracking();

	/**
	 * Retourne la dernière position géographique
	 * trouvée, sous forme d'un GeoLocation si elle existe,
	 * null sinon.
	 */
	@Override
	GeoLocation getCurrentGeoLocation();

	/**
	 * Retourne la dernière position géographique
	 * trouvée, sous forme d'un GeoPoint si elle existe,
	 * null sinon.
	 */
	GeoPoint getCurrentLocationAsGeoPoint();

	/**
	 * Retourne la dernière position géographique
	 * trouvée, sous forme d'un GeoAddress si elle existe,
	 * null sinon.
	 */
	GeoAddress getCurrentLocationAsGeoAddress();

	/**
	 * Retourne true si la position est simulée,
	 * false sinon.
	 */
	boolean isFakingLocation();

	
	/**
	 * Active la simulation de la position.
	 */
	void enableFakeLocation();

	
	/**
	 * Désactive la simulation de la position.
	 */
	void disableFakeLocation();

	/**
	 * Permet de simuler une position.
	 */
	void fakeLocation(GeoPoint point, float accuracy);

	
	/**
	 * Ajoute un listener s'activant lorsque la position
	 * GPS change.
	 */
	void addLocationListener(OnLocationChangedListener listener);

	
	/**
	 * Enlève un listener activé lorsque la position GPS
	 * change.
	 */
	void removeLocationListener(OnLocationChangedListener listener);

	/**
	 * Ajoute un listener s'activant lorsque l'orientation
	 * du téléphone change.
	 */
	void addBearingListener(OnBearingChangedListener listener);

	
	/**
	 * Enlève un listener activé lorsque l'orientation du
	 * téléphone change.
	 */
	void removeBearingListener(OnBearingChangedListener listener);

	
	/**
	 * Ajoute un listener s'activant lorsque la localisation
	 * n'est pas suffisamment précise.
	 */
	void addInAccurateLocationListener(OnInAccurateLocationChangedListener listener);

	/**
	 * Ajoute un listener s'activant lorsque la localisation
	 * filtrée par Kalman change.
	 */
	void addKalmanLocationListener(OnKalmanLocationChangedListener listener);

	
	/**
	 * Enlève un listener activé lorsque la localisation n'est
	 * pas suffisamment précise.
	 */
	void removeInAccurateLocationListener(OnInAccurateLocationChangedListener listener);

	/**
	 * Enlève un listener activé lorsque la localisation
	 * filtrée par Kalman change.
	 */
	void removeKalmanLocationListener(OnKalmanLocationChangedListener listener);

	/**
	 * Active le filtre se basant sur la précision du GPS.
	 */
	void enableFilterOnlyAccurateLocations();

	/**
	 * Désactive le filtre se basant sur la précision du GPS.
	 */
	void disableFilterOnlyAccurateLocations();

	/**
	 * Retourne la précision actuelle du GPS.
	 */
	float getCurrentAccuracy();

	/**
	 * Unit and source depend on the implementation.
	 */
	float getCurrentSpeed();

	/**
	 * Permet de savoir si le GPS haute précision est actif.
	 */
	boolean isGPSHighAccuracy(Context context);

	/**
	 * Retourne la dernière orientation connue du téléphone.
	 */
	double getCurrentOrientation();

	/**
	 * Retourne la dernière position connue du GPS.
	 */
	Location getCurrentLocation();

	boolean hasGeoLocation();

	void setLocationService(LocationService locationService);

	/**
	 * Active le service de géolocalisation.
	 */
	void startTracking();

	
	/**
	 * Désactive le service de géolocalisation.
	 */
	void stopTracking();

	/**
	 * In FusedGeoLocationManager this also starts tracking when it is stopped, and restarts it
	 * when it was in low accuracy.
	 */
	void enableHighAccuracy();

	/**
	 * In FusedGeoLocationManager this starts tracking when it is stopped; otherwise the change
	 * applies at the next start.
	 */
	void disableHighAccuracy();

	interface OnBearingChangedListener
	{
		void onBearingChanged(double bearing);
	}

	interface OnLocationChangedListener
	{
		void onLocationChanged(LocationUpdatedEvent event);
	}

	interface OnInAccurateLocationChangedListener
	{
		void onInAccurateLocationChanged(InAccurateLocationEvent event);
	}

	/**
	 * Receives locations filtered by the Kalman service rather than raw provider fixes.
	 */
	interface OnKalmanLocationChangedListener
	{
		void onKalmanLocationChanged(KalmanLocationUpdatedEvent event);
	}

	interface OnAccelerometerChangedListener {
		/**
		 * The value may be null. InMemoryAccelerometerSensorManager sends null for a window with
		 * zero variance, otherwise (int)(log10(variance) * 1000).
		 */
		void onAccelerationChanged(Integer acceleration);
	}
}

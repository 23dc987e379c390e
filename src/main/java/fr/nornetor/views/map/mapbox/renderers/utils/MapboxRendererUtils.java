package fr.nornetor.views.map.mapbox.renderers.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.utils.ColorUtils;

import fr.nornetor.R;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryFacility;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.utils.Bitmaps;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.PoiCategoryCodes;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseLine;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker;
import fr.nornetor.views.map.mapbox.layers.MapboxCyclabilityLine;
import fr.nornetor.views.map.mapbox.layers.MapboxItineraryLine;
import fr.nornetor.views.map.utils.ItineraryInstructionCyclability;
import fr.nornetor.views.map.utils.MapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Mapbox Renderers utils class with static methods.
 */
@SuppressWarnings("WeakerAccess")
public class MapboxRendererUtils {

    // Resources to resize at runtime when they are being loaded
    public static Set<Integer> resourcesToResize = new HashSet<>();

    /**
     * Loads imageToLoad in imagesToLoad on mapView provided.
     *
     * @param context The context.
     * @param mapView The MapboxMapView to load images on.
     * @param imagesToLoad A set of image ids to load.
     * @param alreadyLoadedImages A set of image ids already loaded.
     * @param imagesByName A hashmap of images whose ids correspond.
     */
    public static void loadImages(Context context, MapboxMapView mapView, Set<String> imagesToLoad, Set<String> alreadyLoadedImages, HashMap<String, Bitmap> imagesByName) {

        // Any exception goes to ExceptionsHandler and is swallowed. Images added before the
        // failure stay added, but imagesToLoad is then not cleared, so the remaining names are
        // tried again on the next call.
        try {
            if (context == null) {
                return;
            }

            if (mapView == null) {
                return;
            }

            if (imagesToLoad == null || imagesToLoad.isEmpty()) {
                return;
            }

            // This locks the same set that getMarkerForPoi locks when it adds marker names, so
            // names are neither added nor cleared during this pass.
            synchronized (imagesToLoad) {
                // Names already registered on the map are dropped first, so each image is added at
                // most once per alreadyLoadedImages set.
                imagesToLoad.removeAll(alreadyLoadedImages);

                for (String imageToLoad : imagesToLoad) {
                    if (Strings.isNullOrEmpty(imageToLoad))
                        continue;

                    // With a null type and package, the name must be fully qualified, as
                    // "package:type/entry". getMarkerForPoi builds names in that form through
                    // getResourceName. The result is 0 when no resource matches.
                    int imageResourceId = context.getResources().getIdentifier(imageToLoad, null, null);

                    if (imageResourceId != 0) {
                        // Ids listed in resourcesToResize are drawn at a fixed size: 21 dp for the
                        // itinerary instruction marker and 25 dp for any other. All other
                        // resources keep their own vector size.
                        if (resourcesToResize.contains(imageResourceId)) {
                            if (imageResourceId == R.drawable.ic_marker_itinerary_instruction) {
                                mapView.addImage(imageToLoad, Bitmaps.getScaledVectorBitmap(context, imageResourceId, MapUtils.dip2px(context,21), MapUtils.dip2px(context,21)));
                            }
                            else {
                                mapView.addImage(imageToLoad, Bitmaps.getScaledVectorBitmap(context, imageResourceId, MapUtils.dip2px(context,25), MapUtils.dip2px(context,25)));
                            }
                        }
                        else {
                            mapView.addImage(imageToLoad, Bitmaps.getVectorBitmap(context, imageResourceId));
                        }

                        alreadyLoadedImages.add(imageToLoad);
                    }
                    else {
                        // Names that are not resources fall back to the bitmaps supplied by the
                        // caller. A name found in neither place is never added.
                        if (imagesByName != null && imagesByName.containsKey(imageToLoad)) {
                            mapView.addImage(imageToLoad, imagesByName.get(imageToLoad));
                            alreadyLoadedImages.add(imageToLoad);
                        }
                    }
                }

                // Every pending name is discarded here, including unresolved ones, so they are not
                // retried unless queued again.
                imagesToLoad.clear();
            }
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Returns a list of {@link SymbolOptions} for the provided markers.
     *
     * @param markers The list of markers to transform in symbol options.
     * @return The list of SymbolOptions.
     */
    public static List<SymbolOptions> getSymbolOptions(List<MapboxBaseMarker> markers) {
        // Never returns null. A null or empty marker list gives an empty list, and null entries
        // are skipped.
        List<SymbolOptions> symbolOptions = new ArrayList<>();

        if (markers != null && !markers.isEmpty()) {
            Gson gson = new Gson();
            for (MapboxBaseMarker mapboxSymbols : markers) {

                // Each symbol carries its marker's objectId serialised as JSON data.
                if(mapboxSymbols != null)
                    symbolOptions.add(new SymbolOptions().withTextAnchor(mapboxSymbols.parentObjectId)
                            .withIconAnchor(mapboxSymbols.iconAnchor)
                            .withIconSize(mapboxSymbols.iconSize)
                            .withData(gson.toJsonTree(mapboxSymbols.objectId))
                            .withIconImage(mapboxSymbols.imageId)
                            .withLatLng(mapboxSymbols.coords)
                    );
            }
        }

        return symbolOptions;
    }

    /**
     * Returns a list of {@link com.mapbox.mapboxsdk.plugins.annotation.LineOptions} for the provided lines.
     *
     * @param lines The list of lines to transform in line options.
     * @return The list of LineOptions.
     */
    public static List<LineOptions> getLineOptions(List<MapboxBaseLine> lines) {
        // Returns an empty list for null or empty input, and keeps the order of the lines.
        List<LineOptions> lineOptions = new ArrayList<>();

        if (lines != null && !lines.isEmpty()) {
            Gson gson = new Gson();

            for (MapboxBaseLine line : lines) {
                // Each line carries its modelId serialised as JSON data.
                LineOptions options = new LineOptions().withData(gson.toJsonTree(line.modelId));

                List<LatLng> coordsForLine;

                // Simplified coordinates take precedence. The full coords are used only when
                // simplifiedCoords is null.
                if (line.simplifiedCoords != null)
                   coordsForLine = line.simplifiedCoords;
                else
                    coordsForLine = line.coords;


                lineOptions.add(options.withLatLngs(coordsForLine)
                        .withLineColor(line.getLineColor())
                        .withLineWidth(line.getLineWidth()));
            }
        }

        return lineOptions;
    }

    /**
     * Returns a {@link MapboxBaseMarker} based on an {@link fr.nornetor.core.pois.Poi}.
     *
     * @param context The context.
     * @param poiCategoryDataSource {@link PoiCategory} data source.
     * @param poiId The id of the Poi to get MapboxMarker from.
     * @param geoPoint The {@link GeoPoint} in which the marker will be displayed.
     * @param poiCategoryIds The poi category ids
     * @param imagesToLoad The image names to use for the marker images.
     * @param isFirstStepInTheLine is this the arrival point of the line ?
     * @return The MapboxMarker.
     */
    public static MapboxBaseMarker getMarkerForPoi(Context context, LocalPoiCategoryDataSource poiCategoryDataSource, String poiId, GeoPoint geoPoint, IdList poiCategoryIds, Set<String> imagesToLoad, boolean isFirstStepInTheLine) {
        // Any failure, such as an empty category id list or an unknown resource, is reported and
        // yields null, so callers must accept a null marker.
        try {
            // Only the first category id decides the marker image.
            PoiCategory category = poiCategoryDataSource.get(poiCategoryIds.get(0));
            // A missing category passes a null code to fromString.
            String categoryCode = category != null ? category.getCode() : null;
            PoiCategoryCodes.Code code = PoiCategoryCodes.Code.fromString(categoryCode);
            PoiCategoryCodes.Code.Representation representation = code.getRepresentation();

            // The arrival flag overrides the category marker and shows it at full size instead of
            // 0.87.
            int markerResourceID = isFirstStepInTheLine ? R.drawable.ic_itinerary_arrival_marker : representation.getMarker();

            // This fully qualified name is both the image id and the key that loadImages resolves
            // with getIdentifier, so both places must use the same form.
            String markerName = context.getResources().getResourceName(markerResourceID);
            // This is the same lock that loadImages holds while it drains this set.
            synchronized (imagesToLoad) {
                imagesToLoad.add(markerName);
            }

            LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());

            return new MapboxBaseMarker(poiId)
                    .withImageId(markerName)
                    .withIconSize(isFirstStepInTheLine ? 1f : 0.87f)
                    .withIconAnchor(Property.ICON_ANCHOR_BOTTOM)
                    .withCoords(latLng);
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    /**
     * Retrieves the instructions for a particular {@link fr.nornetor.core.itinerary.Itinerary}.
     *
     * @param context A {@link Context} to retrieve resources from.
     * @param itineraryInstructions The {@link ItinerarySection} list to which add instructions.
     * @param pedestrianItineraryInstructions The pedestrian {@link ItinerarySection} list to which add instructions.
     * @param transportItineraryInstructions The public transport {@link ItinerarySection} list to which add instructions.
     * @param itinerary The {@link Itinerary} for which to retrieve instructions.
     * @param useCyclability Should use cyclability.
     */
    public static void getLinesForItinerary(Context context, List<MapboxBaseLine> itineraryInstructions, List<MapboxBaseLine> pedestrianItineraryInstructions, List<MapboxBaseLine> transportItineraryInstructions, Itinerary itinerary, boolean useCyclability) {

        // Pedestrian and public transport sections always go to getLinesForItinerarySection and
        // their own lists. Only other modes can be split by cyclability, and those lines all land
        // in itineraryInstructions.
        for (ItinerarySection itinerarySection : itinerary.getSections()) {

            if (itinerarySection.getTransportMode().equals(TransportMode.PEDESTRIAN)) {
                getLinesForItinerarySection(context, itineraryInstructions, pedestrianItineraryInstructions, transportItineraryInstructions, itinerarySection, useCyclability);
            }
            else if (itinerarySection.getTransportMode().equals(TransportMode.PUBLIC_TRANSPORT)) {
                getLinesForItinerarySection(context, itineraryInstructions, pedestrianItineraryInstructions, transportItineraryInstructions, itinerarySection, useCyclability);
            }
            else {
                if (useCyclability) {
                    getLinesForItinerarySectionCyclability(context, itineraryInstructions, itinerarySection);
                }
                else {
                    getLinesForItinerarySection(context, itineraryInstructions, pedestrianItineraryInstructions, transportItineraryInstructions, itinerarySection, false);
                }
            }
        }
    }

    /**
     * Retrieves the instructions for a particular {@link fr.nornetor.core.itinerary.ItinerarySection}.
     *
     * @param context A {@link Context} to retrieve resources from.
     * @param itineraryInstructions The {@link ItinerarySection} list to which add the last instruction.
     * @param pedestrianItineraryInstructions The pedestrian {@link ItinerarySection} list to which add the last instruction.
     * @param transportItineraryInstructions The public transport {@link ItinerarySection} list to which add the last instruction.
     * @param itinerarySection The {@link ItinerarySection} for which to retrieve instructions.
     * @param useCyclability Should use cyclability.
     */
    public static void getLinesForItinerarySection(Context context, List<MapboxBaseLine> itineraryInstructions, List<MapboxBaseLine> pedestrianItineraryInstructions, List<MapboxBaseLine> transportItineraryInstructions, ItinerarySection itinerarySection, boolean useCyclability) {

        // Each section goes to the list for its mode. Any mode other than pedestrian or public
        // transport goes to itineraryInstructions.
        if (itinerarySection.getTransportMode().equals(TransportMode.PEDESTRIAN)) {
            pedestrianItineraryInstructions.add(new MapboxItineraryLine(context, itinerarySection.getItinerary().getId(), itinerarySection.getIndex(), itinerarySection.getGeometry(), useCyclability));
        }
        else if (itinerarySection.getTransportMode().equals(TransportMode.PUBLIC_TRANSPORT)) {
            transportItineraryInstructions.add(new MapboxItineraryLine(context, itinerarySection.getItinerary().getId(), itinerarySection.getIndex(), itinerarySection.getGeometry(), useCyclability));
        }
        else {
            itineraryInstructions.add(new MapboxItineraryLine(context, itinerarySection.getItinerary().getId(), itinerarySection.getIndex(), itinerarySection.getGeometry(), useCyclability));
        }
    }

    /**
     * Retrieves the cyclability instructions for a particular {@link fr.nornetor.core.itinerary.ItinerarySection}.
     *
     * @param context A {@link Context} to retrieve resources from.
     * @param list The {@link MapboxBaseLine} list to which add the instructions.
     * @param itinerarySection The {@link ItinerarySection} for which to retrieve instructions.
     */
    public static void getLinesForItinerarySectionCyclability(Context context, List<MapboxBaseLine> list, ItinerarySection itinerarySection) {

        try {
            // Without facilities, the whole section is drawn as one line in the SAFE state.
            // Exceptions are reported and swallowed, so lines added before a failure stay in the
            // list.
            if (!itinerarySection.getFacilities().isEmpty())
                getLinesForItinerarySectionCyclabilityUsingBackendFacilities(context, list, itinerarySection);
            else
                list.add(new MapboxCyclabilityLine(context, itinerarySection, ItineraryInstructionCyclability.SAFE, itinerarySection.getGeometry()));

        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Retrieves the cyclability instructions for a particular {@link fr.nornetor.core.itinerary.ItinerarySection}.
     * Using {@link ItineraryFacility} retrieved from backend.
     * Retrieves the list of {@link ItineraryInstructionCyclability} and {@link List<GeoPoint>} geometry from this informations.
     *
     * @param context A {@link Context} to retrieve resources from.
     * @param list The {@link MapboxBaseLine} list to which add the instructions.
     * @param itinerarySection The {@link ItinerarySection} for which to retrieve instructions.
     */
    public static void getLinesForItinerarySectionCyclabilityUsingBackendFacilities(Context context, List<MapboxBaseLine> list, ItinerarySection itinerarySection) {

        // The caller must supply at least one facility, because facilities.get(0) seeds the state
        // of the first token.
        List<ItineraryFacility> facilities = itinerarySection.getFacilities();
        ItineraryInstructionCyclability currentState = ItineraryInstructionCyclability.Companion.fromRoadType(facilities.get(0).getRoadType());

        // Retrieving cyclability instructions-related geometries
        int start = 0;
        // A token is emitted when the state changes, or at the last facility, where it runs to the
        // end of the geometry. Each token is drawn with the state it ran under, not the state of
        // the facility that ends it.
        for (int i = 0; i < facilities.size(); i++) {

            ItineraryFacility itineraryFacility = facilities.get(i);
            ItineraryInstructionCyclability itineraryInstructionCyclability = ItineraryInstructionCyclability.Companion.fromRoadType(itineraryFacility.getRoadType());

            // Checking if new state and retrieving it
            if (currentState != itineraryInstructionCyclability || i == facilities.size() - 1) {

                // Retrieving token
                int endIndex = itineraryFacility.getIndexInGeometry() + 1;
                if (i == facilities.size() - 1) {
                    endIndex = itinerarySection.getGeometry().size();
                }
                // The subList end is exclusive, hence the +1 that includes the facility's own
                // point. The next token starts at that same point, so adjacent tokens share a
                // vertex. Example: facilities at indices 0 and 5 with different states give a
                // first token of points 0 to 5, and the next token starts at 5. subList is a view
                // backed by the section geometry, so the geometry must not change structurally
                // while the lines use it.
                List<GeoPoint> geoTokenFromGeometry = itinerarySection.getGeometry().subList(start, endIndex);
                start = itineraryFacility.getIndexInGeometry();

                list.add(new MapboxCyclabilityLine(context, itinerarySection, currentState, geoTokenFromGeometry));
            }

            currentState = itineraryInstructionCyclability;
        }
    }

    /**
     * Returns a {@link FillOptions} based on latLng and radius.
     *
     * @param point The center point.
     * @param radiusInMeters The radius.
     * @param radiusColor The radius color.
     * @param radiusOpacity The radius opacity. From 0f to 1f.
     * @return The FillOptions.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static FillOptions getFillOptions(GeoPoint point, int radiusInMeters, int radiusColor, float radiusOpacity) {

        // Circle of radius radiusInMeters centered on point

        double km = (double) radiusInMeters / 1000.0;
        // Converts kilometres to degrees: 111.320 km per degree of longitude at the equator,
        // scaled by cos(latitude), and 110.574 km per degree of latitude. Example: 500 m at
        // latitude 48.85 gives dx ≈ 0.5 / (111.320 × 0.658) ≈ 0.00683° and dy ≈ 0.5 / 110.574 ≈
        // 0.00452°.
        double dx = km / (111.320 * Math.cos(point.getLatitude() * Math.PI / 180));
        double dy = km / (110.574);

        // The angles are i × 2π/64 for i from 0 to 62, giving 63 vertices before the ring is
        // closed.
        int nbPoints = 63;
        double step = (2.0 * Math.PI) / (nbPoints + 1);

        List<Point> pointList = new ArrayList<>();
        for (int i = 0; i < nbPoints; i++) {
            double theta = i * step;
            double circleX = dx * Math.cos(theta);
            double circleY = dy * Math.sin(theta);
            pointList.add(Point.fromLngLat(point.getLongitude() + circleX, point.getLatitude() + circleY)); // Polygon.
        }

        // Last point necessary for a Polygon.
        double startCircleX = pointList.get(0).longitude();
        double startCircleY = pointList.get(0).latitude();
        // A GeoJSON polygon ring must end on its first position, so the first vertex is repeated,
        // for 64 points in all.
        pointList.add(Point.fromLngLat(startCircleX, startCircleY));

        // Outer.
        Polygon polygon = Polygon.fromOuterInner(LineString.fromLngLats(pointList));

        // FillOptions takes the colour as an rgba string; opacity is set separately.
        return new FillOptions()
                .withGeometry(polygon)
                .withFillOpacity(radiusOpacity)
                .withFillColor(ColorUtils.colorToRgbaString(radiusColor));
    }

    /**
     * Add the provided {@link GeoPoint} to the line of the provided {@link LineManager}
     *
     * @param lineManager The line manager.
     * @param geoPoint The geo point to add.
     * @param color The line color.
     */
    public static void addGeoPointToLineManager(LineManager lineManager, GeoPoint geoPoint, int color) {

        // A null manager is ignored, and so is one holding two or more annotations. Only the
        // zero-line and one-line cases are handled.
        if(lineManager != null) {
            if (lineManager.getAnnotations().isEmpty()) { // No line.

                // The first point creates a one-point line of width 5 in the given colour. Later
                // calls extend that line and ignore the colour argument.
                LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());

                List<LatLng> pointList = Collections.singletonList(latLng);

                lineManager.create(new LineOptions()
                        .withLatLngs(pointList)
                        .withLineColor(ColorUtils.colorToRgbaString(color))
                        .withLineWidth(5f));

            } else if (lineManager.getAnnotations().size() == 1) { // One line.

                Line line = lineManager.getAnnotations().valueAt(0);
                List<LatLng> pointList = line.getLatLngs();

                // Searching geoPoint in current list.
                boolean foundGeoPoint = false;
                // Points are compared with exact double equality against every point on the line,
                // not just the last. A point already present anywhere is skipped, while one
                // differing only by rounding is added.
                for (LatLng point : pointList) {
                    if (point.getLongitude() == geoPoint.getLongitude() && point.getLatitude() == geoPoint.getLatitude()) {
                        foundGeoPoint = true;
                        break;
                    }
                }

                // If geoPoint not found in current list, add it to the list and update line.
                if (!foundGeoPoint) {
                    // Points are appended in call order. setLatLngs followed by update pushes the
                    // new geometry to the map.
                    pointList.add(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
                    line.setLatLngs(pointList);
                    lineManager.update(line);
                }
            }
        }
    }

    /**
     * Returns the list of {@link LatLng} corresponding to the provides list of {@link GeoPoint}
     *
     * @param geoPoints The list of {@link GeoPoint} to transform in {@link LatLng}.
     * @return The list of {@link LatLng}
     */
    public static List<LatLng> geopointsToLatLngs(List<GeoPoint> geoPoints) {

        // Keeps the order and size of the input, copying latitude and longitude into new LatLng
        // objects.
        List<LatLng> latLngs = new ArrayList<>();
        for (GeoPoint geoPoint : geoPoints) {
            LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
            latLngs.add(latLng);
        }

        return latLngs;
    }
}

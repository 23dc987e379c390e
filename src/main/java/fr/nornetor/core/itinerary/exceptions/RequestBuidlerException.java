/*
 * Checked exception that tags a request-building failure with a Type and turns that type into a
 * fixed English message in getMessage; one shared static instance per type lets callers throw it
 * without building a new one.
 */
package fr.nornetor.core.itinerary.exceptions;

public class RequestBuidlerException extends Exception {

    public static final RequestBuidlerException NotEnougthWaypoints = new RequestBuidlerException(Type.NotEnougthWaypoints);
    public static final RequestBuidlerException InvalidTransportMode = new RequestBuidlerException(Type.InvalidTransportMode);

    public enum Type {
        NotEnougthWaypoints,
        InvalidTransportMode,
    }

    public final Type type;

    public RequestBuidlerException(Type type) {
        this.type = type;
    }

    @Override
    public String getMessage() {
        // The message depends only on type; the constructor passes nothing to the superclass, so a
        // Type added without a case here would fall back to the superclass's null detail message.
        switch (type) {
            case NotEnougthWaypoints:
                return "Not enough waypoints";
            case InvalidTransportMode:
                return "Invalid transport mode";
            default:
                return super.getMessage();
        }
    }
}

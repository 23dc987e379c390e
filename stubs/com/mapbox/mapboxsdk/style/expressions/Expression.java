// Stand-in for MapLibre's Expression (map renderer, its native part cannot load here): the style
// expressions the app builds (get, has, ==, zoom, interpolate linear), kept as a tree that the
// map stand-in evaluates against a feature and a zoom level when it queries and draws layers.
package com.mapbox.mapboxsdk.style.expressions;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

import java.util.Arrays;

public class Expression {

    private final String operator;
    private final Object[] arguments;

    Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public static Expression has(String key) {
        return new Expression("has", key);
    }

    public static Expression eq(Expression compareOne, String compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    public static Expression zoom() {
        return new Expression("zoom");
    }

    public static Interpolator linear() {
        return new Interpolator("linear");
    }

    public static Stop stop(Object stop, Object value) {
        return new Stop(stop, value);
    }

    public static Expression interpolate(Interpolator interpolation, Expression number, Stop... stops) {
        Object[] arguments = new Object[stops.length + 2];
        arguments[0] = interpolation;
        arguments[1] = number;
        System.arraycopy(stops, 0, arguments, 2, stops.length);
        return new Expression("interpolate", arguments);
    }

    /**
     * The value for this feature at this zoom: a String, Number, Boolean or null.
     */
    public Object evaluate(Feature feature, double zoom) {
        // MapLibre's Java Expression has no evaluator, because the renderer evaluates expressions
        // natively; this switch covers only the operators built above, and any other operator
        // gives null.
        switch (operator) {
            case "get": {
                JsonElement value = feature.getProperty((String) arguments[0]);
                if (value == null || !value.isJsonPrimitive()) {
                    return null;
                }
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                return primitive.isBoolean() ? (Object) primitive.getAsBoolean()
                        : primitive.isNumber() ? (Object) primitive.getAsDouble() : primitive.getAsString();
            }
            case "has":
                return feature.hasProperty((String) arguments[0]);
            case "==": {
                Object one = value(arguments[0], feature, zoom);
                Object two = value(arguments[1], feature, zoom);
                if (one instanceof Number && two instanceof Number) {
                    return ((Number) one).doubleValue() == ((Number) two).doubleValue();
                }
                return one != null && one.equals(two);
            }
            case "zoom":
                return zoom;
            case "interpolate": {
                Object input = value(arguments[1], feature, zoom);
                if (!(input instanceof Number)) {
                    return null;
                }
                double x = ((Number) input).doubleValue();
                Stop previous = null;
                for (int i = 2; i < arguments.length; i++) {
                    Stop stop = (Stop) arguments[i];
                    double at = ((Number) stop.input).doubleValue();
                    if (x <= at) {
                        if (previous == null) {
                            return stop.output;
                        }
                        double from = ((Number) previous.input).doubleValue();
                        double a = ((Number) previous.output).doubleValue();
                        double b = ((Number) stop.output).doubleValue();
                        return a + (b - a) * (x - from) / (at - from);
                    }
                    previous = stop;
                }
                return previous != null ? previous.output : null;
            }
            default:
                return null;
        }
    }

    /**
     * Whether a feature passes this expression used as a filter. An expression that does not give
     * a boolean is no filter (the style refuses it), so every feature passes.
     */
    public boolean matches(Feature feature, double zoom) {
        Object result = evaluate(feature, zoom);
        return !(result instanceof Boolean) || (Boolean) result;
    }

    private static Object value(Object argument, Feature feature, double zoom) {
        return argument instanceof Expression ? ((Expression) argument).evaluate(feature, zoom) : argument;
    }

    @NonNull
    @Override
    public String toString() {
        // String arguments print without quotes, so get("name") prints ["get", name], whereas
        // MapLibre wraps strings as literals and prints ["get", "name"].
        return "[\"" + operator + "\"" + (arguments.length > 0 ? ", " : "")
                + Arrays.toString(arguments).replaceAll("^\\[|\\]$", "") + "]";
    }

    public static class Interpolator extends Expression {

        Interpolator(String type) {
            super(type);
        }
    }

    public static class Stop {

        private final Object input;
        private final Object output;

        Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }

        @NonNull
        @Override
        public String toString() {
            return input + ", " + output;
        }
    }
}

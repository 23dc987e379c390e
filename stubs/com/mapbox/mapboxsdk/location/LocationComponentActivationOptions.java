// Stand-in for MapLibre's LocationComponentActivationOptions (map renderer, its native part cannot
// load here): what the location component is activated with.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.location.engine.LocationEngine;
import com.mapbox.mapboxsdk.maps.Style;

public class LocationComponentActivationOptions {

    private final Context context;
    private final Style style;
    private final LocationEngine locationEngine;
    private final LocationComponentOptions locationComponentOptions;
    private final boolean useDefaultLocationEngine;
    private final boolean useSpecializedLocationLayer;

    private LocationComponentActivationOptions(Builder builder) {
        context = builder.context;
        style = builder.style;
        locationEngine = builder.locationEngine;
        locationComponentOptions = builder.locationComponentOptions;
        useDefaultLocationEngine = builder.useDefaultLocationEngine;
        useSpecializedLocationLayer = builder.useSpecializedLocationLayer;
    }

    @NonNull
    public static Builder builder(@NonNull Context context, @NonNull Style fullyLoadedStyle) {
        return new Builder(context, fullyLoadedStyle);
    }

    /**
     * Only the drawing options can be read back in this stub; MapLibre also has getters for the
     * context, style, engine and flags.
     */
    @Nullable
    public LocationComponentOptions locationComponentOptions() {
        return locationComponentOptions;
    }

    public static class Builder {

        private final Context context;
        private final Style style;
        private LocationEngine locationEngine;
        private LocationComponentOptions locationComponentOptions;
        private boolean useDefaultLocationEngine = true;
        private boolean useSpecializedLocationLayer = false;

        Builder(@NonNull Context context, @NonNull Style style) {
            this.context = context;
            this.style = style;
        }

        @NonNull
        public Builder locationEngine(@Nullable LocationEngine locationEngine) {
            this.locationEngine = locationEngine;
            return this;
        }

        @NonNull
        public Builder locationComponentOptions(LocationComponentOptions locationComponentOptions) {
            this.locationComponentOptions = locationComponentOptions;
            return this;
        }

        @NonNull
        public Builder useDefaultLocationEngine(boolean useDefaultLocationEngine) {
            this.useDefaultLocationEngine = useDefaultLocationEngine;
            return this;
        }

        @NonNull
        public Builder useSpecializedLocationLayer(boolean useSpecializedLocationLayer) {
            this.useSpecializedLocationLayer = useSpecializedLocationLayer;
            return this;
        }

        @NonNull
        public LocationComponentActivationOptions build() {
            // MapLibre's build throws when the style is null or not fully loaded; this stub checks
            // nothing and builds from whatever was passed.
            return new LocationComponentActivationOptions(this);
        }
    }
}

// Stand-in for MapLibre's LocationComponentOptions (map renderer, its native part cannot load
// here): how the location component draws the location.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import androidx.annotation.NonNull;

public class LocationComponentOptions {

    private final float accuracyAlpha;
    private final boolean pulseEnabled;
    private final float pulseAlpha;
    private final int bearingDrawable;
    private final int gpsDrawable;
    private final int foregroundDrawable;
    private final int foregroundDrawableStale;
    private final boolean compassAnimationEnabled;
    private final boolean accuracyAnimationEnabled;

    private LocationComponentOptions(Builder builder) {
        accuracyAlpha = builder.accuracyAlpha;
        pulseEnabled = builder.pulseEnabled;
        pulseAlpha = builder.pulseAlpha;
        bearingDrawable = builder.bearingDrawable;
        gpsDrawable = builder.gpsDrawable;
        foregroundDrawable = builder.foregroundDrawable;
        foregroundDrawableStale = builder.foregroundDrawableStale;
        compassAnimationEnabled = builder.compassAnimationEnabled;
        accuracyAnimationEnabled = builder.accuracyAnimationEnabled;
    }

    @NonNull
    public static Builder builder(@NonNull Context context) {
        // The context is ignored here. MapLibre takes its defaults from the location component's
        // style attributes in the context, including its own icons. In this stub every drawable
        // stays 0 until set, and the other fields start at the fixed values below.
        return new Builder();
    }

    public int bearingDrawable() {
        return bearingDrawable;
    }

    public int gpsDrawable() {
        return gpsDrawable;
    }

    public int foregroundDrawable() {
        return foregroundDrawable;
    }

    public static class Builder {

        private float accuracyAlpha = 0.15f;
        private boolean pulseEnabled = false;
        private float pulseAlpha = 1f;
        private int bearingDrawable;
        private int gpsDrawable;
        private int foregroundDrawable;
        private int foregroundDrawableStale;
        private boolean compassAnimationEnabled = true;
        private boolean accuracyAnimationEnabled = true;

        Builder() {
        }

        @NonNull
        public Builder accuracyAlpha(float accuracyAlpha) {
            this.accuracyAlpha = accuracyAlpha;
            return this;
        }

        @NonNull
        public Builder pulseEnabled(boolean pulseEnabled) {
            this.pulseEnabled = pulseEnabled;
            return this;
        }

        @NonNull
        public Builder pulseAlpha(float pulseAlpha) {
            this.pulseAlpha = pulseAlpha;
            return this;
        }

        @NonNull
        public Builder bearingDrawable(int bearingDrawable) {
            this.bearingDrawable = bearingDrawable;
            return this;
        }

        @NonNull
        public Builder gpsDrawable(int gpsDrawable) {
            this.gpsDrawable = gpsDrawable;
            return this;
        }

        @NonNull
        public Builder foregroundDrawable(int foregroundDrawable) {
            this.foregroundDrawable = foregroundDrawable;
            return this;
        }

        @NonNull
        public Builder foregroundDrawableStale(int foregroundDrawableStale) {
            this.foregroundDrawableStale = foregroundDrawableStale;
            return this;
        }

        @NonNull
        public Builder compassAnimationEnabled(Boolean compassAnimationEnabled) {
            this.compassAnimationEnabled = compassAnimationEnabled;
            return this;
        }

        @NonNull
        public Builder accuracyAnimationEnabled(boolean accuracyAnimationEnabled) {
            this.accuracyAnimationEnabled = accuracyAnimationEnabled;
            return this;
        }

        @NonNull
        public LocationComponentOptions build() {
            return new LocationComponentOptions(this);
        }
    }
}

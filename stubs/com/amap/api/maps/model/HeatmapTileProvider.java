// Stand-in for the map SDK (a renderer, not to be had here): keeps what the app puts on the map.
package com.amap.api.maps.model;

import java.util.Collection;

public class HeatmapTileProvider {
    /**
     * These public fields let tests read back what was built; the SDK's provider exposes no such
     * fields.
     */
    public final Collection<WeightedLatLng> weightedData;
    public final int radius;
    public final double transparency;
    public final Gradient gradient;

    private HeatmapTileProvider(Builder builder) {
        weightedData = builder.weightedData;
        radius = builder.radius;
        transparency = builder.transparency;
        gradient = builder.gradient;
    }

    public static class Builder {
        private Collection<WeightedLatLng> weightedData;
        private int radius = 12;
        private double transparency = 0.6;
        private Gradient gradient;

        public Builder weightedData(Collection<WeightedLatLng> weightedData) {
            this.weightedData = weightedData;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder transparency(double transparency) {
            this.transparency = transparency;
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(this);
        }
    }
}

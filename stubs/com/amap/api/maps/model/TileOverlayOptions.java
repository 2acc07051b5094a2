// Stand-in for the map SDK (a renderer, not to be had here): keeps what the app puts on the map.
package com.amap.api.maps.model;

public class TileOverlayOptions {
    private HeatmapTileProvider tileProvider;

    /**
     * This stub takes only heatmap providers; the SDK takes any TileProvider.
     */
    public TileOverlayOptions tileProvider(HeatmapTileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public HeatmapTileProvider getTileProvider() {
        return tileProvider;
    }
}

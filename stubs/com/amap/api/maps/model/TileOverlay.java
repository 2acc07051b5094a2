// Stand-in for the map SDK (a renderer, not to be had here): keeps what the app puts on the map.
package com.amap.api.maps.model;

import java.util.List;

public class TileOverlay {
    private final List<TileOverlay> map;
    private final TileOverlayOptions options;

    public TileOverlay(List<TileOverlay> map, TileOverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(this);
    }

    public TileOverlayOptions getOptions() {
        return options;
    }
}

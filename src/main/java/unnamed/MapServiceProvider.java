/*
 * Keeps the map for later getMap callers. It also fans the map's single marker-click slot out to
 * any number of listeners, which may be added before or after setMap.
 */
package unnamed;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the map once it is there. Marker click listeners may be added before it arrives; every
 * one of them hears each tap that the map reports.
 */
public class MapServiceProvider {
    private final List<AMap.OnMarkerClickListener> markerClickListeners = new CopyOnWriteArrayList<>();
    /**
     * Null until setMap runs.
     */
    private AMap map;

    public AMap getMap() {
        return map;
    }

    public void setMap(AMap map) {
        this.map = map;
        // Replaces whatever click listener the map had before. A null map throws here.
        map.setOnMarkerClickListener(this::onMarkerClick);
    }

    public void addOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        markerClickListeners.add(listener);
    }

    private boolean onMarkerClick(Marker marker) {
        boolean handled = false;
        for (AMap.OnMarkerClickListener listener : markerClickListeners) {
            // Uses |= rather than || so every listener runs even after one returns true. The tap
            // counts as handled if any listener handled it.
            handled |= listener.onMarkerClick(marker);
        }
        return handled;
    }
}

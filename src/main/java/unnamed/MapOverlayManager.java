/*
 * Keeps the markers and heatmap tile overlays that script-side calls place on the map, all keyed
 * by integer id. handleAction is the entry point for marker work: it records the script context
 * used to load icons, then adds, updates or removes markers, while addHeatmap and
 * removeTileOverlays manage heatmaps. A marker's options and its live Marker are kept in step in
 * two maps. Selection lives in selectedMarkerId plus markerSnippetMap, which holds the JSON of
 * selected markers so restoreMarkerIcons can switch them back to their normal icon. Marker taps
 * come back through the map click listener into handleMarkerTap, which notifies script callbacks
 * and flips the selection.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.WeightedLatLng;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.autonavi.minimap.ajx3.Ajx;
import com.autonavi.minimap.ajx3.context.IAjxContext;
import com.autonavi.minimap.ajx3.core.JsFunctionCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapOverlayManager {
    /**
     * markerOptionsMap and markerMap are filled and emptied together, so an id present in one is
     * expected in the other; the update paths return early if either is missing.
     */
    public final Map<Integer, MarkerOptions> markerOptionsMap = new ConcurrentHashMap<>();
    public final Map<Integer, Marker> markerMap = new ConcurrentHashMap<>();
    public final Map<Integer, TileOverlay> tileOverlayMap = new ConcurrentHashMap<>();
    /**
     * JSON of each currently selected marker, by id; restoreMarkerIcons reapplies the normal icon
     * from these strings and then empties the map.
     */
    public final Map<Integer, String> markerSnippetMap = new ConcurrentHashMap<>();
    /**
     * Anchor pair {x, y} per heatmap id, added and removed alongside tileOverlayMap.
     */
    public final Map<Integer, float[]> tileOverlayAnchorMap = new ConcurrentHashMap<>();
    /**
     * Last marker JSON passed to addOrUpdateMarker for each id; updateMarkerSelectedState looks up
     * the full marker description here by id.
     */
    public final Map<Integer, String> markerDataMap = new ConcurrentHashMap<>();

    /**
     * Id of the selected marker, with 0 meaning none is selected.
     */
    public int selectedMarkerId = 0;
    public boolean tileOverlayDisabled = false;
    /**
     * Maximum heatmap point count read from cloud config; 0 disables the check in addHeatmap.
     */
    public int tileOverlayPointLimit = 0;

    public long ajxContextId;

    public MapOverlayManager() {
        MapServiceProvider mapProvider = ServiceLocator.get(MapServiceProvider.class);
        // Registered once for the lifetime of the instance, which the holder class creates a
        // single time.
        mapProvider.addOnMarkerClickListener(this::onMarkerClicked);
    }

    public static MapOverlayManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private boolean onMarkerClicked(Marker marker) {
        String snippet = marker.getSnippet();
        handleMarkerTap(snippet);
        // Returning true marks the click as handled by this listener.
        return true;
    }

    /**
     * Walks the stored config string down to COMMON.tileOverlayConfig; a parse failure or any
     * other exception yields null, as does a missing level.
     */
    public static JSONObject readTileOverlayConfig() {
        // 读取云端配置的热力图开关和其他配置信息
        JSONObject overlayJSON = null;
        try {
            CloudConfigStore cloudConfig = ServiceLocator.get(CloudConfigStore.class);
            String cloudConfigJSON = cloudConfig.getString("ajx_cloud_nativeCloud", "");
            JSONObject cloudCfgObj = new JSONObject(cloudConfigJSON);
            JSONObject commonCfgJSON = cloudCfgObj.optJSONObject("COMMON");
            overlayJSON = commonCfgJSON != null ? commonCfgJSON.optJSONObject("tileOverlayConfig") : null;
        } catch (Exception e) {
        }
        return overlayJSON;
    }

    public final void updateMarkerSelection(String markerJSON, boolean isSelected) {

        // Returns before parsing when nothing is tracked, so a selection change for an unknown id
        // does nothing.
        if (TextUtils.isEmpty(markerJSON) || markerOptionsMap.isEmpty() || markerMap.isEmpty()) return;
        MarkerParams parsed = MarkerParams.parse(markerJSON);
        if (parsed == null) return;
        MarkerOptions options = markerOptionsMap.get(parsed.id);
        Marker marker = markerMap.get(parsed.id);
        if (options == null || marker == null) return;
        Bitmap bitmap = null;
        // Selecting stores the JSON so the icon can be restored later; deselecting clears every
        // stored selection, not only this id. If the matching icon path is empty, selection state
        // is left as it was and only position, anchor, snippet and z-index are reapplied.
        if (isSelected && !TextUtils.isEmpty(parsed.selectedIcon)) {

            bitmap = loadBitmap(ajxContextId, parsed.selectedIcon);
            markerSnippetMap.put(parsed.id, markerJSON);
            selectedMarkerId = parsed.id;
        } else if (!isSelected && !TextUtils.isEmpty(parsed.normalIcon)) {
            bitmap = loadBitmap(ajxContextId, parsed.normalIcon);
            selectedMarkerId = 0;
            markerSnippetMap.clear();
        }
        if (bitmap != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        // The options object is shared with markerOptionsMap, so these changes also persist for
        // later updates.
        options.anchor(parsed.anchorX, parsed.anchorY);
        options.position(new LatLng(parsed.lat, parsed.lng));
        options.snippet(markerJSON);
        options.zIndex(parsed.zIndex);
        marker.setMarkerOptions(options);
    }

    /**
     * Expects {"marks":[{"id":...}, ...]}; an entry without an id is treated as id 0, and
     * non-object entries are skipped.
     */
    public final void removeMarkers(String markerJSON) {

        try {
            JSONObject root = new JSONObject(markerJSON);
            JSONArray markerArray = root.optJSONArray("marks");
            if (markerArray == null || markerArray.length() < 1) return;
            for (int i = 0; i < markerArray.length(); i++) {
                JSONObject obj = markerArray.optJSONObject(i);
                if (obj == null) continue;
                int id = obj.optInt("id", 0);
                // Drops the id from the selection first so selectedMarkerId does not keep pointing
                // at a destroyed marker.
                clearSelection(id);
                Marker marker = markerMap.remove(id);
                if (marker != null) marker.destroy();
                markerOptionsMap.remove(id);
                markerDataMap.remove(id);
            }
        } catch (JSONException e) {
            ErrorLogger.logError(e);
        }
    }

    public final void clearMarkers() {
        if (markerMap.size() > 0) {
            for (Marker marker : markerMap.values()) {
                marker.destroy();
            }
            markerMap.clear();
        }

        if (markerOptionsMap.size() > 0) markerOptionsMap.clear();
        if (markerSnippetMap.size() > 0) markerSnippetMap.clear();
        if (markerDataMap.size() > 0) markerDataMap.clear();
        selectedMarkerId = 0;
    }

    /**
     * Fields are overwritten only when a config object exists; otherwise the previous values stay
     * (initially enabled with no limit).
     */
    public final void applyTileOverlayConfig() {
        JSONObject config = readTileOverlayConfig();
        if (config == null) return;
        tileOverlayDisabled = config.optBoolean("tileOverlayUnable", false);
        tileOverlayPointLimit = config.optInt("tileOverlayPointLimitNum", 0);
    }

    /**
     * Action 1 applies the selected icon and 2 the normal icon; any other value, an empty path or
     * a failed load keeps the current icon and just reapplies the other options. Unlike
     * updateMarkerSelection it does not touch selection state.
     */
    public final void updateMarkerIcon(int action, String markerJSON) {
        if (TextUtils.isEmpty(markerJSON)) return;
        MarkerParams parsed = MarkerParams.parse(markerJSON);
        if (parsed == null) return;
        MarkerOptions options = markerOptionsMap.get(parsed.id);
        Marker marker = markerMap.get(parsed.id);
        if (options == null || marker == null) return;

        Bitmap bitmap = null;
        if (action == 1 && !TextUtils.isEmpty(parsed.selectedIcon)) {
            bitmap = loadBitmap(ajxContextId, parsed.selectedIcon);
        } else if (action == 2 && !TextUtils.isEmpty(parsed.normalIcon)) {
            bitmap = loadBitmap(ajxContextId, parsed.normalIcon);
        }

        if (bitmap != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        options.anchor(parsed.anchorX, parsed.anchorY);
        options.position(new LatLng(parsed.lat, parsed.lng));
        options.snippet(markerJSON);
        options.zIndex(parsed.zIndex);
        marker.setMarkerOptions(options);
    }

    /**
     * Sends {"eventName":"markAnnotationViewTap","params":{"handle":id}} as a string to every
     * callback registered under that event name.
     */
    public final void notifyMarkerTap(int markerId) {

        JSONObject eventJSON = new JSONObject();
        JSONObject paramJSON = new JSONObject();
        try {
            paramJSON.put("handle", markerId);
            eventJSON.put("params", paramJSON);
            eventJSON.put("eventName", "markAnnotationViewTap");
            List<JsFunctionCallback> callbacks = JsCallbackRegistry.getInstance().getCallbacks().get("markAnnotationViewTap");
            if(callbacks != null) {
                for(final JsFunctionCallback jsCallback : callbacks){
                    jsCallback.callback(eventJSON.toString());
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logError(e);
        }
    }

    public final Bitmap loadBitmap(long jsContextId, String path) {
        IAjxContext ajxContext = Ajx.getInstance().getAjxContext(jsContextId);
        if (path.startsWith("path://") && ajxContext != null) {
            return AjxBitmapLoader.load(ajxContext, path);
        } else if (path.startsWith("file://")) {
            String absPath = path.replace("file://", "/");
            return BitmapFactory.decodeFile(absPath);
        }
        return null;
    }

    /**
     * Action 1 builds fresh options and adds a new marker, first destroying any marker already
     * under that id. Action 2 reuses the stored options and marker and returns if the id was never
     * added. The JSON is recorded in markerDataMap before either branch, so it is kept even when
     * an update returns early.
     */
    public final void addOrUpdateMarker(AMap map, MarkerGroupParams groupParams, int actionId, String markerJSON, long ajxContextId) {
        MarkerParams parsed = MarkerParams.parse(markerJSON);
        if (parsed == null) return;
        markerDataMap.put(parsed.id, markerJSON);

        MarkerOptions options = new MarkerOptions();
        Marker marker = null;
        if (actionId == 2) {
            options = markerOptionsMap.get(parsed.id);
            marker = markerMap.get(parsed.id);
        }
        if (options == null) return;

        if (!TextUtils.isEmpty(parsed.normalIcon)) {
            Bitmap bitmap = loadBitmap(ajxContextId, parsed.normalIcon);
            if (bitmap != null) {
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }
        // With animation on, the marker is placed 0.005 degrees of latitude north of its target.
        // The translate animation below then moves it to the real position over 300 ms, e.g. from
        // 30.005 to 30.000.
        LatLng latLng = groupParams.animate
                ? new LatLng(parsed.lat + 0.005, parsed.lng)
                : new LatLng(parsed.lat, parsed.lng);
        options.anchor(parsed.anchorX, parsed.anchorY);
        options.position(latLng);
        options.snippet(parsed.snippet);
        options.zIndex(parsed.zIndex);

        // The new marker is stored only after addMarker, so markerMap holds the live object that
        // later updates modify.
        if (actionId == 1) {
            if (markerMap.containsKey(parsed.id)) {
                Marker toRemove = markerMap.remove(parsed.id);
                if (toRemove != null) {
                    toRemove.destroy();
                    markerOptionsMap.remove(parsed.id);
                }
            }
            marker = map.addMarker(options);
            markerOptionsMap.put(parsed.id, options);
            markerMap.put(parsed.id, marker);
        } else if (marker != null) {
            marker.setMarkerOptions(options);
        }

        if (groupParams.animate && marker != null) {
            Animation animation = new TranslateAnimation(new LatLng(parsed.lat, parsed.lng));
            animation.setDuration(300L);
            animation.setInterpolator(new LinearInterpolator());
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    public void updateMarkerSelectedState(String payloadJSON) {
        // Looks up the JSON stored for the id; an unknown id gives null, which
        // updateMarkerSelection rejects as empty.
        if (TextUtils.isEmpty(payloadJSON) || markerDataMap.isEmpty()) return;
        try {
            JSONObject object = new JSONObject(payloadJSON);
            int id = object.optInt("id");
            boolean selected = object.optBoolean("selectedState");
            String markerJSON = markerDataMap.get(id);
            updateMarkerSelection(markerJSON, selected);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a map. The zoom is applied once after all markers are processed, and
     * only when the list is non-empty and zoom is above 0.
     */
    public final void addMarkers(int actionId, String data, long ajxContextId) {
        MapServiceProvider mapProvider = ServiceLocator.get(MapServiceProvider.class);
        AMap map = mapProvider.getMap();
        if (map == null) return;
        MarkerGroupParams params = MarkerGroupParams.parse(data);

        List<String> markerList;
        if(params != null){
            markerList = params.markerJSONList;
            if(markerList != null && !markerList.isEmpty()){
                for(String markerJSON : markerList){
                    addOrUpdateMarker(map, params, actionId, markerJSON, ajxContextId);
                }
                if(params.zoom > 0) {
                    map.moveCamera(CameraUpdateFactory.zoomTo(params.zoom));
                }
            }
        }
    }

    /**
     * Tells the map view that a heatmap was refused, with the rejected point count and the heatmap
     * id as the handle.
     */
    public final void sendPointLimitExceeded(int pointCount, int heatmapId) {
        JSONObject eventJSON = new JSONObject();
        try {
            eventJSON.put("action", "ajx.tileOverlayPointOverStepLimit");
            eventJSON.put("count", pointCount);
            eventJSON.put("handle", heatmapId);
        } catch (JSONException ignored) {
        }
        MapViewBridge bridge = ServiceLocator.get(MapViewBridge.class);
        bridge.sendMessage("mapView", eventJSON.toString());
    }

    /**
     * Notifies the script layer, then resets every selected marker to its normal icon before
     * deciding. Example: with 5 selected, tapping 5 restores its icon and leaves nothing selected;
     * tapping 7 instead restores 5, gives 7 the selected icon and makes 7 the selection.
     */
    public final void handleMarkerTap(String markerJSON) {
        if (TextUtils.isEmpty(markerJSON)) return;
        try {
            JSONObject object = new JSONObject(markerJSON);
            int markerId = object.optInt("id", 0);
            notifyMarkerTap(markerId);
            restoreMarkerIcons();

            if (selectedMarkerId == markerId) {
                selectedMarkerId = 0;
            } else {
                updateMarkerIcon(1, markerJSON);
                markerSnippetMap.put(markerId, markerJSON);
                selectedMarkerId = markerId;
            }
        } catch (JSONException e) {
            ErrorLogger.logError(e);
        }
    }

    public void addHeatmap(String data) {
        MapServiceProvider provider = ServiceLocator.get(MapServiceProvider.class);
        AMap map = provider.getMap();
        if (map == null) return;

        // Re-reads the cloud config on every call, so a remote switch takes effect on the next
        // heatmap.
        applyTileOverlayConfig();
        if (tileOverlayDisabled) return;

        if (TextUtils.isEmpty(data)) return;

        HeatmapParams params = HeatmapParams.parse(data);
        if (params == null) return;

        if (params.weightedData == null || params.weightedData.isEmpty()) return;
        // An existing overlay with the same id is kept and the new data ignored.
        if (tileOverlayMap.containsKey(params.id)) return;

        // Example: with a limit of 1000, a 1500-point request sends count 1500 and adds no
        // overlay.
        if (tileOverlayPointLimit > 0 && params.weightedData.size() > tileOverlayPointLimit) {
            sendPointLimitExceeded(params.weightedData.size(), params.id);
            return;
        }

        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        builder.weightedData(params.weightedData)
                .radius(params.radius)
                .transparency(params.transparency);

        // A custom gradient is used only when colors and stops are both non-empty and the same
        // length; otherwise the builder keeps its default.
        if (params.gradientColors.length > 0 &&
                params.gradientStops.length > 0 &&
                params.gradientColors.length == params.gradientStops.length) {
            Gradient gradient = new Gradient(params.gradientColors, params.gradientStops);
            builder.gradient(gradient);
        }

        float anchorX = (float) params.anchorX;
        float anchorY = (float) params.anchorY;

        HeatmapTileProvider tileProvider = builder.build();
        TileOverlayOptions overlayOptions = new TileOverlayOptions();
        overlayOptions.tileProvider(tileProvider);
        TileOverlay overlay = map.addTileOverlay(overlayOptions);

        tileOverlayMap.put(params.id, overlay);
        tileOverlayAnchorMap.put(params.id, new float[]{anchorX, anchorY});
    }

    /**
     * A null array removes every overlay and all anchors, an empty array removes nothing, and
     * otherwise each listed id is removed; unknown ids are ignored.
     */
    public void removeTileOverlays(@Nullable int[] overlayIds) {
        if (tileOverlayMap.size() < 1) return;

        if (overlayIds == null) {
            for (Integer overlayId : tileOverlayMap.keySet()) {
                removeTileOverlay(overlayId);
            }
            tileOverlayAnchorMap.clear();
        } else if (overlayIds.length > 0) {
            for (int overlayId : overlayIds) {
                removeTileOverlay(overlayId);
                tileOverlayAnchorMap.remove(overlayId);
            }
        }
    }

    /**
     * Resets each stored selection to the normal icon and then forgets all of them, but leaves
     * selectedMarkerId to the caller.
     */
    public final void restoreMarkerIcons() {
        if (markerSnippetMap.size() < 1)
            return;

        for (String snippet : markerSnippetMap.values()) {
            updateMarkerIcon(2, snippet);
        }
        markerSnippetMap.clear();
    }

    public final void removeTileOverlay(int overlayId) {
        TileOverlay overlay = tileOverlayMap.remove(overlayId);
        if (overlay != null) overlay.remove();
    }

    /**
     * Action 3 removes markers, every one when the data is empty and only the listed ids
     * otherwise. Actions 1 (add or replace) and 2 (update existing) need non-empty data, and other
     * values are ignored. The context id is stored before any branch.
     */
    public void handleAction(long contextId, String markerInfo, int actionType) {
        ajxContextId = contextId;
        if (actionType == 3) {
            if (TextUtils.isEmpty(markerInfo)) {
                clearMarkers();
            } else {
                removeMarkers(markerInfo);
            }
            return;
        }
        if (TextUtils.isEmpty(markerInfo)) return;
        if (actionType == 1 || actionType == 2) {
            addMarkers(actionType, markerInfo, ajxContextId);
        }
    }

    /**
     * Resets selectedMarkerId only if this id had a stored selection.
     */
    public final void clearSelection(int markerId) {
        String removedSnippet = markerSnippetMap.remove(markerId);
        if (removedSnippet != null) {
            selectedMarkerId = 0;
        }
    }

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        public static final MapOverlayManager instance = new MapOverlayManager();

        public static MapOverlayManager getInstance() {
            return instance;
        }
    }
}

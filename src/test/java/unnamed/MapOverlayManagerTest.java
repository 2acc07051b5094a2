/*
 * Drives MapOverlayManager against the test map with real JSON strings. It checks what ends up on
 * the map and what the page's listeners hear. Every test starts with a fresh manager and map and
 * with a cleared callback registry. Two icon files are written to the page folder, 1 px and 2 px
 * wide, so a marker's icon width tells normal from selected.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.Marker;
import com.autonavi.minimap.ajx3.Ajx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapOverlayManagerTest {
    /**
     * The exact text that the tap listeners receive when marker 7 is tapped; the handle is the
     * marker's id.
     */
    private static final String TAP = "{\"params\":{\"handle\":7},\"eventName\":\"markAnnotationViewTap\"}";
    /**
     * A heatmap body without its opening brace and id, which each test prepends as {"id":N,. The
     * first point has no weight and so counts as 1; the second weighs 3.
     */
    private static final String HEATMAP = "\"weightedData\":[{\"lat\":30,\"lng\":120},{\"lat\":30.1,\"lng\":120.1,\"weight\":3}],"
            + "\"gradientColors\":[-16776961,-65536],\"gradientStops\":[0.2,1]}";

    private final List<String> tapEvents = new ArrayList<>();
    private final List<String> secondListener = new ArrayList<>();
    private final List<String> mapViewMessages = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();
    private AMap map;
    private MapOverlayManager manager;
    private long page;

    @Before
    public void setUp() throws IOException {
        // The manager listens for taps before the map arrives, as at the app's start.
        manager = new MapOverlayManager();
        map = new AMap();
        // Each test gives the registered provider a new map, which replaces the previous map and
        // its tap wiring.
        ServiceLocator.get(MapServiceProvider.class).setMap(map);
        JsCallbackRegistry registry = JsCallbackRegistry.getInstance();
        // The registry is a process-wide singleton that only appends, so it is emptied before this
        // test's listeners are added.
        registry.getCallbacks().clear();
        registry.register("markAnnotationViewTap", tapEvents::add);
        // A second tap listener checks that every listener registered under a name hears the
        // event, not just the first one.
        registry.register("markAnnotationViewTap", secondListener::add);
        registry.register("mapView", mapViewMessages::add);
        // The icons only need to exist in this folder before a marker is added; they need not
        // exist before openPage.
        page = Ajx.getInstance().openPage(app.getFilesDir());
        writeIcon("normal.png", 1);
        writeIcon("selected.png", 2);
    }

    private void writeIcon(String name, int width) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), name))) {
            Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String mark(int id, double lat) {
        return "{\"id\":" + id + ",\"lat\":" + lat + ",\"lng\":120,"
                + "\"normalIcon\":\"path://normal.png\",\"selectedIcon\":\"path://selected.png\"}";
    }

    private static int iconWidth(Marker marker) {
        return marker.getIcon().getBitmap().getWidth();
    }

    private void storeCloudConfig(String tileOverlayConfig) {
        // Writes the file that CloudConfigStore reads, with the config under
        // COMMON.tileOverlayConfig of the ajx_cloud_nativeCloud entry. Each call replaces the
        // whole previous config, and commit() writes it before returning.
        app.getSharedPreferences(CloudConfigStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("ajx_cloud_nativeCloud", "{\"COMMON\":{\"tileOverlayConfig\":" + tileOverlayConfig + "}}")
                .commit();
    }

    @Test
    public void actionsAddUpdateAndRemoveMarkers() {
        manager.handleAction(page, "{\"animate\":true,\"zoom\":15,\"marks\":[" + mark(1, 30) + "," + mark(2, 31) + "]}", 1);
        assertEquals(2, map.getMarkers().size());
        assertEquals(15f, map.getZoom(), 0);
        Marker first = manager.markerMap.get(1);
        // The drop-in animation ends on the marker's own point.
        assertEquals(30, first.getPosition().latitude, 1e-9);
        assertEquals(1, iconWidth(first));

        // Action 2 moves an existing marker in place: the same Marker object now reports latitude
        // 32.
        manager.handleAction(page, "{\"marks\":[" + mark(1, 32) + "]}", 2);
        assertEquals(32, first.getPosition().latitude, 1e-9);
        // Updating an id that was never added adds nothing.
        manager.handleAction(page, "{\"marks\":[" + mark(9, 32) + "]}", 2);
        assertEquals(2, map.getMarkers().size());

        // Action 3 removes the listed ids; a mark that carries only an id is enough.
        manager.handleAction(page, "{\"marks\":[{\"id\":1}]}", 3);
        assertEquals(Set.of(2), manager.markerMap.keySet());
        assertEquals(1, map.getMarkers().size());
        // A null body with action 3 removes every marker that remains.
        manager.handleAction(page, null, 3);
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void tapSelectsAndSecondTapDeselects() {
        manager.handleAction(page, "{\"marks\":[" + mark(7, 30) + "," + mark(8, 31) + "]}", 1);
        Marker marker = manager.markerMap.get(7);

        // The tap counts as handled, and each of the two listeners receives the same event text
        // once.
        assertTrue(map.tap(marker));
        assertEquals(Collections.singletonList(TAP), tapEvents);
        assertEquals(Collections.singletonList(TAP), secondListener);
        assertEquals(2, iconWidth(marker));
        assertEquals(7, manager.selectedMarkerId);

        // Tapping the selected marker again deselects it; a selectedMarkerId of 0 means that none
        // is selected.
        map.tap(marker);
        assertEquals(1, iconWidth(marker));
        assertEquals(0, manager.selectedMarkerId);

        // Selects or deselects by id from JSON, with no tap, and has the same effects on the icon
        // and on selectedMarkerId.
        manager.updateMarkerSelectedState("{\"id\":8,\"selectedState\":true}");
        assertEquals(2, iconWidth(manager.markerMap.get(8)));
        assertEquals(8, manager.selectedMarkerId);
        manager.updateMarkerSelectedState("{\"id\":8,\"selectedState\":false}");
        assertEquals(1, iconWidth(manager.markerMap.get(8)));
        assertEquals(0, manager.selectedMarkerId);
    }

    @Test
    public void heatmapIsDrawnUnlessSwitchedOffOrOverThePointLimit() {
        manager.addHeatmap("{\"id\":1," + HEATMAP);
        assertEquals(1, map.getTileOverlays().size());
        HeatmapTileProvider drawn = map.getTileOverlays().get(0).getOptions().getTileProvider();
        assertEquals(2, drawn.weightedData.size());
        assertArrayEquals(new int[]{-16776961, -65536}, drawn.gradient.colors);

        // With the switch on, the new heatmap is not drawn and the count stays at 1.
        storeCloudConfig("{\"tileOverlayUnable\":true}");
        manager.addHeatmap("{\"id\":2," + HEATMAP);
        assertEquals(1, map.getTileOverlays().size());

        // This config replaces the last one, so the switch is off again. A limit of 1 against 2
        // points means heatmap 3 is not drawn. Instead, the mapView listener is told, with count 2
        // and handle 3, which is the heatmap's id.
        storeCloudConfig("{\"tileOverlayPointLimitNum\":1}");
        manager.addHeatmap("{\"id\":3," + HEATMAP);
        assertEquals(1, map.getTileOverlays().size());
        assertEquals(Collections.singletonList("{\"action\":\"ajx.tileOverlayPointOverStepLimit\",\"count\":2,\"handle\":3}"),
                mapViewMessages);
    }

    @Test
    public void removeTileOverlaysTakesTheListedIdsOrAllForNull() {
        for (int id = 1; id <= 3; id++) manager.addHeatmap("{\"id\":" + id + "," + HEATMAP);
        // Only id 2 is removed; ids 1 and 3 stay, both in tileOverlayMap and on the map.
        manager.removeTileOverlays(new int[]{2});
        assertEquals(Set.of(1, 3), manager.tileOverlayMap.keySet());
        assertEquals(2, map.getTileOverlays().size());

        manager.removeTileOverlays(null);
        assertTrue(map.getTileOverlays().isEmpty());
    }

    @Test
    public void emptyOrInvalidJsonChangesNothing() {
        manager.handleAction(page, "{\"marks\":[" + mark(1, 30) + "]}", 1);
        // Invalid text changes nothing for add, update or remove alike, so the marker added above
        // survives.
        for (int action = 1; action <= 3; action++) manager.handleAction(page, "not json", action);
        manager.handleAction(page, "", 2);
        manager.addHeatmap("not json");
        manager.addHeatmap("");

        assertEquals(1, map.getMarkers().size());
        assertTrue(map.getTileOverlays().isEmpty());
    }
}

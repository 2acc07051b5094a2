/*
 * Prints a walk through MapOverlayManager. Markers are added, moved, removed and tapped, and then
 * a heatmap is added and removed. The run asserts nothing; the printed lines are its result.
 */
package com.zenvonix.driver;

import android.app.Activity;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.autonavi.minimap.ajx3.Ajx;
import com.zenvonix.driver.x23.X23Activity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsCallbackRegistry;
import unnamed.MapOverlayManager;
import unnamed.MapServiceProvider;
import unnamed.ServiceLocator;

/**
 * The README's start command: Robolectric starts the app and its launcher screen; this then plays
 * the hosts' part (the map and the JS page) and prints what the map holds and what the page heard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        // Building the activity also creates the Application, whose onCreate registers the
        // MapServiceProvider used below.
        Activity screen = Robolectric.buildActivity(X23Activity.class).setup().get();
        System.out.println("started " + screen.getApplication().getClass().getSimpleName() + " and " + screen.getLocalClassName());

        AMap map = new AMap();
        // Handing over the map wires its click slot to the provider, which forwards each tap to
        // its listeners.
        ServiceLocator.get(MapServiceProvider.class).setMap(map);
        JsCallbackRegistry.getInstance().register("markAnnotationViewTap", event -> System.out.println("page heard " + event));
        JsCallbackRegistry.getInstance().register("mapView", message -> System.out.println("page heard " + message));
        File pageDir = screen.getFilesDir();
        // Each icon's width is its file name's length: normal.png is 10 px wide and selected.png
        // is 12 px. So the printed width shows which icon a marker wears.
        for (String icon : new String[]{"normal.png", "selected.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pageDir, icon))) {
                Bitmap.createBitmap(icon.length(), 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        long page = Ajx.getInstance().openPage(pageDir);
        // This text closes each mark's object, so the mark literals below leave out their own
        // closing brace.
        String icons = ",\"normalIcon\":\"path://normal.png\",\"selectedIcon\":\"path://selected.png\"}";

        MapOverlayManager manager = MapOverlayManager.getInstance();
        // Action 1 adds markers 1 and 2 and zooms to 16. The map here ends each drop-in animation
        // at once, on the marker's point.
        manager.handleAction(page, "{\"animate\":true,\"zoom\":16,\"marks\":[{\"id\":1,\"lat\":39.90,\"lng\":116.40" + icons
                + ",{\"id\":2,\"lat\":39.91,\"lng\":116.41" + icons + "]}", 1);
        manager.handleAction(page, "{\"marks\":[{\"id\":2,\"lat\":39.92,\"lng\":116.42" + icons + "]}", 2);
        printMarkers("after adding 1 and 2, and moving 2:", map);
        // Action 3 removes the listed id, so only marker 2 remains and get(0) below is that
        // marker.
        manager.handleAction(page, "{\"marks\":[{\"id\":1}]}", 3);
        printMarkers("after removing 1:", map);

        // The tap reaches the markAnnotationViewTap listener, and marker 2's printed width changes
        // from 10 to 12 as it is selected.
        map.tap(map.getMarkers().get(0));
        printMarkers("after tapping 2:", map);

        // The second point has no weight, so it counts as 1. No cloud config is stored, so the
        // heatmap is drawn and the output shows one overlay with 2 points.
        manager.addHeatmap("{\"id\":5,\"radius\":20,\"weightedData\":[{\"lat\":39.9,\"lng\":116.4,\"weight\":2},"
                + "{\"lat\":39.95,\"lng\":116.45}],\"gradientColors\":[-16776961,-65536],\"gradientStops\":[0.3,1]}");
        System.out.println("heatmaps on the map: " + map.getTileOverlays().size() + ", with "
                + map.getTileOverlays().get(0).getOptions().getTileProvider().weightedData.size() + " points");
        // A null id list removes every heatmap, so 0 prints.
        manager.removeTileOverlays(null);
        System.out.println("heatmaps after removal: " + map.getTileOverlays().size());
    }

    private static void printMarkers(String title, AMap map) {
        System.out.println(title + " zoom " + map.getZoom());
        for (Marker marker : map.getMarkers()) {
            System.out.println("  marker at " + marker.getPosition().latitude + "," + marker.getPosition().longitude
                    + " icon " + marker.getIcon().getBitmap().getWidth() + "px wide: " + marker.getSnippet());
        }
    }
}

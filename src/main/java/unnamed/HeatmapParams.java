/*
 * Turns the JSON text of one heatmap into public fields. Each absent scalar gets a default, and
 * the lists and arrays stay empty when absent. Any JSONException makes parse return null as a
 * whole, whether it comes from bad text or from a point that lacks lat or lng.
 */
package unnamed;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.WeightedLatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A heatmap as the JS page sends it. The gradient arrays are empty when absent.
 */
public class HeatmapParams {
    public int id;
    public List<WeightedLatLng> weightedData = new ArrayList<>();
    public int radius;
    public double transparency;
    public int[] gradientColors = new int[0];
    public float[] gradientStops = new float[0];
    public double anchorX;
    public double anchorY;

    /** Returns null when the text is not valid JSON. */
    public static HeatmapParams parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            HeatmapParams params = new HeatmapParams();
            params.id = object.optInt("id", 0);
            // Missing values take 12 for radius, 0.6 for transparency and 0.5 for each anchor. For
            // example, {"id":5} gives a radius-12 heatmap with no points.
            params.radius = object.optInt("radius", 12);
            params.transparency = object.optDouble("transparency", 0.6);
            params.anchorX = object.optDouble("anchorX", 0.5);
            params.anchorY = object.optDouble("anchorY", 0.5);
            JSONArray points = object.optJSONArray("weightedData");
            // The null check sits in the loop condition, so an absent or non-array weightedData
            // leaves the list empty instead of failing.
            for (int i = 0; points != null && i < points.length(); i++) {
                JSONObject point = points.getJSONObject(i);
                // getDouble throws when lat or lng is missing or not numeric. That makes the whole
                // parse return null; it does not just skip the point.
                LatLng latLng = new LatLng(point.getDouble("lat"), point.getDouble("lng"));
                // A point without a weight counts as 1, so {"lat":39.95,"lng":116.45} becomes
                // weight 1.
                params.weightedData.add(new WeightedLatLng(latLng, point.optDouble("weight", 1)));
            }
            JSONArray colors = object.optJSONArray("gradientColors");
            JSONArray stops = object.optJSONArray("gradientStops");
            // Colors and stops are read independently, and nothing here requires the two arrays to
            // have equal lengths.
            if (colors != null) {
                params.gradientColors = new int[colors.length()];
                // A color entry that is not numeric throws, and parse returns null.
                for (int i = 0; i < colors.length(); i++) params.gradientColors[i] = colors.getInt(i);
            }
            if (stops != null) {
                params.gradientStops = new float[stops.length()];
                for (int i = 0; i < stops.length(); i++) params.gradientStops[i] = (float) stops.getDouble(i);
            }
            return params;
        } catch (JSONException e) {
            return null;
        }
    }
}

/*
 * Parses one marker's JSON into fields, with a default for everything absent, and keeps the
 * received text as the snippet. Bad text yields null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One marker as the JS page sends it. snippet is the marker's own JSON.
 */
public class MarkerParams {
    public int id;
    public String normalIcon;
    public String selectedIcon;
    public double lat;
    public double lng;
    public float anchorX;
    public float anchorY;
    public float zIndex;
    public String snippet;

    /** Returns null when the text is not valid JSON. */
    public static MarkerParams parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            MarkerParams params = new MarkerParams();
            params.id = object.optInt("id", 0);
            // Absent icons stay null rather than becoming empty strings.
            params.normalIcon = object.optString("normalIcon", null);
            params.selectedIcon = object.optString("selectedIcon", null);
            // Absent coordinates become 0. So a removal entry such as {"id":1} still parses,
            // placed at 0,0.
            params.lat = object.optDouble("lat", 0);
            params.lng = object.optDouble("lng", 0);
            params.anchorX = (float) object.optDouble("anchorX", 0.5);
            // The default anchor of 0.5,1.0 puts the icon's bottom centre on the point.
            params.anchorY = (float) object.optDouble("anchorY", 1.0);
            params.zIndex = (float) object.optDouble("zIndex", 0);
            // The snippet is the input text exactly as received, not a rebuilt copy.
            params.snippet = json;
            return params;
        } catch (JSONException e) {
            return null;
        }
    }
}

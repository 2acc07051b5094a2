/*
 * Parses a batch of markers into its animate flag, its zoom and one JSON string per marker, so
 * each marker can be parsed separately. Bad text yields null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of markers as the JS page sends it. markerJSONList holds the JSON text of each entry of
 * "marks".
 */
public class MarkerGroupParams {
    public boolean animate;
    public float zoom;
    public List<String> markerJSONList = new ArrayList<>();

    /** Returns null when the text is not valid JSON. */
    public static MarkerGroupParams parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            MarkerGroupParams params = new MarkerGroupParams();
            params.animate = object.optBoolean("animate", false);
            // An absent zoom becomes 0f, and an absent animate becomes false.
            params.zoom = (float) object.optDouble("zoom", 0);
            JSONArray marks = object.optJSONArray("marks");
            for (int i = 0; marks != null && i < marks.length(); i++) {
                // optJSONObject gives null for entries that are not objects. So [{"id":1},5] keeps
                // one entry instead of failing the whole batch.
                JSONObject mark = marks.optJSONObject(i);
                // The entry is re-serialized, so its number text may change; for example, 39.90
                // becomes 39.9.
                if (mark != null) params.markerJSONList.add(mark.toString());
            }
            return params;
        } catch (JSONException e) {
            return null;
        }
    }
}

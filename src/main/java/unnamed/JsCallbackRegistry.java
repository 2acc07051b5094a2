/*
 * One process-wide map from event name to the JS page's listeners. MapViewBridge reads it when it
 * delivers a message.
 */
package unnamed;

import com.autonavi.minimap.ajx3.core.JsFunctionCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The JS page's listeners, by event name.
 */
public class JsCallbackRegistry {
    private static final JsCallbackRegistry instance = new JsCallbackRegistry();

    private final Map<String, List<JsFunctionCallback>> callbacks = new ConcurrentHashMap<>();

    public static JsCallbackRegistry getInstance() {
        return instance;
    }

    public void register(String eventName, JsFunctionCallback callback) {
        // computeIfAbsent creates each name's list once, even under concurrent registration. The
        // same callback registered twice is kept twice and is called twice.
        callbacks.computeIfAbsent(eventName, name -> new CopyOnWriteArrayList<>()).add(callback);
    }

    /**
     * Returns the live map, not a copy, so callers such as the tests can clear every listener
     * through it.
     */
    public Map<String, List<JsFunctionCallback>> getCallbacks() {
        return callbacks;
    }
}

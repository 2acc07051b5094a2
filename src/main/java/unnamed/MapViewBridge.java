/*
 * Delivers a message synchronously, on the caller's thread, to each listener under the target in
 * registration order. A target with no listeners is ignored.
 */
package unnamed;

import com.autonavi.minimap.ajx3.core.JsFunctionCallback;

import java.util.List;

/**
 * Hands a message to the JS page's listeners registered under the target name.
 */
public class MapViewBridge {
    public void sendMessage(String target, String message) {
        List<JsFunctionCallback> callbacks = JsCallbackRegistry.getInstance().getCallbacks().get(target);
        if (callbacks == null) return;
        for (JsFunctionCallback callback : callbacks) {
            callback.callback(message);
        }
    }
}

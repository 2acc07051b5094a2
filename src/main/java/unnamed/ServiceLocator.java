/*
 * One static registry, keyed by exact Class and shared by the whole process.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one service per type. The Application registers them at start.
 */
public class ServiceLocator {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        // Gives null when the type was never registered. A service registered under a subclass is
        // not found under its parent class.
        return type.cast(services.get(type));
    }
}

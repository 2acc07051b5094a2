// Stand-in for the JS page engine (a host program, not to be had here): pages and their folders.
package com.autonavi.minimap.ajx3;

import com.autonavi.minimap.ajx3.context.IAjxContext;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Ajx {
    private static final Ajx instance = new Ajx();

    private final Map<Long, IAjxContext> contexts = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    public static Ajx getInstance() {
        return instance;
    }

    public IAjxContext getAjxContext(long id) {
        return contexts.get(id);
    }

    /** The host's part: opens a page whose files lie in pageDir, and returns its context id. */
    public long openPage(File pageDir) {
        long id = nextId.getAndIncrement();
        contexts.put(id, () -> pageDir);
        return id;
    }
}

// Stand-in for the JS page engine (a host program, not to be had here): pages and their folders.
package com.autonavi.minimap.ajx3.context;

import java.io.File;

public interface IAjxContext {
    File getPageDir();
}

// Stand-in for the JS page engine (a host program, not to be had here): pages and their folders.
package com.autonavi.minimap.ajx3.core;

public interface JsFunctionCallback {
    void callback(String message);
}

// Stand-in for the map SDK (a renderer, not to be had here): keeps what the app puts on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

import java.util.List;

public class Marker {
    private final List<Marker> map;
    private MarkerOptions options;
    private LatLng position;
    private Animation animation;

    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        setMarkerOptions(options);
    }

    public void setMarkerOptions(MarkerOptions options) {
        this.options = options;
        position = options.getPosition();
    }

    /**
     * Only a TranslateAnimation has any effect here, and only once startAnimation runs; other
     * animation types are kept and ignored.
     */
    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** The stand-in draws no frames: a started animation ends at once at its target. */
    public void startAnimation() {
        if (animation instanceof TranslateAnimation) {
            position = ((TranslateAnimation) animation).getTarget();
        }
    }

    public void destroy() {
        map.remove(this);
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }
}

/*
 * Fills ServiceLocator once per process, before any activity is created, so that later
 * ServiceLocator.get calls find these three shared instances. Registering a type a second time
 * would replace the earlier instance.
 */
package com.zenvonix.driver;

import android.app.Application;

import unnamed.CloudConfigStore;
import unnamed.MapServiceProvider;
import unnamed.MapViewBridge;
import unnamed.ServiceLocator;

/**
 * The app's start: registers the services that MapOverlayManager reads from ServiceLocator.
 */
public class DriverApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ServiceLocator.register(MapServiceProvider.class, new MapServiceProvider());
        ServiceLocator.register(CloudConfigStore.class, new CloudConfigStore(this));
        ServiceLocator.register(MapViewBridge.class, new MapViewBridge());
    }
}

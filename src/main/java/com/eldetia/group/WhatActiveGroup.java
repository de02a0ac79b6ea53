/*
 * Application subclass that starts the Audience Network ads SDK when the process begins.
 */
package com.eldetia.group;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class WhatActiveGroup extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(WhatActiveGroup.this);
    }
}

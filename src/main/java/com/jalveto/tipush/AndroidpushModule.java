package com.jalveto.tipush;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

/**
 * The com.jalveto.tipush module. TrickshotApplication invokes onAppCreate once the runtime has
 * started, before it registers this module's info.
 */
public class AndroidpushModule extends KrollModule
{
    private static final String LCAT = "AndroidpushModule";

    public static void onAppCreate(TiApplication app) {
        Log.d(LCAT, "inside onAppCreate");
    }
}

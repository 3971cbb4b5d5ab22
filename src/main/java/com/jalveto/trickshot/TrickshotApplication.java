/*
 * Boots the Titanium runtime for the app: it installs the app metadata and an asset decryptor,
 * registers each native module's bootstrap class with a new V8 runtime, starts the Kroll runtime,
 * then runs module onAppCreate hooks and records descriptive module info. Every module class is
 * found by name through reflection, so a missing or failing class shows up only at startup, where
 * it is logged and rethrown unchecked, ending onCreate. External modules are all added to the
 * runtime before it is passed to KrollRuntime.init, and the hooks and info records come only after
 * that.
 */
package com.jalveto.trickshot;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class TrickshotApplication extends TiApplication 
{
    private static final String TAG = "TrickshotApplication";
    
    @Override
    public void onCreate() {
        // Base TiApplication setup runs first; everything below builds on it.
        super.onCreate();

        // appInfo is an inherited field, filled with the constant metadata before postAppInfo
        // runs.
        appInfo = new TrickshotAppInfo(this);
        postAppInfo();
        // Registers AssetCryptImpl with KrollAssetHelper for reading the app's packaged assets.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

        // One runtime collects all eight external module bootstraps below and is handed to
        // KrollRuntime only afterward.
        V8Runtime v8Runtime = new V8Runtime();
        try {
            // Maps module id ti.map to its bootstrap class loaded by name; the cast is unchecked,
            // so it does not verify that the class implements KrollExternalModule.
            v8Runtime.addExternalModule("ti.map", (Class<? extends KrollExternalModule>) Class.forName("ti.map.MapBootstrap"));
        }
        catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: " + "ti.map.MapBootstrap");
            // RuntimeExceptions pass through unchanged, keeping their original type.
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        try {
            // Same pattern for facebook; the module id, the class name and the class name in the
            // log text must be kept in step by hand.
            v8Runtime.addExternalModule("facebook", (Class<? extends KrollExternalModule>) Class.forName("facebook.FacebookBootstrap"));
        }
        catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: " + "facebook.FacebookBootstrap");
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        try {
            v8Runtime.addExternalModule("com.jalveto.utils", (Class<? extends KrollExternalModule>) Class.forName("com.jalveto.utils.UtilsBootstrap"));
        }
        catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: " + "com.jalveto.utils.UtilsBootstrap");
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        try {
            v8Runtime.addExternalModule("firebase.core", (Class<? extends KrollExternalModule>) Class.forName("firebase.core.TitaniumFirebaseCoreBootstrap"));
        }
        catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: " + "firebase.core.TitaniumFirebaseCoreBootstrap");
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        try {
            v8Runtime.addExternalModule("firebase.analytics", (Class<? extends KrollExternalModule>) Class.forName("firebase.analytics.TitaniumFirebaseAnalyticsBootstrap"));
        }
        catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: " + "firebase.analytics.TitaniumFirebaseAnalyticsBootstrap");
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        try {
            v8Runtime.addExternalModule("ti.playservices", (Class<? extends KrollExternalModule>) Class.forName("ti.playservices.PlayServicesBootstrap"));
        }
        catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: " + "ti.playservices.PlayServicesBootstrap");
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        try {
            // Registers AndroidpushBootstrap, whose bootstrap() calls its native setup.
            v8Runtime.addExternalModule("com.jalveto.tipush", (Class<? extends KrollExternalModule>) Class.forName("com.jalveto.tipush.AndroidpushBootstrap"));
        }
        catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: " + "com.jalveto.tipush.AndroidpushBootstrap");
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        try {
            v8Runtime.addExternalModule("com.mirasense.scanditsdk", (Class<? extends KrollExternalModule>) Class.forName("com.mirasense.scanditsdk.ScanditsdkBootstrap"));
        }
        catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: " + "com.mirasense.scanditsdk.ScanditsdkBootstrap");
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        // Starts Kroll with the V8 runtime once all eight external modules have been added.
        KrollRuntime.init(this, v8Runtime);
        // Called only after KrollRuntime.init has run.
        postOnCreate();

        // The map module has no onAppCreate hook here, so only its info record is added.
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map" ,"f0d8fd44-86d2-4730-b67d-bd454577aeee", "4.5.0", "External version of Map module to support new Google Map v2 sdk", "Appcelerator", "Apache Public License v2", "Copyright (c) 2013-present by Axway, Inc."));
        try {
            // onAppCreate is looked up as a public method taking TiApplication and invoked with a
            // null receiver, so it must be static; an instance method would make invoke throw
            // NullPointerException.
            Method _onAppCreate = Class.forName("facebook.TiFacebookModule").getMethod("onAppCreate", TiApplication.class);
            _onAppCreate.invoke(null, this);
        }
        catch (Throwable t) {
            Log.e(TAG, "Error invoking: " + "facebook.TiFacebookModule" + "." + "onAppCreate" + "()");
            // invoke wraps whatever the hook throws in InvocationTargetException; unwrapping lets
            // the hook's own exception, for example an IllegalStateException, be what propagates.
            if (t instanceof InvocationTargetException && t.getCause() != null) {
                t = t.getCause();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        // Facebook's info record is added only after its hook succeeded; a throw above skips it
        // and everything after it.
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "8.0.0", "facebook", "Alex Sample and Chris Example (Appcelerator)", "Apache License Version 2.0", "Copyright (c) 2014 by Alex Sample, Copyright (c) 2009-present by Appcelerator"));
        try {
            // Same static hook pattern for the utils module.
            Method _onAppCreate = Class.forName("com.jalveto.utils.UtilsModule").getMethod("onAppCreate", TiApplication.class);
            _onAppCreate.invoke(null, this);
        }
        catch (Throwable t) {
            Log.e(TAG, "Error invoking: " + "com.jalveto.utils.UtilsModule" + "." + "onAppCreate" + "()");
            if (t instanceof InvocationTargetException && t.getCause() != null) {
                t = t.getCause();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("utils", "com.jalveto.utils", "efe5ddad-d103-4cc5-b36b-bac0405f2f33", "3.0.6", "utils", "Your Name", "Specify your license", "Copyright (c) 2015 by Your Company"));
        // The firebase and playservices modules get info records but no onAppCreate call.
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core", "firebase.core" ,"ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "2.2.18", "titanium-firebase-core", "Robin Placeholder", "Apache 2", "Copyright (c) 2017 by Axway Appcelerator"));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-analytics", "firebase.analytics" ,"a1f48874-bd3a-4378-b623-79012aad1d20", "2.1.15", "titanium-firebase-analytics", "Robin Placeholder", "Apache 2", "Copyright (c) 2017 by Robin Placeholder"));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices" ,"32184149-411f-436b-92a8-c6ddb98a5fb6", "11.8.0", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-present by Axway Appcelerator"));
        try {
            // A failure in the push hook also keeps the scanditsdk hook and the remaining info
            // records from being registered.
            Method _onAppCreate = Class.forName("com.jalveto.tipush.AndroidpushModule").getMethod("onAppCreate", TiApplication.class);
            _onAppCreate.invoke(null, this);
        }
        catch (Throwable t) {
            Log.e(TAG, "Error invoking: " + "com.jalveto.tipush.AndroidpushModule" + "." + "onAppCreate" + "()");
            if (t instanceof InvocationTargetException && t.getCause() != null) {
                t = t.getCause();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("androidpush", "com.jalveto.tipush", "9f25dc58-793f-493a-83ce-cba6046564ae", "2.0.5", "androidpush", "Your Name", "Specify your license", "Copyright (c) 2017 by Your Company"));
        try {
            // Last hook in the sequence; its info record follows only on success.
            Method _onAppCreate = Class.forName("com.mirasense.scanditsdk.ScanditsdkModule").getMethod("onAppCreate", TiApplication.class);
            _onAppCreate.invoke(null, this);
        }
        catch (Throwable t) {
            Log.e(TAG, "Error invoking: " + "com.mirasense.scanditsdk.ScanditsdkModule" + "." + "onAppCreate" + "()");
            if (t instanceof InvocationTargetException && t.getCause() != null) {
                t = t.getCause();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new RuntimeException(t);
        }
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("scanditsdk", "com.mirasense.scanditsdk", "e9349273-685c-47ca-968c-0819f58911d6", "5.7.3", "scanditsdk", "Your Name", "Specify your license", "Copyright (c) 2018 by Your Company"));
    }
    
    /**
     * Overridden with an empty body, so no custom module verification runs for the root activity.
     */
    @Override
    public void verifyCustomModules(TiRootActivity rootActivity) {
    }
}

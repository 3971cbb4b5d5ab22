/*
 * Checks what the application's start leaves behind: the shared instance and its app info, the
 * installed asset reader, the runtime's external modules in registration order with their
 * bootstrap classes, and the module infos this start added. It also checks that the app info
 * agrees with the manifest and that the launcher activity reaches the resumed state.
 */
package com.jalveto.trickshot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrickshotApplicationTest
{
    @Test
    public void startRegistersModulesAndInstallsAssets() {
        // getInstance is set in TiApplication.onCreate, so a TrickshotApplication here means
        // Robolectric has already created the manifest's application.
        TiApplication app = TiApplication.getInstance();
        assertTrue(app instanceof TrickshotApplication);
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertEquals("com.jalveto.trickshot", ((TrickshotAppInfo) app.getAppInfo()).getId());
        assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);

        // KrollRuntime.getInstance returns whatever runtime the start passed to init, which is why
        // the cast to V8Runtime is needed.
        Map<String, Class<? extends KrollExternalModule>> modules = ((V8Runtime) KrollRuntime.getInstance()).getExternalModules();
        String[] names = { "ti.map", "facebook", "com.jalveto.utils", "firebase.core", "firebase.analytics",
            "ti.playservices", "com.jalveto.tipush", "com.mirasense.scanditsdk" };
        // The map is a LinkedHashMap, so key order is the order of the addExternalModule calls,
        // and a reordered registration fails here.
        assertArrayEquals(names, modules.keySet().toArray());
        assertEquals(ti.map.MapBootstrap.class, modules.get("ti.map"));
        assertEquals(com.jalveto.tipush.AndroidpushBootstrap.class, modules.get("com.jalveto.tipush"));
        assertEquals(com.mirasense.scanditsdk.ScanditsdkBootstrap.class, modules.get("com.mirasense.scanditsdk"));

        // The infos of this start are the last eight: the list outlives one test's application.
        List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfos();
        List<String> ids = new ArrayList<String>();
        // For example, after a second test's start the list holds 16 infos, and subList(16 - 8,
        // 16) picks this start's eight.
        for (KrollModuleInfo info : infos.subList(infos.size() - names.length, infos.size())) {
            ids.add(info.id);
        }
        assertEquals(Arrays.asList(names), ids);
    }

    @Test
    public void appInfoMatchesManifest() throws Exception {
        TiApplication app = TiApplication.getInstance();
        PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(app.getPackageName(), app.getAppInfo().getId());
        assertEquals(packageInfo.versionName, app.getAppInfo().getVersion());
    }

    @Test
    public void launcherActivityResumes() {
        TiApplication app = TiApplication.getInstance();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(TrickshotActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // isResumed check below covers the full launch.
        TrickshotActivity activity = Robolectric.buildActivity(TrickshotActivity.class, launch).setup().get();
        assertSame(app, activity.getApplication());
        assertTrue(activity.isResumed());
    }
}

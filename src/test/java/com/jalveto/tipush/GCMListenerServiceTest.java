/*
 * Checks that the service the manifest declares for the Firebase instance-ID event, once started
 * with that intent, logs exactly one line under its tag, and that no log line under any tag
 * contains the current token.
 */
package com.jalveto.tipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GCMListenerServiceTest
{
    @Test
    public void refreshedTokenIsLoggedWithoutItsValue() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so the lookup below can only find the service
        // this app declares.
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName());
        ResolveInfo declared = context.getPackageManager().resolveService(event, 0);
        assertEquals(GCMListenerService.class.getName(), declared.serviceInfo.name);
        Robolectric.buildService(GCMListenerService.class, event).create().startCommand(0, 1);

        assertEquals(1, ShadowLog.getLogsForTag("GCMIntentService").size());
        assertEquals("Refreshed token received", ShadowLog.getLogsForTag("GCMIntentService").get(0).msg);
        // getInstance returns one shared object whose token is fixed when it is built, so this
        // equals the value any caller in the process got.
        String token = FirebaseInstanceId.getInstance().getToken();
        // Every tag is scanned, so a token leaked under another tag still fails the test.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg.contains(token));
        }
    }
}

/*
 * Checks the asset reader that the application installs: known paths give content of the expected
 * size, the path list has the expected count, and an unknown path gives null from both open and
 * read.
 */
package com.jalveto.trickshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Collection;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
    @Test
    public void servesEachPathItsRange() throws Exception {
        KrollAssetHelper.AssetCrypt crypt = KrollAssetHelper.getAssetCrypt();
        // Goes through KrollAssetHelper.readAsset, which forwards to the installed reader, so this
        // tests the same route the host takes.
        assertEquals(2560, KrollAssetHelper.readAsset("app.js").length());
        assertEquals(16, KrollAssetHelper.readAsset("ti.internal/bootstrap.json").length());
        // try-with-resources closes the stream even when the size check fails.
        try (InputStream in = crypt.openAsset("alloy/CFG.js")) {
            assertEquals(73120, in.readAllBytes().length);
        }
        Collection<String> paths = crypt.getAssetPaths();
        assertEquals(126, paths.size());
        assertTrue(paths.contains("ti.internal/bootstrap.json"));
    }

    @Test
    public void unknownPathGivesNull() {
        KrollAssetHelper.AssetCrypt crypt = KrollAssetHelper.getAssetCrypt();
        assertNull(crypt.openAsset("missing.js"));
        assertNull(crypt.readAsset("missing.js"));
    }
}

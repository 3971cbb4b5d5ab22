package com.jalveto.tipush;

import org.appcelerator.kroll.KrollExternalModule;

public class AndroidpushBootstrap implements KrollExternalModule
{
    /**
     * Registered in TrickshotApplication as the com.jalveto.tipush external module; setup is
     * native.
     */
    public void bootstrap() {
        nativeBootstrap();
    }
    private native void nativeBootstrap();
}

/*
 * Stand-in for the com.jalveto.utils module, an external Titanium module that this project doesn't hold:
 * the bootstrap class that TrickshotApplication registers by name. Its setup is the module's own.
 */
package com.jalveto.utils;

import org.appcelerator.kroll.KrollExternalModule;

public class UtilsBootstrap implements KrollExternalModule
{
	public void bootstrap()
	{
	}
}

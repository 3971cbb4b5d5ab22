/*
 * Stand-in for the com.jalveto.utils module, an external Titanium module that this project doesn't hold:
 * the onAppCreate hook that TrickshotApplication invokes. Its setup is the module's own.
 */
package com.jalveto.utils;

import org.appcelerator.titanium.TiApplication;

public class UtilsModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}

/*
 * Stand-in for the com.mirasense.scanditsdk module (Scandit barcode scanner), an external Titanium module that this project doesn't hold:
 * the onAppCreate hook that TrickshotApplication invokes. Its setup is the module's own.
 */
package com.mirasense.scanditsdk;

import org.appcelerator.titanium.TiApplication;

public class ScanditsdkModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}

/*
 * Stand-in for the com.mirasense.scanditsdk module (Scandit barcode scanner), an external Titanium module that this project doesn't hold:
 * the bootstrap class that TrickshotApplication registers by name. Its setup is the module's own.
 */
package com.mirasense.scanditsdk;

import org.appcelerator.kroll.KrollExternalModule;

public class ScanditsdkBootstrap implements KrollExternalModule
{
	public void bootstrap()
	{
	}
}

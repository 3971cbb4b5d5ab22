/*
 * Stand-in for the Titanium SDK's KrollExternalModule: a native module's bootstrap, which the V8
 * engine calls when JavaScript first requires the module.
 */
package org.appcelerator.kroll;

public interface KrollExternalModule
{
	void bootstrap();
}

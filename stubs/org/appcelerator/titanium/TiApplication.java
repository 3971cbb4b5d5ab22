/*
 * Stand-in for the Titanium SDK's TiApplication, the host that starts a Titanium app: just the
 * members that this project's files call.
 */
package org.appcelerator.titanium;

import android.app.Application;

public class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	/** Host hook, run once appInfo is set. */
	protected void postAppInfo()
	{
	}

	/** Host hook, run once the runtime has started. */
	protected void postOnCreate()
	{
	}

	/** Checks the app's custom modules against the root activity; here there is none to check. */
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}

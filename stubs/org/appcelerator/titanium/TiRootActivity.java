/*
 * Stand-in for the Titanium SDK's TiRootActivity, the host's root activity: it hands itself to
 * the application's verifyCustomModules when created and runs no JavaScript.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).verifyCustomModules(this);
	}
}

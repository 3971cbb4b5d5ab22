/*
 * Stand-in for the firebase.analytics module (Firebase analytics), an external Titanium module that this project doesn't hold:
 * the bootstrap class that TrickshotApplication registers by name. Its setup is the module's own.
 */
package firebase.analytics;

import org.appcelerator.kroll.KrollExternalModule;

public class TitaniumFirebaseAnalyticsBootstrap implements KrollExternalModule
{
	public void bootstrap()
	{
	}
}

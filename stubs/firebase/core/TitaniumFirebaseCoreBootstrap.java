/*
 * Stand-in for the firebase.core module (Firebase core), an external Titanium module that this project doesn't hold:
 * the bootstrap class that TrickshotApplication registers by name. Its setup is the module's own.
 */
package firebase.core;

import org.appcelerator.kroll.KrollExternalModule;

public class TitaniumFirebaseCoreBootstrap implements KrollExternalModule
{
	public void bootstrap()
	{
	}
}

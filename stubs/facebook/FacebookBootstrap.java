/*
 * Stand-in for the facebook module (Facebook sign-in), an external Titanium module that this project doesn't hold:
 * the bootstrap class that TrickshotApplication registers by name. Its setup is the module's own.
 */
package facebook;

import org.appcelerator.kroll.KrollExternalModule;

public class FacebookBootstrap implements KrollExternalModule
{
	public void bootstrap()
	{
	}
}

/*
 * Stand-in for the facebook module (Facebook sign-in), an external Titanium module that this project doesn't hold:
 * the onAppCreate hook that TrickshotApplication invokes. Its setup is the module's own.
 */
package facebook;

import org.appcelerator.titanium.TiApplication;

public class TiFacebookModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}

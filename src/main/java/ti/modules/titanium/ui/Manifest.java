package ti.modules.titanium.ui;

public final class Manifest
{
	/** Permission names declared by the application. */
	public static final class permission
	{
	
		/**
		 * Compile-time constant, so callers inline it and need recompiling after changes.
		 */
		public static final String C2D_MESSAGE = "com.example.sampleapp.permission.C2D_MESSAGE";
		
	}
}

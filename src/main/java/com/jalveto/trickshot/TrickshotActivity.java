/*
 * Root launch activity, with all behavior inherited from TiRootActivity.
 */
package com.jalveto.trickshot;

import org.appcelerator.titanium.TiRootActivity;

public final class TrickshotActivity extends TiRootActivity
{
}

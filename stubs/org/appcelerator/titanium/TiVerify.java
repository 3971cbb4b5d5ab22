/*
 * Stand-in for the Titanium SDK's TiVerify, which AssetCryptImpl looks up by reflection. The real
 * one decrypts the packed assets; this one decrypts nothing and hands back the range's bytes as
 * they stand.
 */
package org.appcelerator.titanium;

import java.util.Arrays;

public class TiVerify
{
	public static byte[] filterDataInRange(byte[] bytes, int start, int length)
	{
		return Arrays.copyOfRange(bytes, start, start + length);
	}
}

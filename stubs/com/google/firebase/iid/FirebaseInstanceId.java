/*
 * Stand-in for Firebase's FirebaseInstanceId, whose servers can't be reached here: the app
 * instance's ID token is made once on this machine, a random UUID.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId
{
	private static final FirebaseInstanceId instance = new FirebaseInstanceId();

	private final String token = UUID.randomUUID().toString();

	public static FirebaseInstanceId getInstance()
	{
		return instance;
	}

	public String getToken()
	{
		return token;
	}
}

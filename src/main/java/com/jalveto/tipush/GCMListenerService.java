/*
 * Receives Firebase instance ID token refreshes, reads the current token and hands it to
 * sendRegistrationToServer, logging only that a token arrived and not its value; an
 * UnsupportedEncodingException from that call is printed and not rethrown.
 */
package com.jalveto.tipush;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.UnsupportedEncodingException;

import org.appcelerator.kroll.common.Log;

public class GCMListenerService extends FirebaseInstanceIdService {
    private static final String LCAT = "GCMIntentService";
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(LCAT, "Refreshed token received");
        try {
            sendRegistrationToServer(refreshedToken);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void sendRegistrationToServer(String token) throws UnsupportedEncodingException {
    }
}

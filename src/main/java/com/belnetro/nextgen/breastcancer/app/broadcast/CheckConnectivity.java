package com.belnetro.nextgen.breastcancer.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

/**
 * Shows a long toast stating whether the broadcast reports a lost or restored connection.
 */
public class CheckConnectivity extends BroadcastReceiver {

//receiver class to check internet connectivity
@Override
public void onReceive(android.content.Context context, android.content.Intent intent) {
//Toast shows if device is connected or not
String status = "";
    // A missing EXTRA_NO_CONNECTIVITY extra defaults to false, which reports the device as
    // connected.
    if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
        status = "Internet Connection Lost";
    } else {
        status = "Internet Connected";
    }
    Toast.makeText(context, status, Toast.LENGTH_LONG).show();



}
}

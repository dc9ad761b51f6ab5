package com.belnetro.nextgen.breastcancer.app.broadcast;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.support.CaseUploadListener;
import app.support.CaseUploadRequest;
import app.support.RequestQueueManager;
import app.util.NetworkUtils;

import com.android.volley.Request;

/**
 * Bound service that uploads the pending cases: each time it is bound it sends every case not yet
 * uploaded to the service, and each case the service stores is marked uploaded. Volley sends the
 * requests off the main thread and delivers the replies back on it.
 */
public class NetworkChangeReceiver extends Service {

    public final IBinder binder = new NetworkServiceBinder();
    /** Runs on the main thread after each case the service stored; a screen that shows upload states sets it. */
    public Runnable onCaseUploaded;

    public class NetworkServiceBinder extends Binder {
        public NetworkChangeReceiver getService() {
            return NetworkChangeReceiver.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind starts a new pass over the pending cases before the binder is returned.
        uploadPendingCases();
        return binder;
    }

    public void uploadPendingCases() {
        // Offline, nothing is queued and nothing retries here; the next bind tries again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        // The pending list is read once, now. Cases saved later wait for the next bind.
        for (BreastCancerRecord record : new BreastCancerDbHelper(this).getPendingCases()) {
            // Each listener carries its own case's id, so a reply marks the row it belongs to.
            CaseUploadListener listener = new CaseUploadListener(this, record.id);
            CaseUploadRequest request = new CaseUploadRequest(this, Request.Method.POST, "https://service.example/api/" + "CaseUploadApi/UploadCase",
                    listener, record);
            RequestQueueManager.getInstance(this).addToRequestQueue(request);
        }
    }
}

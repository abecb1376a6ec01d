/*
 * Lazily builds one shared Volley request queue tied to the application context; getInstance or
 * initQueueManager creates it on the first call, and later calls return that same object whatever
 * context they pass.
 */
package com.linkedin.platform.internals;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * This uses google volley to make http requests.
 *
 */
public class QueueManager {

    public static final String TAG = QueueManager.class.getName();

    public static QueueManager queueManager;

    public RequestQueue requestQueue;

    public Context ctx;

    public QueueManager(Context context) {
        // Takes the application context so the queue does not keep a passed-in activity alive.
        ctx = context.getApplicationContext();
        requestQueue = Volley.newRequestQueue(ctx);
    }

    public static synchronized QueueManager getInstance(Context context) {
        if (queueManager == null) {
            queueManager = new QueueManager(context);
        }
        return queueManager;
    }

   public static void initQueueManager(@NonNull Context context) {
        QueueManager.getInstance(context);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}

/*
 * Creates one Volley request queue on first use and hands out that same queue afterwards.
 */
package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue. */
public class VolleySingleton {
    public static VolleySingleton instance;
    public RequestQueue requestQueue;

    public VolleySingleton(Context context) {
        // Using the application context keeps the queue from holding on to the activity that first
        // asked for it.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}

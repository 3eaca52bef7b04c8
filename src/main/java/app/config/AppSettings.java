package app.config;

import android.content.Context;

/** The app's settings, kept for the screen that made it. */
public class AppSettings {
    public final Context context;

    public AppSettings(Context context) {
        this.context = context;
    }
}

package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;

import com.clarepaymoney.R;
import com.clarepaymoney.activity.LoginActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.data.Session;
import app.home.HomeActivity;
import app.login.ApiClient;
import app.login.LoginService;
import app.network.VolleySingleton;
import backend.StubServer;

/** Starts the stub server for each test, clears the app's singletons, and drives the screens. */
public class AppRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // A device has an id; Robolectric's has none until it is given one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        LoginService.instance = null;
        ApiClient.instance = null;
        VolleySingleton.instance = null;
        Session.paymentRequests = new ArrayList<>();
        server = StubServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until done holds, for replies that arrive from Volley's threads. */
    public static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginActivity; returns it, finished once the home screen was opened. */
    public static LoginActivity login(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.remember)).setChecked(true);
        activity.findViewById(R.id.login).performClick();
        waitUntil(() -> activity.isFinishing() || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        return activity;
    }

    /** Logs in and opens the home screen that the login started. */
    public static HomeActivity home(String mobile, String password) {
        Activity login = login(mobile, password);
        Intent next = shadowOf(login).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitUntil(() -> !Session.paymentRequests.isEmpty());
        return home;
    }
}

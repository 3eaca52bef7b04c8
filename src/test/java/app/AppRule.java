package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.clarepaymoney.model.TabBean;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;

import app.data.Session;
import app.login.ApiClient;
import app.login.LoginService;
import app.network.VolleySingleton;
import backend.StartApp;
import backend.StubServer;

/** Starts the stub server for each test and clears the app's singletons. */
public class AppRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        StartApp.setDeviceId("device-1");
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

    /** Taps the grid's tile of that title; returns the screen it started, if any. */
    public static Intent tap(GridView grid, Activity activity, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((TabBean) grid.getAdapter().getItem(i)).title.equals(title)) {
                grid.performItemClick(null, i, i);
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** The class name of the next screen the activity started. */
    public static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}

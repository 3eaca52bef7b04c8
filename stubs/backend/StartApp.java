/*
 * The start command's host: Android's stand-in here is Robolectric, so this runs the app in it.
 * It starts the stub server, logs in through LoginActivity with the mobile number and password
 * given on the command line, and prints what the home screen shows, or the login's status text.
 */
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.clarepaymoney.R;
import com.clarepaymoney.activity.LoginActivity;
import com.clarepaymoney.model.PaymentRequestBean;
import com.clarepaymoney.model.TabBean;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;

import app.data.Session;
import app.home.DashboardFragment;
import app.home.HomeActivity;
import app.home.PaymentRequestFragment;
import app.home.RechargeFragment;
import app.network.VolleySingleton;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Test helpers drive the app as a user would: login fills LoginActivity's fields and clicks, home
 * builds HomeActivity from the Intent the login started, and fragment finds a fragment by class.
 * Every network step is followed by awaitReplies, which idles the main looper and polls Volley's
 * private in-flight request set every 10 ms, returning silently after 500 rounds even if requests
 * remain.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        System.setProperty("start.mobile", args[0]);
        System.setProperty("start.password", args[1]);
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Gives Robolectric's device the id a device has, which it lacks until it is given one. */
    public static void setDeviceId(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, id);
    }

    /** Runs the main looper until every request sent has had its reply from Volley's threads. */
    public static void awaitReplies() {
        Set<?> pending = ReflectionHelpers.getField(
                VolleySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue(), "mCurrentRequests");
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (pending) {
                if (pending.isEmpty()) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs in through LoginActivity and waits for the reply. */
    public static LoginActivity login(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.remember)).setChecked(true);
        activity.findViewById(R.id.login).performClick();
        awaitReplies();
        return activity;
    }

    /** Opens the home screen that the login started and waits for its payment requests. */
    public static HomeActivity home(LoginActivity login) {
        Intent next = shadowOf(login).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        awaitReplies();
        return home;
    }

    public static <T> T fragment(HomeActivity home, Class<T> type) {
        for (Object fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public static String titles(ListAdapter adapter) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            String title = ((TabBean) adapter.getItem(i)).title.trim();
            if (!title.isEmpty()) {
                text.append(text.length() > 0 ? ", " : "").append(title);
            }
        }
        return text.toString();
    }

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        try {
            setDeviceId("device-1");
            LoginActivity login = login(System.getProperty("start.mobile"), System.getProperty("start.password"));
            if (!login.isFinishing()) {
                System.out.println("Login: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            HomeActivity home = home(login);
            RechargeFragment services = fragment(home, RechargeFragment.class);
            DashboardFragment dashboard = fragment(home, DashboardFragment.class);
            System.out.println("Notices: " + services.marqueeText.getText());
            System.out.println("Services: " + titles(services.gridView.getAdapter()));
            System.out.println("Dashboard (" + dashboard.panelText.getText() + "): " + titles(dashboard.gridView.getAdapter()));
            StickyListHeadersAdapter list = fragment(home, PaymentRequestFragment.class)
                    .stickyListView.getAdapter();
            System.out.println("Payment requests: " + list.getCount());
            for (int i = 0; i < list.getCount(); i++) {
                PaymentRequestBean request = (PaymentRequestBean) list.getItem(i);
                System.out.println("  " + request.date + "  " + request.amount + "  " + request.status);
            }
        } finally {
            server.stop();
        }
    }
}

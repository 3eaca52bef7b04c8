package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.clarepaymoney.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.home.HomeActivity;
import backend.StartApp;
import app.session.AppSession;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void loginOpensHomeAndSavesTheSession() {
        LoginActivity activity = StartApp.login("9000000001", "vendor123");
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppSession session = new AppSession(activity);
        assertEquals("login", session.get("loginstate"));
        assertEquals("Vendor", session.getUserRole());
        assertEquals("9000000001", session.getUserId());
        assertEquals(36, session.getSessionId().length());
    }

    @Test
    public void wrongPasswordShowsTheServersText() {
        LoginActivity activity = StartApp.login("9000000001", "wrong");
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}

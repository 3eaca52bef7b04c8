/*
 * Tests of the login path. Three tests go through LoginActivity against the stub server: a
 * successful password login, a wrong password and an OTP account. A fourth drives LoginService's
 * two Volley callbacks directly with bad bodies, status codes and HTTP errors. That test replaces
 * the callback with a lambda that records the status and message, so it reads exactly what the
 * view would receive.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.clarepaymoney.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.AppConstants;
import app.home.HomeActivity;
import app.login.LoginService;
import app.session.AppSession;
import backend.StartApp;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void loginOpensHomeAndSavesTheSession() {
        LoginActivity activity = StartApp.login("9000000001", "vendor123");
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), AppRule.started(activity));
        AppSession session = new AppSession(activity);
        assertEquals("login", session.get("loginstate"));
        assertEquals("Vendor", session.getUserRole());
        assertEquals("9000000001", session.getUserId());
        // The stub server issues a random UUID as the token. Only its length of 36 characters,
        // hyphens included, is stable from run to run.
        assertEquals(36, session.getSessionId().length());
        assertEquals("Airtel", session.get("lastrechargeprovidername"));
        assertEquals("Welcome to the new app   Service window Sunday 2 AM", session.getMarqueeText());
    }

    @Test
    public void wrongPasswordShowsTheServersText() {
        LoginActivity activity = StartApp.login("9000000001", "wrong");
        // The toast shows the stub's status string for a failed password check, unchanged.
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otpLoginSavesALoggedOutSessionWithTokenZero() {
        // This user's stub record has otp set, so the server replies LOGINOTP with an empty
        // apiToken and no token is registered.
        LoginActivity activity = StartApp.login("9000000004", "member123");
        assertEquals("An OTP has been sent to 9000000004", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        AppSession session = new AppSession(activity);
        assertEquals("logout", session.get("loginstate"));
        // The reply's apiToken is empty, yet the saved session id is 00 and the state is logout,
        // so an OTP login is never treated as logged in.
        assertEquals("00", session.getSessionId());
        assertEquals("API Member", session.getUserRole());
    }

    @Test
    public void badRepliesAndHttpErrorsReachTheViewAsErrors() throws Exception {
        List<String> seen = new ArrayList<>();
        LoginService service = LoginService.getInstance(RuntimeEnvironment.getApplication());
        // Every later callback result is appended to seen as status, colon, message, so the final
        // list shows both the order and the mapping.
        service.callback = (status, message) -> seen.add(status + ": " + message);
        // An empty body is reported as ELSE with the not-responding text, while an unparsable body
        // gives a generic ERROR.
        service.onResponse("");
        service.onResponse("{not json");
        // BLOCKED is not a recognised code, so it arrives as ERROR with the server's text, while
        // FAILED keeps its own status.
        service.onResponse("{\"statuscode\":\"BLOCKED\",\"status\":\"Account blocked\"}");
        service.onResponse("{\"statuscode\":\"FAILED\",\"status\":\"Wrong OTP\"}");
        // These calls reach the stub's login method directly, without HTTP. A success reply with
        // otpstatus forced to true becomes an ERROR carrying the welcome text. An OTP reply with
        // otpstatus false likewise becomes an ERROR, so statuscode and otpstatus must match for
        // either reply to be accepted.
        service.onResponse(app.server.login(Map.of(AppConstants.KEY_METHOD, AppConstants.METHOD_LOGIN,
                AppConstants.KEY_MOBILE, "9000000001", AppConstants.KEY_PASSWORD, "vendor123"))
                .put("otpstatus", "true").toString());
        service.onResponse(app.server.login(Map.of(AppConstants.KEY_METHOD, AppConstants.METHOD_LOGIN,
                AppConstants.KEY_MOBILE, "9000000004", AppConstants.KEY_PASSWORD, "member123"))
                .put("otpstatus", "false").toString());
        // Each of the first four codes maps to its own message. 418 has none and falls to the
        // unknown-error text, as does the VolleyError below, which carries no network response at
        // all.
        for (int code : new int[] {404, 500, 503, 504, 418}) {
            service.onErrorResponse(new VolleyError(new NetworkResponse(code, new byte[0], false, 0, new ArrayList<>())));
        }
        service.onErrorResponse(new VolleyError());
        assertEquals(List.of("ELSE: Server not Responding!", "ERROR: Something wrong happening!!!",
                "ERROR: Account blocked", "FAILED: Wrong OTP",
                "ERROR: Welcome Ravi", "ERROR: An OTP has been sent to 9000000004",
                "ERROR: " + AppConstants.MSG_NOT_FOUND, "ERROR: " + AppConstants.MSG_SERVER_ERROR,
                "ERROR: " + AppConstants.MSG_SERVICE_UNAVAILABLE, "ERROR: " + AppConstants.MSG_GATEWAY_TIMEOUT,
                "ERROR: " + AppConstants.MSG_UNKNOWN_ERROR, "ERROR: " + AppConstants.MSG_UNKNOWN_ERROR), seen);
    }
}

/*
 * Tests of the services grid. The tiles shown depend on the saved login reply, and each tap starts
 * its screen with title and type extras or shows a toast. The Money Transfer tile routes by the
 * KYC fields in that reply. The fragment's responseHandler, onActivityResult, sendRechargeRequest
 * and showStatus are driven directly to check the balance re-login, the recharge with its progress
 * dialog, and the dialog for each status. Every network step is followed by StartApp.awaitReplies.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.Context;
import android.widget.TextView;

import com.clarepaymoney.R;
import com.clarepaymoney.activity.LoginActivity;
import com.clarepaymoney.activity.NotificationsActivity;
import com.clarepaymoney.activity.OperatorsActivity;
import com.clarepaymoney.ipaydmr.activity.MoneyIPayActivity;
import com.clarepaymoney.ipaykyc.KYCIPayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import app.home.HomeActivity;
import app.home.RechargeFragment;
import app.session.AppSession;
import backend.StartApp;

@RunWith(RobolectricTestRunner.class)
public class RechargeFragmentTest {
    @Rule
    public AppRule app = new AppRule();

    public static RechargeFragment services(String mobile, String password) {
        HomeActivity home = StartApp.home(StartApp.login(mobile, password));
        return StartApp.fragment(home, RechargeFragment.class);
    }

    public static Intent tap(RechargeFragment fragment, String title) {
        return AppRule.tap(fragment.gridView, fragment.requireActivity(), title);
    }

    /**
     * Reads the message of the newest AlertDialog. This fragment's status dialogs are plain
     * AlertDialogs, unlike the payment list's SweetAlertDialog.
     */
    public static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void tilesFollowTheSessionFlagsAndOpenTheirScreens() {
        RechargeFragment fragment = services("9000000001", "vendor123");
        // The vendor and the super user get different tile lists, since the stub's login reply for
        // each carries different fields.
        assertEquals("Add Money, Scan & Pay, R-Offer, Prepaid, Postpaid, DTH, Electricity, Broadband, Water, "
                + "Utilities, Micro ATM, Money Transfer, Shopping, Train", StartApp.titles(fragment.gridView.getAdapter()));
        // The marquee on screen has one space between notices, while LoginTest expects three
        // spaces in the text saved to the session.
        assertEquals("Welcome to the new app Service window Sunday 2 AM", fragment.marqueeText.getText().toString());
        assertEquals(R.color.black_semi_transparent_10,
                shadowOf(fragment.rootView.findViewById(R.id.coordinator).getBackground()).getCreatedFromResId());
        Intent intent = tap(fragment, "Prepaid");
        assertEquals(OperatorsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AppConstants.TITLE_PREPAID, intent.getStringExtra(AppConstants.EXTRA_TITLE));
        assertEquals(AppConstants.TYPE_PREPAID, intent.getStringExtra(AppConstants.EXTRA_TYPE));
        // Micro ATM starts no screen, so tap returns null, and a coming-soon toast appears
        // instead.
        assertNull(tap(fragment, "Micro ATM"));
        assertEquals(fragment.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        fragment.rootView.findViewById(R.id.fab).performClick();
        assertEquals(NotificationsActivity.class.getName(), AppRule.started(fragment.requireActivity()));
    }

    @Test
    public void otherFlagsGiveOtherTiles() {
        RechargeFragment fragment = services("9000000003", "super123");
        assertEquals("Scan & Pay, DTH Connection, Insurance, Broadband, Utilities, Jio Phone, Micro ATM, Pancard, "
                + "Money Transfer 4, Money Transfer 2, Shopping, Bus, Train", StartApp.titles(fragment.gridView.getAdapter()));
        // The Insurance tile's title extra comes from a string resource, not from AppConstants
        // like Prepaid's.
        assertEquals(fragment.getString(R.string.TITLE_INSURANCE_HOME),
                tap(fragment, "Insurance").getStringExtra(AppConstants.EXTRA_TITLE));
    }

    @Test
    public void moneyTileOpensKycUntilItIsApproved() {
        RechargeFragment fragment = services("9000000001", "vendor123");
        // While isipaykycapproved is false in the saved reply, the tile opens the KYC screen and
        // records the IPay choice under selectedoperator.
        assertEquals(KYCIPayActivity.class.getName(), tap(fragment, "Money Transfer").getComponent().getClassName());
        AppSession session = new AppSession(fragment.requireContext());
        assertEquals(AppConstants.ACTION_SELECT_IPAY, session.get("selectedoperator"));
        // Rewrites the flag inside the saved reply. Because the very next tap goes elsewhere, the
        // tile must read the saved reply on each tap.
        session.saveResponse(session.get("response").replace("\"isipaykycapproved\":false", "\"isipaykycapproved\":true"));
        assertEquals(MoneyIPayActivity.class.getName(), tap(fragment, "Money Transfer").getComponent().getClassName());
        // An empty reply has no KYC fields, and the tile then goes straight to the money screen
        // instead of KYC.
        session.saveResponse("{}");
        assertEquals(MoneyIPayActivity.class.getName(), tap(fragment, "Money Transfer").getComponent().getClassName());
    }

    @Test
    public void balanceRefreshLogsInAgainFromThisDevice() {
        RechargeFragment fragment = services("9000000001", "vendor123");
        List<String> handled = new ArrayList<>();
        // Replaces the handler so the test records whose session each refreshed reply was handled
        // for, instead of updating the screen.
        fragment.responseHandler = (session, response, requestType, responseType) -> handled.add(session.getUserId());
        // A request code other than the fragment's own is ignored. With the right code, even a
        // canceled result triggers the refresh, so only one entry is recorded.
        fragment.onActivityResult(1, Activity.RESULT_OK, null);
        fragment.onActivityResult(fragment.requestCode, Activity.RESULT_CANCELED, null);
        StartApp.awaitReplies();
        assertEquals(List.of("9000000001"), handled);
        // The stub remembered only device-1 at login, so the device-based re-login now fails, and
        // the fragment sends the user to the login screen.
        StartApp.setDeviceId("device-2");
        fragment.onActivityResult(fragment.requestCode, Activity.RESULT_CANCELED, null);
        StartApp.awaitReplies();
        assertEquals(LoginActivity.class.getName(), AppRule.started(fragment.requireActivity()));
    }

    @Test
    public void rechargeRequestShowsProgressUntilTheReply() {
        RechargeFragment fragment = services("9000000002", "dealer123");
        List<String> handled = new ArrayList<>();
        // The handler joins the two type values into one string, so each handled reply adds one
        // entry.
        fragment.responseHandler = (session, response, requestType, responseType) -> handled.add(requestType + responseType);
        fragment.sendRechargeRequest();
        // The progress dialog is shown as soon as the request is sent and is hidden once the reply
        // is handled.
        assertTrue(fragment.progressDialog.isShowing());
        StartApp.awaitReplies();
        assertEquals(List.of("12"), handled);
        assertFalse(fragment.progressDialog.isShowing());
        // Overwrites the saved login state; after this, the recharge outcome ends at the login
        // screen rather than in the handler.
        new AppSession(fragment.requireContext()).saveLoginState("login", "1234", "");
        fragment.sendRechargeRequest();
        StartApp.awaitReplies();
        assertEquals(LoginActivity.class.getName(), AppRule.started(fragment.requireActivity()));
    }

    @Test
    public void statusesShowTheirMessages() {
        RechargeFragment fragment = services("9000000002", "dealer123");
        // ERROR and numeric codes both show the message passed in, while PENDING shows the generic
        // server string.
        fragment.showStatus("ERROR", "Insufficient balance");
        assertEquals("Insufficient balance", dialogMessage());
        fragment.showStatus("101", "Try after 5 minutes");
        assertEquals("Try after 5 minutes", dialogMessage());
        fragment.showStatus("PENDING", "Queued");
        assertEquals(fragment.getString(R.string.server), dialogMessage());
        ConnectivityManager manager = (ConnectivityManager) fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // With no network, the recharge shows the connection message at once and leaves no
        // progress dialog showing.
        fragment.sendRechargeRequest();
        assertEquals(fragment.getString(R.string.network_conn), dialogMessage());
        assertFalse(fragment.progressDialog.isShowing());
        // LOGINOTP does not show a dialog; it starts the login screen.
        fragment.showStatus("LOGINOTP", "OTP sent");
        assertEquals(LoginActivity.class.getName(), AppRule.started(fragment.requireActivity()));
    }
}

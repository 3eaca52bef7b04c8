/*
 * Tests of the payment request list. After login, HomeActivity's fragment fetches the user's
 * requests from the stub server, groups them under sticky date headers and gives each row a cancel
 * action. The row action, a swipe and loadRequests each send a fresh fetch. The reply comes back
 * through Volley's threads onto the main looper, so StartApp.awaitReplies must run after each send
 * before the list is read.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.clarepaymoney.R;
import com.clarepaymoney.model.PaymentRequestBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import app.config.AppConstants;
import app.home.PaymentRequestFragment;
import app.login.ApiClient;
import app.session.AppSession;
import backend.StartApp;
import cn.pedant.SweetAlert.SweetAlertDialog;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

@RunWith(RobolectricTestRunner.class)
public class PaymentRequestFragmentTest {
    @Rule
    public AppRule app = new AppRule();

    public static PaymentRequestFragment requests(String mobile, String password) {
        return StartApp.fragment(StartApp.home(StartApp.login(mobile, password)), PaymentRequestFragment.class);
    }

    /**
     * Flattens the adapter's items into date, amount and status, each row ending in a semicolon.
     * An empty list therefore gives an empty string.
     */
    public static String rows(PaymentRequestFragment fragment) {
        StickyListHeadersAdapter adapter = fragment.stickyListView.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            PaymentRequestBean request = (PaymentRequestBean) adapter.getItem(i);
            text.append(request.date).append(' ').append(request.amount).append(' ').append(request.status).append(';');
        }
        return text.toString();
    }

    /**
     * Reads the newest dialog as a SweetAlertDialog; the cast fails if the latest dialog is of any
     * other kind.
     */
    public static String dialogText() {
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    @Test
    public void listShowsTheRequestsUnderDateHeaders() {
        PaymentRequestFragment fragment = requests("9000000001", "vendor123");
        assertEquals("2026-12-02 5000.00 PENDING;2026-12-02 2500.00 APPROVED;2026-11-28 1000.00 REJECTED;", rows(fragment));
        StickyListHeadersAdapter adapter = fragment.stickyListView.getAdapter();
        // Rows one and two share a date and so share a header id. Row three's earlier date starts
        // a new header.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        // A non-empty list gets the gray background; the empty case below shows that the
        // background switches to an image.
        assertEquals(R.color.gray, shadowOf(fragment.stickyListView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void rowActionCancelsTheRequestAndFetchesAgain() {
        PaymentRequestFragment fragment = requests("9000000001", "vendor123");
        // Builds the first row's view straight from the adapter, because the list is never laid
        // out here, and then clicks that row's action control.
        View row = fragment.stickyListView.getAdapter().getView(0, null, new FrameLayout(fragment.requireContext()));
        row.findViewById(R.id.action).performClick();
        // awaitReplies keeps idling the main looper while Volley holds any request, so it also
        // waits for the fetch the fragment sends after the cancel reply.
        StartApp.awaitReplies();
        // Only the first request, which was PENDING, changes. The stub refuses to cancel a request
        // in any other status.
        assertEquals("2026-12-02 5000.00 CANCELLED;2026-12-02 2500.00 APPROVED;2026-11-28 1000.00 REJECTED;", rows(fragment));
    }

    @Test
    public void swipeFetchesAgain() throws Exception {
        PaymentRequestFragment fragment = requests("9000000003", "super123");
        assertEquals("2026-12-03 75000.00 PENDING;", rows(fragment));
        // Edits the stub's in-memory record directly, so the next fetch sees the new status
        // without any cancel call.
        app.server.user("9000000003").getJSONArray("requests").getJSONObject(0).put("status", "APPROVED");
        // Reads the refresh listener from SwipeRefreshLayout's private field and calls it, just as
        // a swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(fragment.refreshLayout, "mListener").onRefresh();
        StartApp.awaitReplies();
        assertEquals("2026-12-03 75000.00 APPROVED;", rows(fragment));
        // The spinner is stopped once the reply has been handled.
        assertFalse(fragment.refreshLayout.isRefreshing());
    }

    @Test
    public void anEmptyListShowsNoRecords() {
        PaymentRequestFragment fragment = requests("9000000002", "dealer123");
        assertEquals("", rows(fragment));
        // An empty reply swaps the list background to the no-records image.
        assertEquals(R.drawable.no_records, shadowOf(fragment.stickyListView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void failuresShowADialog() {
        PaymentRequestFragment fragment = requests("9000000002", "dealer123");
        // Replaces the saved token with one the stub never issued. The fetch then gets the ERROR
        // session-expired reply, and the dialog shows its text.
        new AppSession(fragment.requireContext()).preferences.edit().putString("apiToken", "expired").commit();
        fragment.loadRequests();
        StartApp.awaitReplies();
        assertEquals("Session expired, please login again", dialogText());
        // Unlike ERROR, a FAILED status shows the generic server string, not the message passed
        // in.
        fragment.showStatus("FAILED", "Not allowed");
        assertEquals(fragment.getString(R.string.server), dialogText());
        // Posts to a path the stub has no route for, so the 404 it returns maps to the not-found
        // message.
        ApiClient.getInstance(fragment.requireContext()).postRequest(fragment, AppConstants.BASE_URL + "missing", new HashMap<>());
        StartApp.awaitReplies();
        assertEquals(AppConstants.MSG_NOT_FOUND, dialogText());
        // With the server stopped, the request fails with no response at all, which gives the
        // unknown-error message.
        app.server.stop();
        fragment.loadRequests();
        StartApp.awaitReplies();
        assertEquals(AppConstants.MSG_UNKNOWN_ERROR, dialogText());
        ConnectivityManager manager = (ConnectivityManager) fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the fragment shows the connection message without sending
        // anything, so no awaitReplies is needed before the check.
        shadowOf(manager).setActiveNetworkInfo(null);
        fragment.loadRequests();
        assertEquals(fragment.getString(R.string.network_conn), dialogText());
    }
}

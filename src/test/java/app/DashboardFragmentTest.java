/*
 * Robolectric tests of the home dashboard grid. Each test logs in against the stub server through
 * StartApp, opens HomeActivity and finds its DashboardFragment. It then checks the panel title,
 * the tile titles in order, and which screen and extras each tap starts. AppRule starts the server
 * and resets the singletons before every test, so each test begins with a fresh login.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.clarepaymoney.R;
import com.clarepaymoney.activity.ReportActivity;
import com.clarepaymoney.activity.UserListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConstants;
import app.home.DashboardFragment;
import app.home.HomeActivity;
import app.session.AppSession;
import backend.StartApp;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Chains login, home and fragment lookup. StartApp.fragment returns null when HomeActivity
     * holds no DashboardFragment, so a missing fragment surfaces later as a NullPointerException
     * on the first field read.
     */
    public static DashboardFragment dashboard(String mobile, String password) {
        return StartApp.fragment(StartApp.home(StartApp.login(mobile, password)), DashboardFragment.class);
    }

    /**
     * Returns the Intent the tap started, or null if the tile started nothing. AppRule.tap throws
     * an AssertionError when no tile has exactly that title.
     */
    public static Intent tap(DashboardFragment fragment, String title) {
        return AppRule.tap(fragment.gridView, fragment.requireActivity(), title);
    }

    @Test
    public void dealerTilesOpenTheirScreens() {
        DashboardFragment fragment = dashboard("9000000002", "dealer123");
        assertEquals(AppConstants.DEALER_PANEL_TITLE, fragment.panelText.getText().toString());
        // StartApp.titles trims each title and skips blank ones, so tiles with empty titles never
        // appear in this joined string.
        assertEquals("Create User, Credit, Retailers, History, Downline, Commission, Bank Details, Account Fills, "
                + "Payment Request, User Payment Requests", StartApp.titles(fragment.gridView.getAdapter()));
        Intent intent = tap(fragment, "Retailers");
        assertEquals(UserListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Vendor", intent.getStringExtra(AppConstants.EXTRA_USER_TYPE));
        // AppRule.tap already took the Retailers Intent off the started queue, so started here
        // reads only the Intent the floating button launched.
        fragment.rootView.findViewById(R.id.fab).performClick();
        assertEquals(ReportActivity.class.getName(), AppRule.started(fragment.requireActivity()));
    }

    @Test
    public void eachRoleGetsItsOwnTiles() {
        DashboardFragment fragment = dashboard("9000000003", "super123");
        assertEquals(AppConstants.SDEALER_PANEL_TITLE, fragment.panelText.getText().toString());
        assertEquals("Create User, Credit / Debit, Commission, Master Distributors, Distributors, Retailers, History, "
                + "DMR History, Downline, Bank Details, Account Fills, DMR Account Fills, User Payment Requests",
                StartApp.titles(fragment.gridView.getAdapter()));
        // Each user-list tile passes its own user type: Retailers gives Vendor and Master
        // Distributors gives MDealer.
        assertEquals("MDealer", tap(fragment, "Master Distributors").getStringExtra(AppConstants.EXTRA_USER_TYPE));
        // A second login in the same test. The vendor role has no panel title, so the title view
        // is hidden rather than left empty.
        fragment = dashboard("9000000001", "vendor123");
        assertEquals(View.GONE, fragment.panelText.getVisibility());
        assertEquals("History, DMR History, Commission, Bank Details, Account Fills, DMR Account Fills, Payment Request",
                StartApp.titles(fragment.gridView.getAdapter()));
    }

    @Test
    public void aRoleWithoutTilesHidesThePanel() {
        StartApp.login("9000000002", "dealer123");
        // Overwrites the saved role after login with one the dashboard has no tiles for. commit
        // writes synchronously, so the new HomeActivity built next already sees it.
        new AppSession(RuntimeEnvironment.getApplication()).preferences.edit().putString("role", "Customer").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DashboardFragment fragment = StartApp.fragment(home, DashboardFragment.class);
        // With no tiles, the whole panel container is hidden, not just the title text as in the
        // vendor case.
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.panelliner).getVisibility());
    }
}

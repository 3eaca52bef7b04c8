/*
 * Builds a grid of tiles that depends on the user's role and sends taps on those tiles to other
 * activities. onCreate creates the session, the settings and the shared image loader. onCreateView
 * then inflates the layout, fills the scrolling marquee from the session and calls setupGrid.
 * setupGrid asks buildTabs for the tiles; buildTabs reads the role and feature flags from the
 * session, may rewrite or hide the panel heading, and its list is bound through a TabAdapter. The
 * grid's item listener and onClick turn a tile's string tag or the floating button into an
 * activity launch with a slide animation, and tag "20" logs out and finishes the host activity.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clarepaymoney.R;
import com.clarepaymoney.activity.AccountFillsActivity;
import com.clarepaymoney.activity.BankDetailsActivity;
import com.clarepaymoney.activity.CommActivity;
import com.clarepaymoney.activity.CreateUsersActivity;
import com.clarepaymoney.activity.CreditAndDebitActivity;
import com.clarepaymoney.activity.DMRAccountFillsActivity;
import com.clarepaymoney.activity.DMRHistoryActivity;
import com.clarepaymoney.activity.DownActivity;
import com.clarepaymoney.activity.HistoryActivity;
import com.clarepaymoney.activity.PaymentRequestActivity;
import com.clarepaymoney.activity.ReportActivity;
import com.clarepaymoney.activity.UserListActivity;
import com.clarepaymoney.activity.UserPaymentRequestActivity;
import com.clarepaymoney.model.TabBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.adapter.TabAdapter;
import app.config.AppConstants;
import app.config.AppSettings;
import app.logging.AppLogger;
import app.session.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the floating button. Grid taps go through a separate
 * item listener that setupGrid installs.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener {
    static {
        // Runs once when the class loads, before any instance exists, and lets vector drawables be
        // used from resources through AppCompat on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Passed to AppLogger.logError as the source label in every catch block here.
     */
    public static final String TAG = DashboardFragment.class.getSimpleName();
    public View rootView;
    /**
     * Handed unchanged to each TabAdapter. This class never assigns it anything other than this
     * empty default.
     */
    public String filter = "";
    /**
     * Created in onCreate and read by every role and feature check in buildTabs and by the logout
     * path, so it is null until onCreate has run.
     */
    public AppSession session;
    public AppSettings appSettings;
    public GridView gridView;
    /**
     * Heading above the grid. buildTabs sets its text for the dealer roles and hides it for
     * Vendor, so it must be looked up before setupGrid runs.
     */
    public TextView panelText;
    /**
     * Replaced on each setupGrid call. The item listener reads this field at tap time, so a tap is
     * resolved against the newest adapter.
     */
    public TabAdapter adapter;
    public RecyclerView recyclerView;
    public TextView marqueeText;

    /**
     * Takes no arguments and puts nothing in a Bundle; all state comes from AppSession once
     * onCreate runs.
     */
    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreate sets the same soft input mode, so the keyboard stays hidden whichever of the two runs
        // last.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_mores, container, false);
        marqueeText = rootView.findViewById(R.id.marqueetext);
        // session is assigned only in onCreate, so onCreate must have run before this line or it throws.
        // Html.fromHtml renders any markup in the marquee text.
        marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
        // A TextView scrolls a marquee only while it is on one line and selected. If the layout
        // sets marquee ellipsizing, both of these calls are needed for the text to move.
        marqueeText.setSingleLine(true);
        marqueeText.setSelected(true);
        panelText = rootView.findViewById(R.id.panel);
        gridView = rootView.findViewById(R.id.gridview);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Must come after the lookups above, because buildTabs writes to panelText and the empty
        // case hides a view found through rootView.
        setupGrid();
        // This click arrives in onClick, which handles only R.id.fab.
        rootView.findViewById(R.id.fab).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Exceptions thrown while the tiles are built or the grid is wired are caught and logged, so a
     * failure leaves the screen up without a working grid instead of crashing it.
     */
    public final void setupGrid() {
        try {
            // buildTabs builds a new list and rewrites panelText on every call. The click handler
            // looks the position up in the adapter's list, so a tap opens the tile shown.
            if (buildTabs().size() > 0) {
                // This second buildTabs call produces the list the adapter shows; with unchanged
                // session values it has the same size as the list counted above.
                adapter = new TabAdapter(requireActivity(), buildTabs(), filter);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent;
                        // The string compared here matches the fourth TabBean argument used in
                        // buildTabs; for example, a History tile built with "11" opens
                        // HistoryActivity. This runs later, on a tap, so setupGrid's try block
                        // does not catch exceptions thrown here.
                        String tag = adapter.getItem(position).getEnable();
                        if (tag.equals("1")) {
                            intent = new Intent(requireActivity(), CreateUsersActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("2")) {
                            intent = new Intent(requireActivity(), CreditAndDebitActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("3")) {
                            intent = new Intent(requireActivity(), UserListActivity.class);
                            // Tags 3, 4 and 5 all open UserListActivity and differ only in the
                            // EXTRA_USER_TYPE extra, which carries the role string MDealer, Dealer
                            // or Vendor.
                            intent.putExtra(AppConstants.EXTRA_USER_TYPE, "MDealer");
                            startActivity(intent);
                        } else if (tag.equals("4")) {
                            intent = new Intent(requireActivity(), UserListActivity.class);
                            intent.putExtra(AppConstants.EXTRA_USER_TYPE, "Dealer");
                            startActivity(intent);
                        } else if (tag.equals("5")) {
                            intent = new Intent(requireActivity(), UserListActivity.class);
                            intent.putExtra(AppConstants.EXTRA_USER_TYPE, "Vendor");
                            startActivity(intent);
                        } else if (tag.equals("11")) {
                            intent = new Intent(requireActivity(), HistoryActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("12")) {
                            intent = new Intent(requireActivity(), DMRHistoryActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("13")) {
                            intent = new Intent(requireActivity(), DownActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("14")) {
                            intent = new Intent(requireActivity(), CommActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("15")) {
                            intent = new Intent(requireActivity(), BankDetailsActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("16")) {
                            intent = new Intent(requireActivity(), AccountFillsActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("17")) {
                            intent = new Intent(requireActivity(), DMRAccountFillsActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("18")) {
                            intent = new Intent(requireActivity(), PaymentRequestActivity.class);
                            startActivity(intent);
                        } else if (tag.equals("19")) {
                            intent = new Intent(requireActivity(), UserPaymentRequestActivity.class);
                            startActivity(intent);
                        } else {
                            // Logout and unknown tags finish here without the screen transition
                            if (tag.equals("20")) {
                                // Writes the LOGOUT constants into the stored login state first,
                                // then finishes the host activity, which closes the dashboard with
                                // it.
                                session.saveLoginState(AppConstants.LOGOUT_KEY, AppConstants.LOGOUT_VALUE, AppConstants.LOGOUT_VALUE);
                                requireActivity().finish();
                            }
                            return;
                        }

                        // Reached only after one of the startActivity calls above, so the slide-in
                        // animation pair applies to that launch.
                        requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                });
            } else {
                // When the role matches no branch in buildTabs the list is empty, and the whole
                // panel container is hidden instead of showing an empty grid.
                rootView.findViewById(R.id.panelliner).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Returns the tiles in display order: the role branch decides which tiles appear and in what
     * order, and a flag counts only when it equals the exact string "true". An unknown role gets
     * an empty list. A null role makes equals throw, and setupGrid logs that. Example: an SDealer
     * with only the DMR flag on gets the tags 1, 14, 3, 4, 5, 11, 12, 13, 15, 16, 17.
     */
    public List<TabBean> buildTabs() {
        List<TabBean> tabs = new ArrayList<>();
        // API Member and Vendor are the only roles with no create-user, credit/debit or downline
        // tile. This branch also leaves panelText unchanged.
        if (session.getUserRole().equals("API Member")) {
            tabs.add(new TabBean(0, R.drawable.ic_hours, AppConstants.HISTORY_TITLE, "11"));
            // The DMR flag adds two tiles at different positions: DMR history, tag 12, here and
            // DMR account fills, tag 17, further down.
            if (session.getDmrEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_money, AppConstants.DMR_HISTORY_TITLE, "12"));
            }
            tabs.add(new TabBean(0, R.drawable.ic_menu_bank, AppConstants.BANK_DETAILS_TITLE, "15"));
            tabs.add(new TabBean(0, R.drawable.ic_account_fill, AppConstants.ACCOUNT_FILLS_TITLE, "16"));
            if (session.getDmrEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_account_fill, AppConstants.DMR_ACCOUNT_FILLS_TITLE, "17"));
            }

            if (session.getPaymentRequestEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_payment_req, AppConstants.PAYMENT_REQUEST_TITLE, "18"));
            }

        } else if (session.getUserRole().equals("SDealer")) {
            panelText.setText(AppConstants.SDEALER_PANEL_TITLE);
            tabs.add(new TabBean(0, R.drawable.ic_adduser, AppConstants.CREATE_USER_TITLE, "1"));
            // Credit/debit appears only when its enable flag is "true". The mode flag then only
            // chooses between the two titles, and both tiles are tagged 2.
            if (session.getCreditDebitEnabled().equals("true")) {
                if (session.getCreditDebitMode().equals("true")) {
                    tabs.add(new TabBean(1, R.drawable.ic_credit_debit, AppConstants.CREDIT_DEBIT_TITLE, "2"));
                } else {
                    tabs.add(new TabBean(1, R.drawable.ic_credit_debit, AppConstants.CREDIT_DEBIT_TITLE_ALT, "2"));
                }
            }
            tabs.add(new TabBean(0, R.drawable.ic_commission, AppConstants.COMMISSION_TITLE, "14"));
            tabs.add(new TabBean(2, R.drawable.ic_userlist, AppConstants.MDEALER_LIST_TITLE, "3"));
            tabs.add(new TabBean(3, R.drawable.ic_userlist, AppConstants.DEALER_LIST_TITLE, "4"));
            tabs.add(new TabBean(4, R.drawable.ic_userlist, AppConstants.VENDOR_LIST_TITLE, "5"));
            tabs.add(new TabBean(0, R.drawable.ic_hours, AppConstants.HISTORY_TITLE, "11"));
            if (session.getDmrEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_money, AppConstants.DMR_HISTORY_TITLE, "12"));
            }
            if (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer")) {
                tabs.add(new TabBean(0, R.drawable.ic_downline, AppConstants.DOWNLINE_TITLE, "13"));
            }
            tabs.add(new TabBean(0, R.drawable.ic_menu_bank, AppConstants.BANK_DETAILS_TITLE, "15"));
            tabs.add(new TabBean(0, R.drawable.ic_account_fill, AppConstants.ACCOUNT_FILLS_TITLE, "16"));
            if (session.getDmrEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_account_fill, AppConstants.DMR_ACCOUNT_FILLS_TITLE, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_payment_req, AppConstants.PAYMENT_REQUEST_TITLE, "18"));
            }
            // The user payment request tile, tag 19, appears only for the three dealer roles when
            // this flag is "true". API Member and Vendor never get it.
            if (session.getUserPaymentRequestEnabled().equals("true")) {
                if (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer")) {
                    tabs.add(new TabBean(0, R.drawable.ic_user_request, AppConstants.USER_PAYMENT_REQUEST_TITLE, "19"));
                }
            }

        } else if (session.getUserRole().equals("MDealer")) {
            // MDealer leaves out the MDealer list (tag 3), and its commission and bank tiles come
            // before history.
            panelText.setText(AppConstants.MDEALER_PANEL_TITLE);
            tabs.add(new TabBean(0, R.drawable.ic_adduser, AppConstants.CREATE_USER_TITLE, "1"));
            if (session.getCreditDebitEnabled().equals("true")) {
                if (session.getCreditDebitMode().equals("true")) {
                    tabs.add(new TabBean(1, R.drawable.ic_credit_debit, AppConstants.CREDIT_DEBIT_TITLE, "2"));
                } else {
                    tabs.add(new TabBean(1, R.drawable.ic_credit_debit, AppConstants.CREDIT_DEBIT_TITLE_ALT, "2"));
                }
            }
            tabs.add(new TabBean(3, R.drawable.ic_userlist, AppConstants.DEALER_LIST_TITLE, "4"));
            tabs.add(new TabBean(4, R.drawable.ic_userlist, AppConstants.VENDOR_LIST_TITLE, "5"));
            tabs.add(new TabBean(0, R.drawable.ic_commission, AppConstants.COMMISSION_TITLE, "14"));
            tabs.add(new TabBean(0, R.drawable.ic_menu_bank, AppConstants.BANK_DETAILS_TITLE, "15"));
            tabs.add(new TabBean(0, R.drawable.ic_hours, AppConstants.HISTORY_TITLE, "11"));
            if (session.getDmrEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_money, AppConstants.DMR_HISTORY_TITLE, "12"));
            }
            if (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer")) {
                tabs.add(new TabBean(0, R.drawable.ic_downline, AppConstants.DOWNLINE_TITLE, "13"));
            }

            tabs.add(new TabBean(0, R.drawable.ic_account_fill, AppConstants.ACCOUNT_FILLS_TITLE, "16"));
            if (session.getDmrEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_account_fill, AppConstants.DMR_ACCOUNT_FILLS_TITLE, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_payment_req, AppConstants.PAYMENT_REQUEST_TITLE, "18"));
            }
            if (session.getUserPaymentRequestEnabled().equals("true")) {
                if (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer")) {
                    tabs.add(new TabBean(0, R.drawable.ic_user_request, AppConstants.USER_PAYMENT_REQUEST_TITLE, "19"));
                }
            }

        } else if (session.getUserRole().equals("Dealer")) {
            // Dealer keeps only the vendor list, tag 5, among the user lists.
            panelText.setText(AppConstants.DEALER_PANEL_TITLE);
            tabs.add(new TabBean(0, R.drawable.ic_adduser, AppConstants.CREATE_USER_TITLE, "1"));
            if (session.getCreditDebitEnabled().equals("true")) {
                if (session.getCreditDebitMode().equals("true")) {
                    tabs.add(new TabBean(1, R.drawable.ic_credit_debit, AppConstants.CREDIT_DEBIT_TITLE, "2"));
                } else {
                    tabs.add(new TabBean(1, R.drawable.ic_credit_debit, AppConstants.CREDIT_DEBIT_TITLE_ALT, "2"));
                }
            }
            tabs.add(new TabBean(4, R.drawable.ic_userlist, AppConstants.VENDOR_LIST_TITLE, "5"));
            tabs.add(new TabBean(0, R.drawable.ic_hours, AppConstants.HISTORY_TITLE, "11"));
            if (session.getDmrEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_money, AppConstants.DMR_HISTORY_TITLE, "12"));
            }
            if (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer")) {
                tabs.add(new TabBean(0, R.drawable.ic_downline, AppConstants.DOWNLINE_TITLE, "13"));
            }
            tabs.add(new TabBean(0, R.drawable.ic_commission, AppConstants.COMMISSION_TITLE, "14"));

            tabs.add(new TabBean(0, R.drawable.ic_menu_bank, AppConstants.BANK_DETAILS_TITLE, "15"));
            tabs.add(new TabBean(0, R.drawable.ic_account_fill, AppConstants.ACCOUNT_FILLS_TITLE, "16"));
            if (session.getDmrEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_account_fill, AppConstants.DMR_ACCOUNT_FILLS_TITLE, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_payment_req, AppConstants.PAYMENT_REQUEST_TITLE, "18"));
            }
            if (session.getUserPaymentRequestEnabled().equals("true")) {
                if (session.getUserRole().equals("SDealer") || session.getUserRole().equals("MDealer") || session.getUserRole().equals("Dealer")) {
                    tabs.add(new TabBean(0, R.drawable.ic_user_request, AppConstants.USER_PAYMENT_REQUEST_TITLE, "19"));
                }
            }

        } else if (session.getUserRole().equals("Vendor")) {
            // Vendor clears and hides only the heading text. The grid is still shown, starting
            // with history.
            panelText.setText("");
            panelText.setVisibility(View.GONE);
            tabs.add(new TabBean(0, R.drawable.ic_hours, AppConstants.HISTORY_TITLE, "11"));
            if (session.getDmrEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_money, AppConstants.DMR_HISTORY_TITLE, "12"));
            }
            tabs.add(new TabBean(0, R.drawable.ic_commission, AppConstants.COMMISSION_TITLE, "14"));
            tabs.add(new TabBean(0, R.drawable.ic_menu_bank, AppConstants.BANK_DETAILS_TITLE, "15"));
            tabs.add(new TabBean(0, R.drawable.ic_account_fill, AppConstants.ACCOUNT_FILLS_TITLE, "16"));
            if (session.getDmrEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_account_fill, AppConstants.DMR_ACCOUNT_FILLS_TITLE, "17"));
            }
            if (session.getPaymentRequestEnabled().equals("true")) {
                tabs.add(new TabBean(0, R.drawable.ic_payment_req, AppConstants.PAYMENT_REQUEST_TITLE, "18"));
            }

        }

        return tabs;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent;
            switch (view.getId()) {

                case R.id.fab:
                    try {
                        intent = new Intent(requireActivity(), ReportActivity.class);
                        startActivity(intent);
                        requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logError(TAG);
                        AppLogger.getInstance().logException(e);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate. requireActivity already works here because the fragment is
        // attached before onCreate is called.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // session and appSettings are created here and read by onCreateView and buildTabs, so this
        // must run before the view is built.
        session = new AppSession(requireActivity());
        appSettings = new AppSettings(requireActivity());

        ImageLoader imageLoader = ImageLoader.getInstance();
        // The shared image loader is set up once. Later fragments find it initialized and skip the
        // call.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(requireActivity()));
        }
    }

}

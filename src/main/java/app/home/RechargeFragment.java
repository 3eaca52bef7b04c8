/*
 * Shows a grid of service tiles, sends each tap to the screen for that service, and sends recharge
 * and balance requests whose replies come back through showStatus. onCreate must run first,
 * because it builds the session, the progress dialog and the result listener that onCreateView,
 * setupGrid and the request methods read without null checks. onCreateView inflates the layout,
 * fills or hides the scrolling banner, and calls setupGrid, which asks buildTabs for the tiles the
 * session enables and hands them to TabAdapter. A tapped tile's enable code picks an activity, a
 * toast or a network request. Replies reach showStatus, which hides the dialog first and then acts
 * on the result string.
 */
package app.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.clarepaymoney.R;
import com.clarepaymoney.activity.JioBookingActivity;
import com.clarepaymoney.activity.LoadMoneyActivity;
import com.clarepaymoney.activity.LoginActivity;
import com.clarepaymoney.activity.NotificationsActivity;
import com.clarepaymoney.activity.OperatorsActivity;
import com.clarepaymoney.activity.PancardActivity;
import com.clarepaymoney.activity.ScanPayActivity;
import com.clarepaymoney.clare.clareactivity.ClareMoneyActivity;
import com.clarepaymoney.ekodmr.eko.MoneyActivity;
import com.clarepaymoney.ipaydmr.activity.MoneyIPayActivity;
import com.clarepaymoney.ipaykyc.KYCIPayActivity;
import com.clarepaymoney.model.TabBean;
import com.clarepaymoney.usingupi.activity.UsingMobRobUPIActivity;
import com.clarepaymoney.usingupi.activity.UsingUPIActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.adapter.TabAdapter;
import app.login.ApiClient;
import app.login.LoginService;
import app.config.AppConstants;
import app.config.AppSettings;
import app.config.NetworkUtils;
import app.listener.LoginView;
import app.listener.ResponseHandler;
import app.logging.AppLogger;
import app.session.AppSession;

public class RechargeFragment extends Fragment implements View.OnClickListener, LoginView {
    /**
     * Used as the error label passed to AppLogger in every catch block of this class.
     */
    public static final String TAG = RechargeFragment.class.getSimpleName();
    public View rootView;

    /**
     * Created in setupGrid. The click handler reads tiles back through it, so taps only work once
     * setupGrid has succeeded.
     */
    public TabAdapter tabAdapter;
    /**
     * Built in onCreate. onCreateView, buildTabs and both request methods read it, so none of them
     * may run before onCreate.
     */
    public AppSession session;
    public AppSettings appSettings;
    public TextView marqueeText;
    public GridView gridView;
    /**
     * Set to this fragment in onCreate and handed to ApiClient and LoginService, so their replies
     * arrive in showStatus.
     */
    public LoginView resultListener;
    /**
     * Only called for a SUCCESS reply, and only when not null.
     */
    public ResponseHandler responseHandler;
    public ProgressDialog progressDialog;
    /**
     * Passed unchanged to the TabAdapter constructor.
     */
    public String operatorType = "OP";
    /**
     * onActivityResult compares incoming request codes against this value. Only a matching result
     * triggers requestBalance.
     */
    public int requestCode = 10923;
    public String  enableFlag="0";

    public String rechargeNumber = "";
    public String rechargeAmount = "";
    public String rechargeCircle = "";
    public String rechargeOperator = "";

    public String rechargeStatus = "";
    public String homeMoneyLabel="";
    public String moneyFourLabel="";
    public String moneyTwoLabel="";
    public String rechargeMode = "";
    public String rechargeMessage = "";

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables that are referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The framework needs an empty public constructor to re-create the fragment. No arguments are
     * read, and all state comes from the session in onCreate.
     */
    public RechargeFragment() {
    }

    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden while this screen is shown. onCreate applies the same
        // mode.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rootView = inflater.inflate(R.layout.fragment_recharges, container, false);
        marqueeText = rootView.findViewById(R.id.marqueetext);
        // The banner shows only when its text is longer than one character. Empty or one-character
        // text hides the view. getMarqueeText must not return null here, because this line is
        // outside any try.
        if(session.getMarqueeText().length()>1){
            // Html.fromHtml renders markup in the stored text. Single-line mode plus the selected
            // state are what let a TextView marquee scroll.
            marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
            marqueeText.setSingleLine(true);
            marqueeText.setSelected(true);
        }else {
            marqueeText.setVisibility(View.GONE);
        }

        // gridView must be assigned before setupGrid, because setupGrid sets the adapter and click
        // listener on it.
        gridView = rootView.findViewById(R.id.gridview);
        setupGrid();

        // Button opening the notifications screen
        rootView.findViewById(R.id.fab).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Each call to buildTabs builds a fresh list, and up to three are made here: one for the size
     * test, one for the adapter and one for the background. Any exception is logged and swallowed,
     * so the view is still returned even if the grid setup fails.
     */
    public final void setupGrid() {
        try {
            //set tabs
            if (buildTabs().size() > 0) {
                tabAdapter = new TabAdapter(requireActivity(), buildTabs(), operatorType);
                gridView.setAdapter(tabAdapter);
                // Opens the screen for the tapped service
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v,
                                            int position, long id) {
                        // Position is looked up in the adapter's list, so it picks the tapped tile.
                        String ENABLE_FLAG = tabAdapter.getItem(position).getEnable();
                        // Stays null unless a branch below sets it. Every branch that does not set
                        // it returns first, so the shared start call at the end always gets an
                        // intent.
                        Intent intent = null;
                        String title = "";
                        // Codes 0 to 10, 17 and 18 all open OperatorsActivity with a title and a
                        // type extra that tell it which service to list. For example, a tile with
                        // code 6 opens it with TITLE_ELECTRICITY and TYPE_ELECTRICITY.
                        if (ENABLE_FLAG.equals("0")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_ROFFER_OPERATORS;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_ROFFER);
                        } else if (ENABLE_FLAG.equals("1")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_PREPAID;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_PREPAID);
                        } else if (ENABLE_FLAG.equals("2")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_POSTPAID;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_POSTPAID);
                        } else if (ENABLE_FLAG.equals("3")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_TELEPHONE;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_TELEPHONE);
                        } else if (ENABLE_FLAG.equals("4")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_DATACARD;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_DATACARD);
                        } else if (ENABLE_FLAG.equals("5")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_DISH_TV;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_DISH_TV);
                        } else if (ENABLE_FLAG.equals("6")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_ELECTRICITY;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_ELECTRICITY);
                        } else if (ENABLE_FLAG.equals("7")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_GAS;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_GAS);
                        } else if (ENABLE_FLAG.equals("8")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_DISH_CONNECTION;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_DISH_CONNECTION);
                        } else if (ENABLE_FLAG.equals("9")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            // This title comes from a string resource, not a constant, which
                            // matches the label buildTabs gives the code 9 tile.
                            title = requireActivity().getResources().getString(R.string.TITLE_INSURANCE_HOME);
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_INSURANCE);
                        } else if (ENABLE_FLAG.equals("10")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_WATER;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_WATER);
                        } else if (ENABLE_FLAG.equals("11")) {
                            // Codes 11, 13 and 19 open their own activities without extras, and
                            // fall through to the shared start call below.
                            intent = new Intent(requireActivity(), PancardActivity.class);
                        } else if (ENABLE_FLAG.equals("12")) {
                            // Codes 12, 14, 15 and 16 only show a toast and return before any
                            // activity starts, even though buildTabs still adds tiles for them.
                            Toast.makeText(requireActivity(), requireActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (ENABLE_FLAG.equals("13")) {
                            intent = new Intent(requireActivity(), JioBookingActivity.class);
                        } else if (ENABLE_FLAG.equals("14")) {
                            Toast.makeText(requireActivity(), requireActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (ENABLE_FLAG.equals("15")) {
                            Toast.makeText(requireActivity(), requireActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (ENABLE_FLAG.equals("16")) {
                            Toast.makeText(requireActivity(), requireActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (ENABLE_FLAG.equals("17")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_ROUTER;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_ROUTER);
                        } else if (ENABLE_FLAG.equals("18")) {
                            intent = new Intent(requireActivity(), OperatorsActivity.class);
                            title = AppConstants.TITLE_UTILITIES;
                            intent.putExtra(AppConstants.EXTRA_TITLE, title);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TITLE_UTILITIES);
                        } else if (ENABLE_FLAG.equals("19")) {
                            intent = new Intent(requireActivity(), ScanPayActivity.class);
                        } else if (ENABLE_FLAG.equals("50")) {
                            // Codes 50 and 51 start their activity here and return. That skips the
                            // shared start call, so they use the abc_anim_android_rl enter
                            // animation instead of slide_right.
                            intent = new Intent(requireActivity(), LoadMoneyActivity.class);
                            startActivity(intent);
                            requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            return;
                        } else if (ENABLE_FLAG.equals("51")) {
                            intent = new Intent(requireActivity(), UsingUPIActivity.class);
                            startActivity(intent);
                            requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            return;

                        } else if (ENABLE_FLAG.equals("52")) {
                            // Code 52 opens no screen. It posts a recharge request, and the reply
                            // later arrives in showStatus.
                            sendRechargeRequest();
                            return;
                        }
                        else if (ENABLE_FLAG.equals("54")) {
                            // The selected operator is written to the session before the screen is
                            // chosen. If KYC is mandatory, approval leads to MoneyIPayActivity and
                            // no approval leads to KYCIPayActivity. If KYC is not mandatory,
                            // MoneyIPayActivity opens directly.
                            session.setSelectedOperator(AppConstants.ACTION_SELECT_IPAY);
                            if(session.getKycInfo().isIpaydmrkycmandatory()) {
                                if (session.getKycInfo().isIsipaykycapproved()) {
                                    intent = new Intent(requireActivity(), MoneyIPayActivity.class);
                                } else {
                                    intent = new Intent(requireActivity(), KYCIPayActivity.class);
                                }
                            } else {
                                intent = new Intent(requireActivity(), MoneyIPayActivity.class);

                            }
                        } else if (ENABLE_FLAG.equals("55")) {
                            // Codes 55 and 56 each map to one activity with no extras.
                            intent = new Intent(requireActivity(), MoneyActivity.class);
                        }else if (ENABLE_FLAG.equals("56")) {
                            intent = new Intent(requireActivity(), ClareMoneyActivity.class);
                        }

                        else if (ENABLE_FLAG.equals("57")) {
                            // Code 57 starts and animates its activity itself and returns, like
                            // codes 50 and 51.
                            startActivity(new Intent(requireActivity(), UsingMobRobUPIActivity.class));
                            requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            return;

                        } else {
                            // Any other code, including the 1001 filler tiles from buildTabs,
                            // returns without doing anything, so tapping a blank tile has no
                            // effect.
                            return;
                        }
                        // The activity is started through the host activity rather than the
                        // fragment, and is followed by the slide_right enter animation.
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                    }
                });
            } else {
                // buildTabs returns an empty list only if it throws before its first add, for
                // example when the first session flag read fails.
                rootView.findViewById(R.id.liner).setVisibility(View.GONE);
            }


            if (buildTabs().size() > 0) {
                // The background is chosen by the same tile count: a semi-transparent colour when
                // tiles exist, and the no_records drawable when none do.
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.color.black_semi_transparent_10);
            } else {
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.drawable.no_records);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Needs progressDialog, session and resultListener from onCreate. Any exception is logged, and
     * the dialog may then stay on screen.
     */
    public void sendRechargeRequest() {
        try {
            if (NetworkUtils.INSTANCE.isConnected(requireActivity())) {
                // The message is set again before each show, because the dialog is shared with any
                // other caller of showProgress.
                progressDialog.setMessage("Please wait Loading.....");
                // The dialog is shown before the request is sent and dismissed in showStatus. When
                // offline, no request is sent and the dialog is never shown.
                showProgress();
                // The recharge call carries only the user id and the source marker. Everything
                // else is resolved from ACTION_RECHARGE on the other side of ApiClient.
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConstants.KEY_USER_ID, session.getUserId());
                params.put(AppConstants.KEY_SOURCE, AppConstants.SOURCE_ANDROID);
                ApiClient.getInstance(requireActivity()).postRequest(resultListener, AppConstants.ACTION_RECHARGE, params);
            } else {
                // When offline, no request is sent. An alert with the network message is shown
                // instead.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), AlertDialog.THEME_HOLO_LIGHT);
                alertDialogBuilder.setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * The order of the adds is the order of the tiles on the grid. Each flag must equal the exact
     * string "true", so any other value such as "false" or "TRUE" hides its tile. A null flag
     * throws, and the list built so far is returned.
     */
    public List<TabBean> buildTabs() {
        List<TabBean> tabs = new ArrayList<TabBean>();
        try {
            // The code 57 tile needs both checks to pass: the mrobo flag must be "true" and the
            // session must report the "mrobo" feature.
            if(session.isMroboEnabled().equals("true")) {
                if (session.hasFeature("mrobo")) {


                    tabs.add(new TabBean(57, R.drawable.ic_mobrob,
                            requireContext().getString(R.string.ADD_MONEY), "57"));

                }
            }

            // The QR pay tile is added with no condition, so the list is non-empty whenever this
            // line is reached.
            tabs.add(new TabBean(19, R.drawable.qr_code_pay, AppConstants.LABEL_QR_PAY, "19"));

            if (session.isRechargeEnabled().equals("true")) {
                // Codes 0 and 1 use the same recharge flag, so both tiles appear together or not
                // at all.
                tabs.add(new TabBean(0, R.drawable.ic_roffer, AppConstants.TITLE_ROFFER, "0"));
            }


            if (session.isRechargeEnabled().equals("true")) {
                tabs.add(new TabBean(1, R.drawable.ic_prepaid, AppConstants.TITLE_PREPAID, "1"));
            }
            if (session.isPostpaidEnabled().equals("true")) {
                tabs.add(new TabBean(2, R.drawable.ic_postpaid, AppConstants.TITLE_POSTPAID, "2"));
            }



            if (session.isDishTvEnabled().equals("true")) {
                tabs.add(new TabBean(5, R.drawable.ic_dishtv, AppConstants.TITLE_DISH_TV, "5"));

            }
            if (session.isDishConnectionEnabled().equals("true")) {
                tabs.add(new TabBean(8, R.drawable.ic_dish_conn, AppConstants.TITLE_DISH_CONNECTION, "8"));

            }


            if (session.isElectricityEnabled().equals("true")) {
                tabs.add(new TabBean(6, R.drawable.ic_elect, AppConstants.TITLE_ELECTRICITY, "6"));
            }
            if (session.isInsuranceEnabled().equals("true")) {
                tabs.add(new TabBean(9, R.drawable.ic_umbrella, requireActivity().getResources().getString(R.string.TITLE_INSURANCE_HOME), "9"));
            }


            if (session.isDatacardEnabled().equals("true")) {
                tabs.add(new TabBean(4, R.drawable.ic_datacard_icon, AppConstants.TITLE_DATACARD, "4"));
            }

            // Code 17 is added with no condition.
            tabs.add(new TabBean(17, R.drawable.ic_router, AppConstants.TITLE_ROUTER, "17"));

            if (session.isTelephoneEnabled().equals("true")) {
                tabs.add(new TabBean(3, R.drawable.ic_telephone, AppConstants.TITLE_TELEPHONE, "3"));
            }

            if (session.isGasEnabled().equals("true")) {
                tabs.add(new TabBean(7, R.drawable.ic_gas_icon, AppConstants.TITLE_GAS, "7"));
            }

            if (session.isWaterEnabled().equals("true")) {
                tabs.add(new TabBean(10, R.drawable.ic_water, AppConstants.TITLE_WATER, "10"));
            }

            // Code 18 is added with no condition. Its label constant is LABEL_UTILITIES, while the
            // click handler uses TITLE_UTILITIES for the opened screen.
            tabs.add(new TabBean(18, R.drawable.ic_utilities, AppConstants.LABEL_UTILITIES, "18"));
            if (session.isJioEnabled().equals("true")) {
                tabs.add(new TabBean(13, R.drawable.jio_logo, AppConstants.LABEL_JIO, "13"));
            }

            // Always added, but a tap on code 14 only shows the coming-soon toast.
            tabs.add(new TabBean(14, R.drawable.ic_atm, AppConstants.LABEL_ATM, "14"));

            if (session.isPancardEnabled().equals("true")) {
                tabs.add(new TabBean(11, R.drawable.ic_pancard, AppConstants.LABEL_PANCARD, "11"));
            }
            if (session.isHomeMoneyEnabled().equals("true")) {
                // The labels for codes 54 to 56 come from the session rather than constants, so
                // their text can change per account.
                tabs.add(new TabBean(54, R.drawable.ic_home_money,session.getHomeMoneyLabel(), "54"));
            }
            if (session.isMoneyFourEnabled().equals("true")) {
                tabs.add(new TabBean(55, R.drawable.ic_money_four,session.getMoneyFourLabel(), "55"));
            }
            if (session.isMoneyTwoEnabled().equals("true")) {
                tabs.add(new TabBean(56, R.drawable.ic_money_two,session.getMoneyTwoLabel(), "56"));
            }


            // Codes 15 and 16 are always added, and code 12 only when the bus flag is "true". All
            // three lead to the coming-soon toast when tapped.
            tabs.add(new TabBean(15, R.drawable.ic_cart, AppConstants.LABEL_CART, "15"));
            if (session.isBusEnabled().equals("true")) {
                tabs.add(new TabBean(12, R.drawable.ic_bus, AppConstants.LABEL_BUS, "12"));
            }
            tabs.add(new TabBean(16, R.drawable.ic_train, AppConstants.LABEL_TRAIN, "16"));
            // Transparent filler tiles
            tabs.add(new TabBean(1001, R.drawable.ic_transparent, "\n" + "\n", "1001"));

            // Together with the one above, four filler tiles with code 1001 pad the end of the
            // grid. Their label is only two line breaks, so no text shows.
            tabs.add(new TabBean(1001, R.drawable.ic_transparent, "\n" + "\n", "1001"));
            tabs.add(new TabBean(1001, R.drawable.ic_transparent, "\n" + "\n", "1001"));
            tabs.add(new TabBean(1001, R.drawable.ic_transparent, "\n" + "\n", "1001"));


            // On success, the full list with all enabled tiles and the four fillers is returned.
            return tabs;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
        }
        // Reached only after an exception. It returns the tiles added before the failure, which
        // may be none.
        return tabs;
    }

    public final void hideProgress() {
        // The isShowing guards make repeated show or hide calls harmless. For example, showStatus
        // after requestBalance hides a dialog that was never shown.
        if (progressDialog.isShowing()) {
            // Dismissing here is the only way the dialog closes, because it is not cancelable.
            progressDialog.dismiss();
        }
    }

    public final void showProgress() {
        // Showing only when hidden stops a second request from stacking another show on the same
        // dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Called from onActivityResult after a matching request code. It sends ACTION_BALANCE through
     * LoginService with the session user id and an empty parameter map.
     */
    public final void requestBalance() {
        try {
            if (NetworkUtils.INSTANCE.isConnected(requireActivity())) {
                HashMap<String, String> params = new HashMap<String, String>();
                // No progress dialog is shown for the balance call, but its reply still passes
                // through showStatus.
                LoginService.getInstance(requireActivity()).loginAction(resultListener, session.getUserId(), "1", true, AppConstants.ACTION_BALANCE, params);
            } else {
                // When offline, the same network alert as sendRechargeRequest is shown, and no
                // request is sent.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), AlertDialog.THEME_HOLO_LIGHT);
                alertDialogBuilder.setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        try {

            // Only the fab click is handled. The inner catch prints a failure to start the
            // notifications screen without logging it, so the outer logging runs only for errors
            // outside that block.
            if (view.getId() == R.id.fab) {
                try {
                    startActivity(new Intent(requireActivity(), NotificationsActivity.class));
                    requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Results for any other request code are ignored.
            if (requestCode == this.requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    // If a RESULT_OK result has no data, this line throws. The exception is logged
                    // and requestBalance is skipped.
                    String result = data.getStringExtra("result");
                    if (AppConstants.DEBUG) {
                        Log.e(TAG, result);
                    }
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        if (result == null) {

                        } else if (result.equalsIgnoreCase("")) {


                        }
                    }
                }
                // Any result for the matching request code refreshes the balance, whether it is
                // OK, cancelled or another code.
                requestBalance();
            }
        } catch (Exception e) {
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void showStatus(String result, String message) {
        try {
            // Hiding comes first, so every reply clears the dialog, whichever branch follows.
            hideProgress();
            // The reply strings are compared exactly. SUCCESS goes to the response handler,
            // LOGINOTP and FAILED send the user to login, and 101 and ERROR show the server's
            // message. A null result throws and is logged after the dialog is already hidden.
            if (result.equals("SUCCESS")) {
                if (responseHandler != null) {
                    // The handler gets the session with fixed arguments null, "1" and "2". It is
                    // not given the reply message.
                    responseHandler.handleResponse(session, null, "1", "2");
                }
            } else if (result.equals("LOGINOTP")) {

                // The host activity is finished after LoginActivity starts, so the back button
                // does not return to this screen.
                startActivity(new Intent(requireActivity(), LoginActivity.class));
                requireActivity().finish();
                requireActivity().overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);

            } else if (result.equals("101")) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), AlertDialog.THEME_HOLO_LIGHT);
                alertDialogBuilder.setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .show();

            } else if (result.equals("FAILED")) {
                startActivity(new Intent(requireActivity(), LoginActivity.class));
                requireActivity().finish();
                requireActivity().overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);

            } else if (result.equals("ERROR")) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), AlertDialog.THEME_HOLO_LIGHT);
                alertDialogBuilder.setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .show();

            } else {
                // Any result not listed above gets the generic server string rather than the
                // message that came with the reply.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), AlertDialog.THEME_HOLO_LIGHT);
                alertDialogBuilder.setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.server))
                        .show();

            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        // No extra work is done here. Setup waits until onCreate.
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keyboard mode is set before super.onCreate, on the host window that this fragment
        // shares.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // The session and settings are built from the host activity, which requireActivity can
        // reach because the fragment is attached by the time onCreate runs.
        session = new AppSession(requireActivity());
        appSettings = new AppSettings(requireActivity());
        // Responses to recharge and balance requests are delivered to showStatus through this
        // listener.
        resultListener = this;
        responseHandler = AppConstants.DEFAULT_RESPONSE_HANDLER;
        // The one dialog shared by showProgress, hideProgress and sendRechargeRequest, created
        // once per fragment instance.
        progressDialog = new ProgressDialog(requireActivity());
        // Not cancelable, so the user cannot dismiss it while a request is still pending. Only
        // showStatus hides it.
        progressDialog.setCancelable(false);
        // The image loader is a process-wide singleton, so isInited stops a second configuration
        // when this fragment is created again.
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The image loader is set up once. Later fragments reuse it without re-running init.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(requireActivity()));
        }
    }
}

/*
 * Shows payment requests in a list with sticky headers and pull-to-refresh, and reloads them from
 * the server. onCreate stores the activity and the session, sets this fragment as both of its own
 * listeners and registers it in a static slot. onCreateView binds whatever Session.paymentRequests
 * holds and calls loadRequests. loadRequests posts the session id and request type to the payment
 * request URL, and the reply comes back through showStatus, which stops the spinner and either
 * rebinds the list or shows an alert. onSuccess reloads the list.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.clarepaymoney.R;

import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import app.adapter.RequestAdapter;
import app.config.AppConstants;
import app.config.NetworkUtils;
import app.data.Session;
import app.listener.LoginView;
import app.listener.RequestCallback;
import app.logging.AppLogger;
import app.login.ApiClient;
import app.session.AppSession;

public class PaymentRequestFragment extends Fragment implements LoginView, RequestCallback {

    public static final String TAG = PaymentRequestFragment.class.getSimpleName();
    public StickyListHeadersListView stickyListView;
    /**
     * Set in onAttach and again in onCreate. It supplies the context for the network check, the
     * dialogs, the adapters and the API client.
     */
    public Activity activity = null;
    public SwipeRefreshLayout refreshLayout;
    public View rootView;
    /**
     * After onCreate this and requestCallback both point at this fragment, as its LoginView and
     * RequestCallback interfaces. requestCallback is passed to every RequestAdapter built here.
     */
    public LoginView resultListener;
    public AppSession session;
    public RequestCallback requestCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // activity is set in onAttach and again in onCreate. A null here throws before the view is
        // inflated.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rootView = inflater.inflate(R.layout.fragment_paymentrequest_my, container, false);
        refreshLayout = rootView.findViewById(R.id.swirefersh);
        refreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        stickyListView = rootView.findViewById(R.id.activity_stickylistheaders_listview);
        // Shows whatever Session.paymentRequests holds at this moment. showStatus replaces this
        // adapter once the server answers.
        final RequestAdapter stickyAdapter = new RequestAdapter(requireActivity(), Session.paymentRequests, requestCallback);
        stickyListView.setAdapter(stickyAdapter);
        try {
            // Fetches once as soon as the view exists. The refresh listener below repeats the same
            // call on each pull.
            loadRequests();
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadRequests();
                }
            });
        } catch (Exception e) {
            refreshLayout.setRefreshing(false);
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadRequests() {
        try {
            // The connection is checked first, so no request is posted while offline.
            if (NetworkUtils.INSTANCE.isConnected(activity)) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.PARAM_SESSION_ID, session.getSessionId());
                params.put(AppConstants.PARAM_REQUEST_TYPE, AppConstants.REQUEST_TYPE_VALUE);
                // The answer comes back to resultListener, which is this fragment, through
                // showStatus.
                ApiClient.getInstance(activity).postRequest(resultListener,
                        AppConstants.PAYMENT_REQUEST_URL, params);
            } else {
                // Offline means no showStatus will arrive, so the spinner has to be stopped here.
                refreshLayout.setRefreshing(false);
                // Warns with the oops title and the network message. Nothing is retried until the
                // next pull or callback.
                new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }


    @Override
    public void onSuccess(String colorid, String title, String message) {
        loadRequests();
    }


    @Override
    public void showStatus(String status, String message) {
        try {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            if (status.equals("REQ")) {
                stickyListView = rootView.findViewById(R.id.activity_stickylistheaders_listview);
                if (Session.paymentRequests.size() > 0) {
                    stickyListView.setBackgroundResource(R.color.gray);
                } else {
                    stickyListView.setBackgroundResource(R.drawable.no_records);
                }
                // A new adapter is built each time, so the list reflects the current contents of
                // Session.paymentRequests.
                final RequestAdapter stickyAdapter = new RequestAdapter(activity, Session.paymentRequests, requestCallback);
                stickyListView.setAdapter(stickyAdapter);

            } else if (status.equals("ERROR")) {
                new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops))
                        .setContentText(message).show();

            } else if (status.equals("ELSE")) {
                stickyListView = rootView.findViewById(R.id.activity_stickylistheaders_listview);
                if (Session.paymentRequests.size() > 0) {
                    stickyListView.setBackgroundResource(R.color.gray);
                } else {
                    stickyListView.setBackgroundResource(R.drawable.no_records);
                }
                final RequestAdapter stickyAdapter = new RequestAdapter(activity, Session.paymentRequests, requestCallback);
                stickyListView.setAdapter(stickyAdapter);
            } else {
                new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.server)).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().logError(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept. Otherwise the field keeps its value until onCreate
        // sets it from requireActivity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        activity = requireActivity();
        session = new AppSession(requireActivity());
        resultListener = this;
        requestCallback = this;
        // This static field holds this fragment so other code can reach it, and each new instance
        // replaces the previous one. onDestroy clears it.
        AppConstants.REQUEST_LISTENER = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AppConstants.REQUEST_LISTENER == this) AppConstants.REQUEST_LISTENER = null;
    }

}

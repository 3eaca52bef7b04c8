/*
 * Feeds a sticky-header list with payment requests: each row shows an amount and a status, and
 * rows are grouped under headers built from the date text. The list it is given is read on every
 * call, so changes to it show after notifyDataSetChanged. Tapping a row's action button posts the
 * session token and the row's request id to the cancel endpoint through ApiClient. The reply's
 * statuscode and status text then go to the callback together with a color resource.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.clarepaymoney.R;
import com.clarepaymoney.model.PaymentRequestBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConstants;
import app.listener.LoginView;
import app.listener.RequestCallback;
import app.login.ApiClient;
import app.session.AppSession;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Payment requests under a sticky header per date. Each row's button asks the server to cancel
 * that request and hands the reply to the callback.
 */
public class RequestAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    public final Context context;
    public final List<PaymentRequestBean> requests;
    public final RequestCallback callback;

    public RequestAdapter(Context context, List<PaymentRequestBean> requests, RequestCallback callback) {
        this.context = context;
        this.requests = requests;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return requests.size();
    }

    @Override
    public PaymentRequestBean getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not stay with a request when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.request_row, parent, false);
        }
        final PaymentRequestBean request = requests.get(position);
        ((TextView) convertView.findViewById(R.id.amount)).setText(request.amount);
        ((TextView) convertView.findViewById(R.id.status)).setText(request.status);
        // A new listener is set on every bind, so a recycled row cancels the request it shows now,
        // not the one it was first inflated for.
        convertView.findViewById(R.id.action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                // The token is read from the stored preferences at tap time, not at bind time.
                params.put(AppConstants.PARAM_SESSION_ID, new AppSession(context).getSessionId());
                params.put(AppConstants.PARAM_REQUEST_ID, request.id);
                ApiClient.getInstance(context).postRequest(new LoginView() {
                    @Override
                    public void showStatus(String status, String message) {
                        // The color travels as the decimal text of a resource id: green for
                        // SUCCESS and orange for any other status. The statuscode becomes the
                        // title and the status text becomes the message.
                        callback.onSuccess(String.valueOf(status.equals("SUCCESS") ? R.color.swipe_green : R.color.swipe_orange),
                                status, message);
                    }
                }, AppConstants.REQUEST_ACTION_URL, params);
            }
        });
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.request_header, parent, false);
        }
        ((TextView) convertView).setText(requests.get(position).date);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Neighbouring rows with equal date strings share one header, and a new header starts
        // wherever this id changes between adjacent positions.
        return requests.get(position).date.hashCode();
    }
}

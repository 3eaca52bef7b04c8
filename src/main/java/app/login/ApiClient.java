/*
 * Posts a form-encoded request through the shared Volley queue and turns each outcome into one
 * showStatus call on the given view. A reply body is read as JSON with statuscode and status
 * fields. When the reply also has a data array, the parsed payment requests replace
 * Session.paymentRequests before the view is told. HTTP failures map to fixed messages from
 * AppConstants, and parse and network errors are logged with the URL.
 */
package app.login;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.clarepaymoney.model.PaymentRequestBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.AppConstants;
import app.data.Session;
import app.listener.LoginView;
import app.logging.AppLogger;
import app.network.ParamStringRequest;
import app.network.VolleySingleton;

/**
 * Posts form params to the server and hands the reply's statuscode and status to the view. A
 * reply that lists payment requests replaces Session.paymentRequests first.
 */
public class ApiClient {
    public static ApiClient instance;
    public Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * The first context passed is kept for good; later calls get the same client whatever context
     * they pass.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public void postRequest(final LoginView view, final String url, Map<String, String> params) {
        ParamStringRequest request = new ParamStringRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // These three literal bodies count as no answer and give status ELSE without any
                // parsing.
                if (response.equals("null") || response.equals("") || response.equals("[]")) {
                    view.showStatus("ELSE", "Server not Responding!");
                    return;
                }
                String statusCode;
                String status;
                try {
                    JSONObject responseObj = new JSONObject(response);
                    // getString throws when either field is missing, which lands in the catch and
                    // yields ERROR.
                    statusCode = responseObj.getString("statuscode");
                    status = responseObj.getString("status");
                    JSONArray data = responseObj.optJSONArray("data");
                    if (data != null) {
                        List<PaymentRequestBean> requests = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = data.getJSONObject(i);
                            PaymentRequestBean request = new PaymentRequestBean();
                            request.id = object.getString("id");
                            request.amount = object.getString("amount");
                            request.status = object.getString("status");
                            request.date = object.getString("date");
                            requests.add(request);
                        }
                        // The list is swapped in only after every element has parsed, so one bad
                        // element leaves the old list in place. A reply without data also leaves
                        // it untouched.
                        Session.paymentRequests = requests;
                    }
                } catch (Exception e) {
                    // Only the URL and the exception's class name are logged, not the reply body.
                    AppLogger.getInstance().logException(new Exception(url + " " + e.getClass().getSimpleName()));
                    view.showStatus("ERROR", "Something wrong happening!!!");
                    return;
                }
                view.showStatus(statusCode, status);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When there is no network response at all, the code is 0 and the unknown-error
                // message is shown. For example, a 503 reply shows MSG_SERVICE_UNAVAILABLE.
                int code = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
                if (code == 404) {
                    view.showStatus("ERROR", AppConstants.MSG_NOT_FOUND);
                } else if (code == 500) {
                    view.showStatus("ERROR", AppConstants.MSG_SERVER_ERROR);
                } else if (code == 503) {
                    view.showStatus("ERROR", AppConstants.MSG_SERVICE_UNAVAILABLE);
                } else if (code == 504) {
                    view.showStatus("ERROR", AppConstants.MSG_GATEWAY_TIMEOUT);
                } else {
                    view.showStatus("ERROR", AppConstants.MSG_UNKNOWN_ERROR);
                }
                AppLogger.getInstance().logException(new Exception(url + " " + error.toString()));
            }
        });
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }
}

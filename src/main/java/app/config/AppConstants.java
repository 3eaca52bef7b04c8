/*
 * Holds the string keys, values, endpoints and display titles that the screens, the login flow and
 * the API client share, plus two writable static hooks. Every URL is built from BASE_URL, so
 * changing it moves all endpoints at once. The TITLE_ constants name a service for display and the
 * TYPE_ constants name it for a request. REQUEST_LISTENER and DEFAULT_RESPONSE_HANDLER are static
 * and can be reassigned, so every caller sees whatever was assigned last.
 */
package app.config;

import app.listener.RequestCallback;
import app.listener.ResponseHandler;
import app.logging.AppLogger;
import app.session.AppSession;

/**
 * Constants shared by the screens, the login service and the API client.
 */
public class AppConstants {
    public static final boolean DEBUG = false;

    /** The server every request goes to: this machine, where the stand-in in stubs/ listens. */
    public static final String BASE_URL = "http://127.0.0.1:18089/";
    public static final String LOGIN_URL = BASE_URL + "login";
    /**
     * ACTION_BALANCE is not a separate path: it is the login URL itself.
     */
    public static final String ACTION_BALANCE = LOGIN_URL;
    public static final String ACTION_RECHARGE = BASE_URL + "recharge";
    public static final String PAYMENT_REQUEST_URL = BASE_URL + "paymentrequests";
    /**
     * RequestAdapter's cancel button posts the session token and the request id here.
     */
    public static final String REQUEST_ACTION_URL = BASE_URL + "paymentrequests/cancel";

    public static final String KEY_METHOD = "method";
    public static final String METHOD_LOGIN = "login";
    public static final String KEY_SOURCE = "source";
    public static final String SOURCE_ANDROID = "android";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_DEVICE_ID = "deviceid";
    public static final String KEY_DEVICE_MODEL = "devicemodel";
    public static final String KEY_DEVICE_BRAND = "devicebrand";
    public static final String KEY_USER_ID = "userid";
    /**
     * Sent under the key token, carrying the apiToken value that AppSession.getSessionId reads
     * from the stored login reply.
     */
    public static final String PARAM_SESSION_ID = "token";
    /**
     * PARAM_REQUEST_TYPE and EXTRA_TYPE are the same text, type, but one is a form param and the
     * other an intent extra.
     */
    public static final String PARAM_REQUEST_TYPE = "type";
    public static final String REQUEST_TYPE_VALUE = "my";
    public static final String PARAM_REQUEST_ID = "requestid";

    /**
     * ApiClient's error listener picks among these by HTTP status: 404, 500, 503 and 504 each get
     * their own message, and any other code, including no response at all, gets MSG_UNKNOWN_ERROR.
     */
    public static final String MSG_NOT_FOUND = "Oops! Not found.";
    public static final String MSG_SERVER_ERROR = "Oops! Internal server error.";
    public static final String MSG_SERVICE_UNAVAILABLE = "Oops! Service unavailable.";
    public static final String MSG_GATEWAY_TIMEOUT = "Oops! Gateway timeout.";
    public static final String MSG_UNKNOWN_ERROR = "Oops! Something went wrong, please try again.";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_USER_TYPE = "usertype";
    public static final String ACTION_SELECT_IPAY = "IPAY";
    public static final String LOGOUT_KEY = "logout";
    public static final String LOGOUT_VALUE = "";

    /**
     * Titles are what a screen shows and TYPE_ values are what a request carries. TITLE_DISH_TV
     * and TYPE_DISH_TV are the same text, and TYPE_INSURANCE has no matching title here.
     */
    public static final String TITLE_ROFFER = "R-Offer";
    public static final String TITLE_ROFFER_OPERATORS = "R-Offer Operators";
    public static final String TITLE_PREPAID = "Prepaid";
    public static final String TITLE_POSTPAID = "Postpaid";
    public static final String TITLE_TELEPHONE = "Landline";
    public static final String TITLE_DATACARD = "Datacard";
    public static final String TITLE_DISH_TV = "DTH";
    public static final String TITLE_ELECTRICITY = "Electricity";
    public static final String TITLE_GAS = "Gas";
    public static final String TITLE_DISH_CONNECTION = "DTH Connection";
    public static final String TITLE_WATER = "Water";
    public static final String TITLE_ROUTER = "Broadband";
    public static final String TITLE_UTILITIES = "Utilities";
    public static final String TYPE_ROFFER = "ROFFER";
    public static final String TYPE_PREPAID = "PREPAID";
    public static final String TYPE_POSTPAID = "POSTPAID";
    public static final String TYPE_TELEPHONE = "LANDLINE";
    public static final String TYPE_DATACARD = "DATACARD";
    public static final String TYPE_DISH_TV = "DTH";
    public static final String TYPE_ELECTRICITY = "ELECTRICITY";
    public static final String TYPE_GAS = "GAS";
    public static final String TYPE_DISH_CONNECTION = "DTHCONNECTION";
    public static final String TYPE_INSURANCE = "INSURANCE";
    public static final String TYPE_WATER = "WATER";
    public static final String TYPE_ROUTER = "BROADBAND";
    public static final String LABEL_QR_PAY = "Scan & Pay";
    public static final String LABEL_UTILITIES = "Utilities";
    public static final String LABEL_JIO = "Jio Phone";
    public static final String LABEL_ATM = "Micro ATM";
    public static final String LABEL_PANCARD = "Pancard";
    public static final String LABEL_CART = "Shopping";
    public static final String LABEL_BUS = "Bus";
    public static final String LABEL_TRAIN = "Train";

    public static final String SDEALER_PANEL_TITLE = "Super Distributor Panel";
    public static final String MDEALER_PANEL_TITLE = "Master Distributor Panel";
    public static final String DEALER_PANEL_TITLE = "Distributor Panel";
    public static final String CREATE_USER_TITLE = "Create User";
    public static final String CREDIT_DEBIT_TITLE = "Credit / Debit";
    public static final String CREDIT_DEBIT_TITLE_ALT = "Credit";
    public static final String COMMISSION_TITLE = "Commission";
    public static final String MDEALER_LIST_TITLE = "Master Distributors";
    public static final String DEALER_LIST_TITLE = "Distributors";
    public static final String VENDOR_LIST_TITLE = "Retailers";
    public static final String HISTORY_TITLE = "History";
    public static final String DMR_HISTORY_TITLE = "DMR History";
    public static final String DOWNLINE_TITLE = "Downline";
    public static final String BANK_DETAILS_TITLE = "Bank Details";
    public static final String ACCOUNT_FILLS_TITLE = "Account Fills";
    public static final String DMR_ACCOUNT_FILLS_TITLE = "DMR Account Fills";
    public static final String PAYMENT_REQUEST_TITLE = "Payment Request";
    public static final String USER_PAYMENT_REQUEST_TITLE = "User Payment Requests";

    /** The payment-request screen on show; each new one replaces the last. */
    public static RequestCallback REQUEST_LISTENER;

    /** Takes a successful recharge or balance reply: the session already holds what it saved. */
    public static ResponseHandler DEFAULT_RESPONSE_HANDLER = new ResponseHandler() {
        @Override
        public void handleResponse(AppSession session, String response, String requestType, String responseType) {
            // Writes through logError, so a successful reply is logged at error level with its
            // request and response types and the user's mobile number, the value getUserId reads.
            // Nothing else is done with the reply.
            AppLogger.getInstance().logError("Handled reply " + requestType + "/" + responseType + " for " + session.getUserId());
        }
    };
}

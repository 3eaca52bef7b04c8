/*
 * Sends a login request through a shared Volley queue and turns the server's JSON reply into a
 * saved session and a status for a LoginView. loginAction stores the view, the mobile number and
 * the login state in fields, builds the form parameters and queues a ParamStringRequest.
 * onResponse saves the reply field by field into the AppSession store only for SUCCESS with
 * otpstatus "false" or LOGINOTP with otpstatus "true". onErrorResponse maps HTTP codes to fixed
 * messages. Because one shared instance serves every call, each loginAction overwrites the fields
 * that both listeners read.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.clarepaymoney.model.NoticeBean;

import app.data.Session;
import app.config.AppConstants;
import app.listener.LoginView;
import app.logging.AppLogger;
import app.network.ParamStringRequest;
import app.network.VolleySingleton;
import app.session.AppSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The object is its own success and error listener, so the request built in loginAction reports
 * back into onResponse or onErrorResponse of this same object.
 */
public class LoginService implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Used as the tag for every debug Log.e call in this class.
     */
    public static final String TAG = LoginService.class.getSimpleName();
    /**
     * Created on the first getInstance call and returned unchanged after that.
     */
    public static LoginService instance;
    /**
     * Assigned only inside getInstance when the instance is first built, and read by both
     * onResponse and loginAction, so getInstance must have run before either of them.
     */
    public static AppSession sessionStore;
    /**
     * mobile is copied from each loginAction and saved with the session. loginState starts as
     * "logout", is set to "login" or "logout" by loginAction, and is the state passed in when a
     * SUCCESS reply is saved.
     */
    public String mobile, loginState = "logout";
    /**
     * Holds the remember flag from the last loginAction that took the non-OTP path; the OTP path
     * leaves it unchanged.
     */
    public boolean rememberLogin = false;
    /**
     * The context from the first construction; getInstance never replaces it.
     */
    public Context context;
    /**
     * The view that receives the single showStatus call made on each response or error;
     * loginAction replaces it on every call.
     */
    public LoginView callback;
    /**
     * Text added to logged exceptions. It is "blank" until the first loginAction, then holds the
     * URL followed by the parameter key names.
     */
    public String requestInfo = "blank";

    /**
     * Rebuilt as a new list at the start of every onResponse, so a list already handed to
     * Session.notices is not changed by later replies.
     */
    public List<NoticeBean> notices;
    /**
     * Taken from VolleySingleton, so requests share the queue that VolleySingleton keeps for that
     * context.
     */
    public RequestQueue requestQueue;

    /**
     * Takes the request queue at construction but does not create sessionStore, which only
     * getInstance sets.
     */
    public LoginService(Context context) {
        this.context = context;
        requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

    }

    /**
     * The context matters only on the first call, where both the instance and sessionStore are
     * built with it; later contexts are ignored.
     */
    public static LoginService getInstance(Context context) {
        if (instance == null) {
            instance = new LoginService(context);
            sessionStore = new AppSession(context);
        }
        return instance;
    }

    /**
     * Shows exactly one status per failure and then always logs the failure. Only an error that
     * carries both a network response and a body is mapped by its status code; an error with no
     * reply or no body gets the unknown-error message.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {

            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Only 404, 500, 503 and 504 have their own messages. Any other code, for example
                // 401 or 502, falls to the unknown-error message.
                switch (error.networkResponse.statusCode) {
                    case 404:
                        callback.showStatus("ERROR", AppConstants.MSG_NOT_FOUND);
                        break;
                    case 500:
                        callback.showStatus("ERROR", AppConstants.MSG_SERVER_ERROR);
                        break;
                    case 503:
                        callback.showStatus("ERROR", AppConstants.MSG_SERVICE_UNAVAILABLE);
                        break;
                    case 504:
                        callback.showStatus("ERROR", AppConstants.MSG_GATEWAY_TIMEOUT);
                        break;

                    default:
                        callback.showStatus("ERROR", AppConstants.MSG_UNKNOWN_ERROR);
                }
                // The debug log is written only on this branch. Errors without a response skip it,
                // but the AppLogger call below still records them.
                if (AppConstants.DEBUG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                // Covers an error with no network response or no body, where there is no status
                // code to map.
                callback.showStatus("ERROR", AppConstants.MSG_UNKNOWN_ERROR);
            }
        } catch (Exception e) {
            // If the mapping throws, the stack trace is printed and the view still gets the
            // unknown-error message.
            e.printStackTrace();
            callback.showStatus("ERROR", AppConstants.MSG_UNKNOWN_ERROR);
        }
        // Runs after the try for every error, so the logger gets requestInfo, which is the URL and
        // its key names, followed by the Volley error's text.
        AppLogger.getInstance().logException(new Exception(requestInfo + " " + error.toString()));
    }

    /**
     * Parses the reply and makes one showStatus call on each path. A missing key or a body that is
     * not a JSON object throws, and the catch below shows a generic error. A key missing before
     * the save means nothing is saved.
     */
    @Override
    public void onResponse(String response) {

        try {
            // Reset before any check, so even an empty reply leaves notices as a new empty list.
            notices = new ArrayList<>();
            // Only these three exact bodies count as no reply. Whitespace or any other text goes
            // on to JSON parsing, where a non-object body such as "[1]" throws.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                // Uses the code "ELSE", which differs from ERROR, and returns before the debug log
                // at the end, so that log is written here instead.
                callback.showStatus("ELSE", "Server not Responding!");
                if (AppConstants.DEBUG) Log.e(TAG, "Response  :: " + response);
                return;
            }
            JSONObject responseObj = new JSONObject(response);

            // getString throws when a key is absent, so statuscode and status must be in every
            // reply. Numbers and booleans come back as their text.
            String statusCode = responseObj.getString("statuscode");
            String status = responseObj.getString("status");

            // The statuscode comparison is case-sensitive. This branch reads every key with
            // getString, so a reply missing any one of them ends in the catch rather than in a
            // partial save.
            if (statusCode.equals("SUCCESS")) {
                String balance = responseObj.getString("balance");
                String dmrBalance = responseObj.getString("dmrbalance");
                String lastLogin = responseObj.getString("lastlogin");
                String lastActivity = responseObj.getString("lastactivity");
                String email = responseObj.getString("email");
                String showAd = responseObj.getString("showad");
                String addUnitId = responseObj.getString("addunitid");
                String enableMobile = responseObj.getString("enablemobile");
                String enableDTH = responseObj.getString("enabledth");
                String enableDataCard = responseObj.getString("enabledatacard");
                String enablePostpaid = responseObj.getString("enablepostpaid");
                String enableElectricity = responseObj.getString("enableelectricity");
                String enableGas = responseObj.getString("enablegas");
                String enableInsurance = responseObj.getString("enableinsurance");
                String enableMoneyTransferImps = responseObj.getString("enablemoneytransferimps");
                String enableDthConnection = responseObj.getString("enabledthconnection");
                String enableBusBooking = responseObj.getString("enablebusbooking");
                String enablePancardApplication = responseObj.getString("enablepancardapplication");
                String enableJioPhoneBooking = responseObj.getString("enablejiophonebooking");

                String enableLandline = responseObj.getString("enablelandline");
                String enableWaterBill = responseObj.getString("enablewaterbill");
                String firstName = responseObj.getString("firstname");
                String lastName = responseObj.getString("lastname");
                String outletName = responseObj.getString("outletname");
                String dob = responseObj.getString("dob");
                String role = responseObj.getString("role");
                String allowAddBalance = responseObj.getString("allowaddbalance");
                String allowReverseBalance = responseObj.getString("allowreversebalance");
                String allowRequestPayment = responseObj.getString("allowrequestpayment");
                String allowUpdatePaymentRequests = responseObj.getString("allowupdatepaymentrequests");
                String otpStatus = responseObj.getString("otpstatus");
                // apiToken is the only key looked up in camel case. The lookup is case-sensitive,
                // so "apitoken" would not match.
                String apiToken = responseObj.getString("apiToken");
                String showBackground = responseObj.getString("showbackground");
                String backgroundImagePath = responseObj.getString("backgroundimagepath");
                String enableClareImps = responseObj.getString("enableclareimps");
                String enableEkoImps = responseObj.getString("enableekoimps");
                String separateDmrBalance = responseObj.getString("separatedmrbalance");
                String iconPath = responseObj.getString("iconpath");
                String showCustomerMobileInElectricity = responseObj.getString("showcustomermobileinelectricity");
                String enableMembers = responseObj.getString("enablemembers");

                String aadhaarNumber = responseObj.getString("aadhaarnumber");
                String panCard = responseObj.getString("pancard");
                String gstin = responseObj.getString("gstin");
                String isAadharVerified = responseObj.getString("isaadharverified");
                String isPanCardVerified = responseObj.getString("ispancardverified");
                String isGstinVerified = responseObj.getString("isgstinverified");
                String aadhaarFilePath = responseObj.getString("aadhaarfilepath");
                String panCardFilePath = responseObj.getString("pancardfilepath");
                String validateAadharAndPan = responseObj.getString("validateaadharandpan");
                // pincode is not read from the reply; it is always saved as an empty string.
                String pincode = "";

                String totalSuccess = responseObj.getString("totalsuccess");
                String totalFailed = responseObj.getString("totalfailed");
                String totalPending = responseObj.getString("totalpending");
                String totalRefund = responseObj.getString("totalrefund");

                String downlineMasterDisPackage = responseObj.getString("downlinemasterdistpackage");
                String downlineDistributorPackage = responseObj.getString("downlinedistributorpackage");
                String downlineRetailerPackage = responseObj.getString("downlineretailerpackage");
                String enableTranservedDmr = responseObj.getString("enabletranservedmr");
                String enableInstantpayDmr = responseObj.getString("enableinstantpaydmr");

                String utiUsername = responseObj.getString("utiusername");
                String utiPassword = responseObj.getString("utipassword");

                String pancardBookingOpcode = responseObj.getString("pancardbookingopcode");
                String pancardBookingAmount = responseObj.getString("pancardbookingamount");
                String jioPhoneBookingOpcode = responseObj.getString("jiophonebookingopcode");
                String jioPhoneBookingAmount = responseObj.getString("jiophonebookingamount");

                String enablePg = responseObj.getString("enablepg");
                String pgMinAmount = responseObj.getString("pgminamt");
                String pgmaxAmount = responseObj.getString("pgmaxamt");
                String enablePgMain = responseObj.getString("enablepgmain");
                String enablePgDmr = responseObj.getString("enablepgdmr");
                String razorpay_key = responseObj.getString("razorpay_key");
                String razorpay_key_dmr = responseObj.getString("razorpay_key_dmr");

                String enableAeps = responseObj.getString("enableaeps");
                String enableAepsSettlement = responseObj.getString("enableaepssettlement");

                String enableUpiNative = responseObj.getString("enableupinative");
                String enableScanToPay = responseObj.getString("enablescantopay");
                String showQrCode = responseObj.getString("showqrcode");
                String pgUpiNativeMinAmt = responseObj.getString("pgupinativeminamt");
                String pgUpiNativeMaxAmt = responseObj.getString("pgupinativemaxamt");
                String upiNativeApi = responseObj.getString("upinativeapi");

                String enableKyc = responseObj.getString("enablekyc");
                String kycStatus = responseObj.getString("kycstatus");
                String kycRemark = responseObj.getString("kycremark");

                String saleTarget = responseObj.getString("saletarget");
                String totalSales = responseObj.getString("totalsales");
                String remainingTarget = responseObj.getString("remainingtarget");

                // The KYC values default to empty strings and keep them when the kyc key is absent
                // or is JSON null.
                String kycAadhaarNumber = "";
                String kycPanCard = "";
                String kycAadhaarFilePath = "";
                String kycAadhaarFile2Path = "";
                String kycPanCardFilePath = "";
                String kycProfilePicturePath = "";
                String kycShopPicturePath = "";


                // getString returns "null" for a JSON null, so this test skips both an absent key
                // and kyc: null. Any other value must be an object, or getJSONObject throws.
                if (responseObj.has("kyc") && !responseObj.getString("kyc").equals("null")) {
                    JSONObject responseKycObject = responseObj.getJSONObject("kyc");
                    kycAadhaarNumber = responseKycObject.getString("aadhaarnumber");
                    kycPanCard = responseKycObject.getString("pancard");
                    kycAadhaarFilePath = responseKycObject.getString("aadhaarfilepath");
                    kycAadhaarFile2Path = responseKycObject.getString("aadhaarfile2path");
                    kycPanCardFilePath = responseKycObject.getString("pancardfilepath");
                    kycProfilePicturePath = responseKycObject.getString("profilepicturepath");
                    kycShopPicturePath = responseKycObject.getString("shoppicturepath");
                }


                // notices must be an array, even an empty one. Each entry needs message and type,
                // and entries are added in array order.
                JSONArray noticesArray = responseObj.getJSONArray("notices");
                for (int i = 0; i < noticesArray.length(); i++) {
                    JSONObject object = noticesArray.getJSONObject(i);
                    NoticeBean notice = new NoticeBean();
                    notice.setMessage(object.getString("message"));
                    notice.setType(object.getString("type"));
                    notices.add(notice);
                }

                // Read as text first so that a JSON null can be told apart. In that case the
                // defaults stay: provider, number and status empty, amount "0.0" and time the
                // string "null".
                String lastRecharge = responseObj.getString("lastrecharge");
                String lastRechargeProvider = "";
                String lastRechargeNumber = "";
                String lastRechargeAmt = "0.0";
                String lastRechargeTime = "null";
                String lastRechargeStatus = "";

                if (!lastRecharge.equals("null")) {
                    // When lastrecharge is not null it must be an object, or this throws and the
                    // catch handles the reply.
                    JSONObject lastRechargeObject = responseObj.getJSONObject("lastrecharge");
                    lastRechargeProvider = lastRechargeObject.getString("providername");
                    lastRechargeNumber = lastRechargeObject.getString("mn");
                    lastRechargeAmt = lastRechargeObject.getString("amt");
                    lastRechargeTime = lastRechargeObject.getString("timestamp");
                    lastRechargeStatus = lastRechargeObject.getString("status");
                }


                // The SUCCESS reply is stored only when otpstatus is exactly "false". For any
                // other value nothing is saved and the view gets ERROR with the server's text.
                if (otpStatus.equals("false")) {

                    // Saves with the loginState chosen by loginAction, the mobile from that call
                    // and the reply's apiToken. All arguments are Strings, so their order must
                    // match saveLoginSession's parameters exactly; a swap still compiles.
                    sessionStore.saveLoginSession(context, loginState, mobile, "", balance, lastLogin, lastActivity, email, showAd, addUnitId, apiToken, "hi", firstName, lastName, enableMobile, enablePostpaid, enableDTH, enableDataCard, enableElectricity, enableGas, enableInsurance, enableLandline, enableWaterBill, outletName, enableMoneyTransferImps, enableDthConnection, enableBusBooking, dob, role, lastRechargeProvider, lastRechargeNumber, lastRechargeAmt, lastRechargeTime, lastRechargeStatus, allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImagePath, enableClareImps, enableEkoImps, separateDmrBalance, dmrBalance, iconPath, showCustomerMobileInElectricity, enableMembers, aadhaarNumber, panCard, gstin, isAadharVerified, isPanCardVerified, isGstinVerified, aadhaarFilePath, panCardFilePath, validateAadharAndPan, pincode, totalSuccess, totalFailed, totalPending, totalRefund, downlineMasterDisPackage, downlineDistributorPackage, downlineRetailerPackage, enableTranservedDmr, enableInstantpayDmr, enablePancardApplication, enableJioPhoneBooking, utiUsername, utiPassword,pancardBookingOpcode,pancardBookingAmount,jioPhoneBookingOpcode,jioPhoneBookingAmount,kycAadhaarNumber,kycPanCard,kycAadhaarFilePath,kycAadhaarFile2Path,kycPanCardFilePath, kycProfilePicturePath, kycShopPicturePath,enableKyc,kycStatus,kycRemark,saleTarget,totalSales,remainingTarget,pgMinAmount,pgmaxAmount,enablePg,enableAeps,enableAepsSettlement,enablePgMain,enablePgDmr,razorpay_key,razorpay_key_dmr,enableUpiNative, enableScanToPay,showQrCode, pgUpiNativeMinAmt,pgUpiNativeMaxAmt,upiNativeApi);
                    // Session.notices gets the same list object that saveNotices receives. A later
                    // reply replaces it only when that reply reaches a save.
                    Session.notices = notices;

                    sessionStore.saveNotices(notices);
                    // The raw reply text is stored as well as the parsed fields.
                    sessionStore.saveResponse(response);

                    // Passes SUCCESS and the server's status text to the view.
                    callback.showStatus(statusCode, status);

                } else {
                    callback.showStatus("ERROR", status);
                }

            } else if (statusCode.equals("LOGINOTP")) {

                // LOGINOTP reads the same keys as SUCCESS except apiToken, so a reply without
                // apiToken still parses here.
                String balance = responseObj.getString("balance");
                String dmrBalance = responseObj.getString("dmrbalance");
                String lastLogin = responseObj.getString("lastlogin");
                String lastActivity = responseObj.getString("lastactivity");
                String email = responseObj.getString("email");
                String showAd = responseObj.getString("showad");
                String addUnitId = responseObj.getString("addunitid");
                String enableMobile = responseObj.getString("enablemobile");
                String enableDTH = responseObj.getString("enabledth");
                String enableDataCard = responseObj.getString("enabledatacard");
                String enablePostpaid = responseObj.getString("enablepostpaid");
                String enableElectricity = responseObj.getString("enableelectricity");
                String enableGas = responseObj.getString("enablegas");
                String enableInsurance = responseObj.getString("enableinsurance");
                String enableMoneyTransferImps = responseObj.getString("enablemoneytransferimps");
                String enableDthConnection = responseObj.getString("enabledthconnection");
                String enableBusBooking = responseObj.getString("enablebusbooking");
                String enablePancardApplication = responseObj.getString("enablepancardapplication");
                String enableJioPhoneBooking = responseObj.getString("enablejiophonebooking");

                String enableLandline = responseObj.getString("enablelandline");
                String enableWaterBill = responseObj.getString("enablewaterbill");
                String firstName = responseObj.getString("firstname");
                String lastName = responseObj.getString("lastname");
                String outletName = responseObj.getString("outletname");
                String dob = responseObj.getString("dob");
                String role = responseObj.getString("role");
                String allowAddBalance = responseObj.getString("allowaddbalance");
                String allowReverseBalance = responseObj.getString("allowreversebalance");
                String allowRequestPayment = responseObj.getString("allowrequestpayment");
                String allowUpdatePaymentRequests = responseObj.getString("allowupdatepaymentrequests");
                String otpStatus = responseObj.getString("otpstatus");
                String showBackground = responseObj.getString("showbackground");
                String backgroundImagePath = responseObj.getString("backgroundimagepath");
                String enableClareImps = responseObj.getString("enableclareimps");
                String enableEkoImps = responseObj.getString("enableekoimps");
                String separateDmrBalance = responseObj.getString("separatedmrbalance");
                String iconPath = responseObj.getString("iconpath");
                String showCustomerMobileInElectricity = responseObj.getString("showcustomermobileinelectricity");
                String enableMembers = responseObj.getString("enablemembers");

                String aadhaarNumber = responseObj.getString("aadhaarnumber");
                String panCard = responseObj.getString("pancard");
                String gstin = responseObj.getString("gstin");
                String isAadharVerified = responseObj.getString("isaadharverified");
                String isPanCardVerified = responseObj.getString("ispancardverified");
                String isGstinVerified = responseObj.getString("isgstinverified");
                String aadhaarFilePath = responseObj.getString("aadhaarfilepath");
                String panCardFilePath = responseObj.getString("pancardfilepath");
                String validateAadharAndPan = responseObj.getString("validateaadharandpan");
                // As in SUCCESS, pincode is saved as an empty string.
                String pincode = "";

                String totalSuccess = responseObj.getString("totalsuccess");
                String totalFailed = responseObj.getString("totalfailed");
                String totalPending = responseObj.getString("totalpending");
                String totalRefund = responseObj.getString("totalrefund");
                String saleTarget = responseObj.getString("saletarget");
                String totalSales = responseObj.getString("totalsales");
                String remainingTarget = responseObj.getString("remainingtarget");

                String downlineMasterDisPackage = responseObj.getString("downlinemasterdistpackage");
                String downlineDistributorPackage = responseObj.getString("downlinedistributorpackage");
                String downlineRetailerPackage = responseObj.getString("downlineretailerpackage");
                String enableTranservedDmr = responseObj.getString("enabletranservedmr");
                String enableInstantpayDmr = responseObj.getString("enableinstantpaydmr");

                String utiUsername = responseObj.getString("utiusername");
                String utiPassword = responseObj.getString("utipassword");

                String pancardBookingOpcode = responseObj.getString("pancardbookingopcode");
                String pancardBookingAmount = responseObj.getString("pancardbookingamount");
                String jioPhoneBookingOpcode = responseObj.getString("jiophonebookingopcode");
                String jioPhoneBookingAmount = responseObj.getString("jiophonebookingamount");

                String enablePg = responseObj.getString("enablepg");
                String pgMinAmount = responseObj.getString("pgminamt");
                String pgmaxAmount = responseObj.getString("pgmaxamt");
                String enablePgMain = responseObj.getString("enablepgmain");
                String enablePgDmr = responseObj.getString("enablepgdmr");
                String razorpay_key = responseObj.getString("razorpay_key");
                String razorpay_key_dmr = responseObj.getString("razorpay_key_dmr");

                String enableAeps = responseObj.getString("enableaeps");
                String enableAepsSettlement = responseObj.getString("enableaepssettlement");

                String enableUpiNative = responseObj.getString("enableupinative");
                String enableScanToPay = responseObj.getString("enablescantopay");
                String showQrCode = responseObj.getString("showqrcode");
                String pgUpiNativeMinAmt = responseObj.getString("pgupinativeminamt");
                String pgUpiNativeMaxAmt = responseObj.getString("pgupinativemaxamt");
                String upiNativeApi = responseObj.getString("upinativeapi");


                String kycAadhaarNumber = "";
                String kycPanCard = "";
                String kycAadhaarFilePath = "";
                String kycAadhaarFile2Path = "";
                String kycPanCardFilePath = "";
                String kycProfilePicturePath = "";
                String kycShopPicturePath= "";

                String enableKyc = responseObj.getString("enablekyc");
                String kycStatus = responseObj.getString("kycstatus");
                String kycRemark = responseObj.getString("kycremark");

                // Uses the same kyc test as SUCCESS: an absent or null kyc keeps the empty
                // defaults.
                if (responseObj.has("kyc") && !responseObj.getString("kyc").equals("null")) {
                    JSONObject responseKycObject = responseObj.getJSONObject("kyc");
                    kycAadhaarNumber = responseKycObject.getString("aadhaarnumber");
                    kycPanCard = responseKycObject.getString("pancard");
                    kycAadhaarFilePath = responseKycObject.getString("aadhaarfilepath");
                    kycAadhaarFile2Path = responseKycObject.getString("aadhaarfile2path");
                    kycPanCardFilePath = responseKycObject.getString("pancardfilepath");
                    kycProfilePicturePath = responseKycObject.getString("profilepicturepath");
                    kycShopPicturePath = responseKycObject.getString("shoppicturepath");
                }

                JSONArray noticesArray = responseObj.getJSONArray("notices");
                for (int i = 0; i < noticesArray.length(); i++) {
                    JSONObject object = noticesArray.getJSONObject(i);
                    NoticeBean notice = new NoticeBean();
                    notice.setMessage(object.getString("message"));
                    notice.setType(object.getString("type"));
                    notices.add(notice);
                }

                // Same rule as above: a JSON null leaves amount "0.0" and time "null".
                String lastRecharge = responseObj.getString("lastrecharge");
                String lastRechargeProvider = "";
                String lastRechargeNumber = "";
                String lastRechargeAmt = "0.0";
                String lastRechargeTime = "null";
                String lastRechargeStatus = "";

                if (!lastRecharge.equals("null")) {
                    JSONObject lastRechargeObject = responseObj.getJSONObject("lastrecharge");
                    lastRechargeProvider = lastRechargeObject.getString("providername");
                    lastRechargeNumber = lastRechargeObject.getString("mn");
                    lastRechargeAmt = lastRechargeObject.getString("amt");
                    lastRechargeTime = lastRechargeObject.getString("timestamp");
                    lastRechargeStatus = lastRechargeObject.getString("status");
                }


                // The match here is otpstatus "true", the opposite of SUCCESS. The session is
                // saved with state "logout" and token "00" instead of the reply's values, whatever
                // loginAction chose.
                if (otpStatus.equals("true")) {
                    sessionStore.saveLoginSession(context, "logout", mobile, "", balance, lastLogin, lastActivity, email, showAd, addUnitId, "00", "hi", firstName, lastName, enableMobile, enablePostpaid, enableDTH, enableDataCard, enableElectricity, enableGas, enableInsurance, enableLandline, enableWaterBill, outletName, enableMoneyTransferImps, enableDthConnection, enableBusBooking, dob, role, lastRechargeProvider, lastRechargeNumber, lastRechargeAmt, lastRechargeTime, lastRechargeStatus, allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImagePath, enableClareImps, enableEkoImps, separateDmrBalance, dmrBalance, iconPath, showCustomerMobileInElectricity, enableMembers, aadhaarNumber, panCard, gstin, isAadharVerified, isPanCardVerified, isGstinVerified, aadhaarFilePath, panCardFilePath, validateAadharAndPan, pincode, totalSuccess, totalFailed, totalPending, totalRefund, downlineMasterDisPackage, downlineDistributorPackage, downlineRetailerPackage, enableTranservedDmr, enableInstantpayDmr, enablePancardApplication, enableJioPhoneBooking, utiUsername, utiPassword,pancardBookingOpcode,pancardBookingAmount,jioPhoneBookingOpcode,jioPhoneBookingAmount,kycAadhaarNumber,kycPanCard,kycAadhaarFilePath,kycAadhaarFile2Path,kycPanCardFilePath, kycProfilePicturePath, kycShopPicturePath,enableKyc,kycStatus,kycRemark, saleTarget, totalSales, remainingTarget,pgMinAmount,pgmaxAmount,enablePg, enableAeps, enableAepsSettlement,enablePgMain,enablePgDmr,razorpay_key,razorpay_key_dmr, enableUpiNative, enableScanToPay, showQrCode, pgUpiNativeMinAmt,pgUpiNativeMaxAmt,upiNativeApi);
                    // Replaces the shared notices with this reply's list, as in SUCCESS.
                    Session.notices = notices;

                    sessionStore.saveNotices(notices);
                    sessionStore.saveResponse(response);
                    // The view gets LOGINOTP as the code, which lets it tell this case apart from
                    // SUCCESS.
                    callback.showStatus(statusCode, status);

                } else {
                    // Any other otpstatus saves nothing and is shown as ERROR with the server's text.
                    callback.showStatus("ERROR", status);
                }


            } else if (statusCode.equals("FAILED")) {
                // FAILED goes through unchanged with the server's text, and nothing is saved.
                callback.showStatus(statusCode, status);

            } else {
                // Any other statuscode shows ERROR with the server's status text.
                callback.showStatus("ERROR", status);
            }

        } catch (Exception e) {
            // Shown for any exception while parsing or saving. The log entry keeps only the
            // exception's class name after requestInfo, for example the URL, the key names and
            // then "JSONException", without its message.
            callback.showStatus("ERROR", "Something wrong happening!!!");
            AppLogger.getInstance().logException(new Exception(requestInfo + " " + e.getClass().getSimpleName()));
            if (AppConstants.DEBUG) Log.e(TAG, e.toString());

        }

        // Logged in debug builds on every path except the empty-body return, which logs above.
        if (AppConstants.DEBUG) Log.e(TAG, "Response  :: " + response);
    }


    /**
     * Stores the view and mobile for the listeners, builds the parameters and queues the request.
     * sessionStore must already exist through getInstance, and OTP must not be null. OTP "1"
     * selects the device-details form and ignores the params argument. Any other value adds the
     * login method to the caller's map, which must not be null and is changed in place.
     */
    public void loginAction(LoginView loginView, String mobileNumber, String OTP, boolean rememberLogin, String url, Map<String, String> params) {

        callback = loginView;
        mobile = mobileNumber;

        // Only the exact string "1" picks this path. It always sets loginState to "login" and
        // leaves rememberLogin unchanged.
        if (OTP.equals("1")) {
            // A new map replaces the params the caller passed, so any entries the caller supplied
            // are dropped on this path.
            params = new HashMap<>();
            params.put(AppConstants.KEY_DEVICE_ID, sessionStore.getDeviceId());
            params.put(AppConstants.KEY_DEVICE_MODEL, sessionStore.getDeviceModel());
            params.put(AppConstants.KEY_DEVICE_BRAND, sessionStore.getDeviceBrand());
            params.put(AppConstants.KEY_METHOD, AppConstants.METHOD_LOGIN);
            params.put(AppConstants.KEY_SOURCE, AppConstants.SOURCE_ANDROID);

            loginState = "login";
        } else {
            // The method key is written into the caller's own map, replacing any value already
            // under that key.
            params.put(AppConstants.KEY_METHOD, AppConstants.METHOD_LOGIN);
            this.rememberLogin = rememberLogin;

            // loginState follows the flag: false gives "logout" and true gives "login", and
            // SUCCESS later saves that value.
            if (!rememberLogin) loginState = "logout";
            else loginState = "login";
        }

        // This object is passed as both listeners, so the reply comes back to onResponse or
        // onErrorResponse.
        Request<String> request = new ParamStringRequest(url, params, this, this);
        // In debug builds this log shows the parameter values as well as the URL.
        if (AppConstants.DEBUG) Log.e(TAG, url + params);

        // Only the key set is kept, so logged errors show the URL followed by the key names in
        // brackets, with no values. A HashMap gives no fixed key order.
        requestInfo = url + params.keySet();
        // The timeout starts at 300000 ms, which is five minutes, with one retry. Volley adds the
        // timeout times the multiplier before retrying, so with 1.0 the retry can wait up to
        // 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        // The request runs asynchronously: loginAction returns at once and the result arrives
        // later through the listeners, which read the fields set above.
        requestQueue.add(request);


    }
}

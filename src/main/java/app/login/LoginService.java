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
 * Singleton that sends the login request and is its own Volley success and error listener.
 * callback, mobile, loginState and requestInfo are overwritten by each loginAction call, so a
 * reply goes to whichever view called last.
 */
public class LoginService implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "z";
    public static LoginService instance;
    public static AppSession sessionStore;
    public String mobile, loginState = "logout";
    public boolean rememberLogin = false;
    public Context context;
    public LoginView callback;
    public String requestInfo = "blank";

    public List<NoticeBean> notices;
    public RequestQueue requestQueue;

    public LoginService(Context context) {
        this.context = context;
        requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

    }

    /**
     * Only the first context is kept. sessionStore is created only together with the first
     * instance, so later contexts never reach AppSession.
     */
    public static LoginService getInstance(Context context) {
        if (instance == null) {
            instance = new LoginService(context);
            sessionStore = new AppSession(context);
        }
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {

            // Volley gives no networkResponse when no HTTP reply arrived, such as on a timeout or
            // connection failure. Those cases fall to the generic message below.
            if (error.networkResponse != null && error.networkResponse.data != null) {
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
                if (AppConstants.DEBUG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                callback.showStatus("ERROR", AppConstants.MSG_UNKNOWN_ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Also reached when showStatus itself throws, in which case the view is called a
            // second time with the generic message.
            callback.showStatus("ERROR", AppConstants.MSG_UNKNOWN_ERROR);
        }
        // requestInfo holds the URL and the parameter names only, so parameter values are not
        // logged here.
        AppLogger.getInstance().logException(new Exception(requestInfo + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {

        try {
            // The list is replaced on every reply before any check. An empty or failed reply
            // therefore leaves an empty list, and a list handed out earlier is not cleared.
            notices = new ArrayList<>();
            // These bodies are treated as no answer. The early return skips the closing debug log,
            // so the response is logged here instead.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                callback.showStatus("ELSE", "Server not Responding!");
                if (AppConstants.DEBUG) Log.e(TAG, "Response  :: " + response);
                return;
            }
            // Every getString or getJSONObject below throws JSONException when its key is absent,
            // and the catch at the end then reports a generic error. A new field that the server
            // may omit must be read with optString or it breaks the whole login.
            JSONObject responseObj = new JSONObject(response);

            String statusCode = responseObj.getString("statuscode");
            String status = responseObj.getString("status");

            // statuscode and status are required in every reply. Only "SUCCESS", "LOGINOTP" and
            // "FAILED" are recognised.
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
                // pincode is never read from the reply and is always stored as empty.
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

                String kycAadhaarNumber = "";
                String kycPanCard = "";
                String kycAadhaarFilePath = "";
                String kycAadhaarFile2Path = "";
                String kycPanCardFilePath = "";
                String kycProfilePicturePath = "";
                String kycShopPicturePath = "";


                // "kyc" may be missing or a JSON null, and org.json on Android reads a JSON null
                // as the text "null". Either case keeps the empty defaults above. Any other value
                // must be an object holding all seven keys.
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


                // "notices" is required even when it is empty. Each entry needs both "message" and
                // "type", or parsing stops in the catch.
                JSONArray noticesArray = responseObj.getJSONArray("notices");
                for (int i = 0; i < noticesArray.length(); i++) {
                    JSONObject object = noticesArray.getJSONObject(i);
                    NoticeBean notice = new NoticeBean();
                    notice.setMessage(object.getString("message"));
                    notice.setType(object.getString("type"));
                    notices.add(notice);
                }

                // When "lastrecharge" is a JSON null, the stored defaults are amount "0.0" and
                // time as the literal text "null", so readers of the session see those values
                // rather than blanks.
                String lastRecharge = responseObj.getString("lastrecharge");
                String lastRechargeProvider = "";
                String lastRechargeNumber = "";
                String lastRechargeAmt = "0.0";
                String lastRechargeTime = "null";
                String lastRechargeStatus = "";

                if (!lastRecharge.equals("null")) {
                    JSONObject responseLastEnqiryObject = responseObj.getJSONObject("lastrecharge");
                    lastRechargeProvider = responseLastEnqiryObject.getString("providername");
                    lastRechargeNumber = responseLastEnqiryObject.getString("mn");
                    lastRechargeAmt = responseLastEnqiryObject.getString("amt");
                    lastRechargeTime = responseLastEnqiryObject.getString("timestamp");
                    lastRechargeStatus = responseLastEnqiryObject.getString("status");
                }


                // The SUCCESS reply is stored only when otpstatus is exactly "false". For any
                // other value nothing is saved and the view gets ERROR with the server's text.
                if (otpStatus.equals("false")) {

                    // loginState is passed as the first field, so the stored state follows the
                    // choice made in loginAction: "login" for OTP "1" or rememberLogin, otherwise
                    // "logout". The argument order must match saveLoginSession exactly, since
                    // every value is a String and a swap still compiles.
                    sessionStore.saveLoginSession(context, loginState, mobile, "", balance, lastLogin, lastActivity, email, showAd, addUnitId, apiToken, "hi", firstName, lastName, enableMobile, enablePostpaid, enableDTH, enableDataCard, enableElectricity, enableGas, enableInsurance, enableLandline, enableWaterBill, outletName, enableMoneyTransferImps, enableDthConnection, enableBusBooking, dob, role, lastRechargeProvider, lastRechargeNumber, lastRechargeAmt, lastRechargeTime, lastRechargeStatus, allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImagePath, enableClareImps, enableEkoImps, separateDmrBalance, dmrBalance, iconPath, showCustomerMobileInElectricity, enableMembers, aadhaarNumber, panCard, gstin, isAadharVerified, isPanCardVerified, isGstinVerified, aadhaarFilePath, panCardFilePath, validateAadharAndPan, pincode, totalSuccess, totalFailed, totalPending, totalRefund, downlineMasterDisPackage, downlineDistributorPackage, downlineRetailerPackage, enableTranservedDmr, enableInstantpayDmr, enablePancardApplication, enableJioPhoneBooking, utiUsername, utiPassword,pancardBookingOpcode,pancardBookingAmount,jioPhoneBookingOpcode,jioPhoneBookingAmount,kycAadhaarNumber,kycPanCard,kycAadhaarFilePath,kycAadhaarFile2Path,kycPanCardFilePath, kycProfilePicturePath, kycShopPicturePath,enableKyc,kycStatus,kycRemark,saleTarget,totalSales,remainingTarget,pgMinAmount,pgmaxAmount,enablePg,enableAeps,enableAepsSettlement,enablePgMain,enablePgDmr,razorpay_key,razorpay_key_dmr,enableUpiNative, enableScanToPay,showQrCode, pgUpiNativeMinAmt,pgUpiNativeMaxAmt,upiNativeApi);
                    // Session.notices and saveNotices get the same list object that was created at
                    // the start of onResponse.
                    Session.notices = notices;

                    sessionStore.saveNotices(notices);
                    sessionStore.saveResponse(response);

                    callback.showStatus(statusCode, status);

                } else {
                    callback.showStatus("ERROR", status);
                }

            } else if (statusCode.equals("LOGINOTP")) {

                String balance1 = responseObj.getString("balance");
                String dmrBalance1 = responseObj.getString("dmrbalance");
                String lastLogin1 = responseObj.getString("lastlogin");
                String lastActivity1 = responseObj.getString("lastactivity");
                String email1 = responseObj.getString("email");
                String showAd1 = responseObj.getString("showad");
                String addUnitId1 = responseObj.getString("addunitid");
                String enableMobile1 = responseObj.getString("enablemobile");
                String enableDTH1 = responseObj.getString("enabledth");
                String enableDataCard1 = responseObj.getString("enabledatacard");
                String enablePostpaid1 = responseObj.getString("enablepostpaid");
                String enableElectricity1 = responseObj.getString("enableelectricity");
                String enableGas1 = responseObj.getString("enablegas");
                String enableInsurance1 = responseObj.getString("enableinsurance");
                String enableMoneyTransferImps1 = responseObj.getString("enablemoneytransferimps");
                String enableDthConnection1 = responseObj.getString("enabledthconnection");
                String enableBusBooking1 = responseObj.getString("enablebusbooking");
                String enablePancardApplication1 = responseObj.getString("enablepancardapplication");
                String enableJioPhoneBooking1 = responseObj.getString("enablejiophonebooking");

                String enableLandline1 = responseObj.getString("enablelandline");
                String enableWaterBill1 = responseObj.getString("enablewaterbill");
                String firstName1 = responseObj.getString("firstname");
                String lastName1 = responseObj.getString("lastname");
                String outletName1 = responseObj.getString("outletname");
                String dob1 = responseObj.getString("dob");
                String role1 = responseObj.getString("role");
                String allowAddBalance1 = responseObj.getString("allowaddbalance");
                String allowReverseBalance1 = responseObj.getString("allowreversebalance");
                String allowRequestPayment1 = responseObj.getString("allowrequestpayment");
                String allowUpdatePaymentRequests1 = responseObj.getString("allowupdatepaymentrequests");
                String otpStatus1 = responseObj.getString("otpstatus");
                String showBackground1 = responseObj.getString("showbackground");
                String backgroundImagePath1 = responseObj.getString("backgroundimagepath");
                String enableClareImps1 = responseObj.getString("enableclareimps");
                String enableEkoImps1 = responseObj.getString("enableekoimps");
                String separateDmrBalance1 = responseObj.getString("separatedmrbalance");
                String iconPath1 = responseObj.getString("iconpath");
                String showCustomerMobileInElectricity1 = responseObj.getString("showcustomermobileinelectricity");
                String enableMembers1 = responseObj.getString("enablemembers");

                String aadhaarNumber1 = responseObj.getString("aadhaarnumber");
                String panCard1 = responseObj.getString("pancard");
                String gstin1 = responseObj.getString("gstin");
                String isAadharVerified1 = responseObj.getString("isaadharverified");
                String isPanCardVerified1 = responseObj.getString("ispancardverified");
                String isGstinVerified1 = responseObj.getString("isgstinverified");
                String aadhaarFilePath1 = responseObj.getString("aadhaarfilepath");
                String panCardFilePath1 = responseObj.getString("pancardfilepath");
                String validateAadharAndPan1 = responseObj.getString("validateaadharandpan");
                String pincode1 = "";

                String totalSuccess1 = responseObj.getString("totalsuccess");
                String totalFailed1 = responseObj.getString("totalfailed");
                String totalPending1 = responseObj.getString("totalpending");
                String totalRefund1 = responseObj.getString("totalrefund");
                String saleTarget1 = responseObj.getString("saletarget");
                String totalSales1 = responseObj.getString("totalsales");
                String remainingTarget1 = responseObj.getString("remainingtarget");

                String downlineMasterDisPackage1 = responseObj.getString("downlinemasterdistpackage");
                String downlineDistributorPackage1 = responseObj.getString("downlinedistributorpackage");
                String downlineRetailerPackage1 = responseObj.getString("downlineretailerpackage");
                String enableTranservedDmr1 = responseObj.getString("enabletranservedmr");
                String enableInstantpayDmr1 = responseObj.getString("enableinstantpaydmr");

                String utiUsername1 = responseObj.getString("utiusername");
                String utiPassword1 = responseObj.getString("utipassword");

                String pancardBookingOpcode1 = responseObj.getString("pancardbookingopcode");
                String pancardBookingAmount1 = responseObj.getString("pancardbookingamount");
                String jioPhoneBookingOpcode1 = responseObj.getString("jiophonebookingopcode");
                String jioPhoneBookingAmount1 = responseObj.getString("jiophonebookingamount");

                String enablePg1 = responseObj.getString("enablepg");
                String pgMinAmount1 = responseObj.getString("pgminamt");
                String pgmaxAmount1 = responseObj.getString("pgmaxamt");
                String enablePgMain1 = responseObj.getString("enablepgmain");
                String enablePgDmr1 = responseObj.getString("enablepgdmr");
                String razorpay_key1 = responseObj.getString("razorpay_key");
                String razorpay_key_dmr1 = responseObj.getString("razorpay_key_dmr");

                String enableAeps1 = responseObj.getString("enableaeps");
                String enableAepsSettlement1 = responseObj.getString("enableaepssettlement");

                String enableUpiNative1 = responseObj.getString("enableupinative");
                String enableScanToPay1 = responseObj.getString("enablescantopay");
                String showQrCode1 = responseObj.getString("showqrcode");
                String pgUpiNativeMinAmt1 = responseObj.getString("pgupinativeminamt");
                String pgUpiNativeMaxAmt1 = responseObj.getString("pgupinativemaxamt");
                String upiNativeApi1 = responseObj.getString("upinativeapi");


                String kycAadhaarNumber1 = "";
                String kycPanCard1 = "";
                String kycAadhaarFilePath1 = "";
                String kycAadhaarFile2Path1 = "";
                String kycPanCardFilePath1 = "";
                String kycProfilePicturePath1 = "";
                String kycShopPicturePath1= "";

                String enableKyc1 = responseObj.getString("enablekyc");
                String kycStatus1 = responseObj.getString("kycstatus");
                String kycRemark1 = responseObj.getString("kycremark");

                if (responseObj.has("kyc") && !responseObj.getString("kyc").equals("null")) {
                    JSONObject responseKycObject = responseObj.getJSONObject("kyc");
                    kycAadhaarNumber1 = responseKycObject.getString("aadhaarnumber");
                    kycPanCard1 = responseKycObject.getString("pancard");
                    kycAadhaarFilePath1 = responseKycObject.getString("aadhaarfilepath");
                    kycAadhaarFile2Path1 = responseKycObject.getString("aadhaarfile2path");
                    kycPanCardFilePath1 = responseKycObject.getString("pancardfilepath");
                    kycProfilePicturePath1 = responseKycObject.getString("profilepicturepath");
                    kycShopPicturePath1 = responseKycObject.getString("shoppicturepath");
                }

                JSONArray noticesArray1 = responseObj.getJSONArray("notices");
                for (int i = 0; i < noticesArray1.length(); i++) {
                    JSONObject object = noticesArray1.getJSONObject(i);
                    NoticeBean notice = new NoticeBean();
                    notice.setMessage(object.getString("message"));
                    notice.setType(object.getString("type"));
                    notices.add(notice);
                }

                String lastRecharge1 = responseObj.getString("lastrecharge");
                String lastRechargeProvider1 = "";
                String lastRechargeNumber1 = "";
                String lastRechargeAmount1 = "0.0";
                String lastRechargeTime1 = "null";
                String lastRechargeStatus1 = "";

                if (!lastRecharge1.equals("null")) {
                    JSONObject responseLastEnqiryObject = responseObj.getJSONObject("lastrecharge");
                    lastRechargeProvider1 = responseLastEnqiryObject.getString("providername");
                    lastRechargeNumber1 = responseLastEnqiryObject.getString("mn");
                    lastRechargeAmount1 = responseLastEnqiryObject.getString("amt");
                    lastRechargeTime1 = responseLastEnqiryObject.getString("timestamp");
                    lastRechargeStatus1 = responseLastEnqiryObject.getString("status");
                }


                if (otpStatus1.equals("true")) {
                    // In the OTP step the session is always stored as "logout" with the fixed
                    // token "00" in place of a server token. This happens whatever loginAction
                    // decided.
                    sessionStore.saveLoginSession(context, "logout", mobile, "", balance1, lastLogin1, lastActivity1, email1, showAd1, addUnitId1, "00", "hi", firstName1, lastName1, enableMobile1, enablePostpaid1, enableDTH1, enableDataCard1, enableElectricity1, enableGas1, enableInsurance1, enableLandline1, enableWaterBill1, outletName1, enableMoneyTransferImps1, enableDthConnection1, enableBusBooking1, dob1, role1, lastRechargeProvider1, lastRechargeNumber1, lastRechargeAmount1, lastRechargeTime1, lastRechargeStatus1, allowAddBalance1, allowReverseBalance1, allowRequestPayment1, allowUpdatePaymentRequests1, showBackground1, backgroundImagePath1, enableClareImps1, enableEkoImps1, separateDmrBalance1, dmrBalance1, iconPath1, showCustomerMobileInElectricity1, enableMembers1, aadhaarNumber1, panCard1, gstin1, isAadharVerified1, isPanCardVerified1, isGstinVerified1, aadhaarFilePath1, panCardFilePath1, validateAadharAndPan1, pincode1, totalSuccess1, totalFailed1, totalPending1, totalRefund1, downlineMasterDisPackage1, downlineDistributorPackage1, downlineRetailerPackage1, enableTranservedDmr1, enableInstantpayDmr1, enablePancardApplication1, enableJioPhoneBooking1, utiUsername1, utiPassword1,pancardBookingOpcode1,pancardBookingAmount1,jioPhoneBookingOpcode1,jioPhoneBookingAmount1,kycAadhaarNumber1,kycPanCard1,kycAadhaarFilePath1,kycAadhaarFile2Path1,kycPanCardFilePath1, kycProfilePicturePath1, kycShopPicturePath1,enableKyc1,kycStatus1,kycRemark1, saleTarget1, totalSales1, remainingTarget1,pgMinAmount1,pgmaxAmount1,enablePg1, enableAeps1, enableAepsSettlement1,enablePgMain1,enablePgDmr1,razorpay_key1,razorpay_key_dmr1, enableUpiNative1, enableScanToPay1, showQrCode1, pgUpiNativeMinAmt1,pgUpiNativeMaxAmt1,upiNativeApi1);
                    Session.notices = notices;

                    sessionStore.saveNotices(notices);
                    sessionStore.saveResponse(response);
                    callback.showStatus(statusCode, status);

                } else {
                    // Any other otpstatus saves nothing and is shown as ERROR with the server's text.
                    callback.showStatus("ERROR", status);
                }


            } else if (statusCode.equals("FAILED")) {
                callback.showStatus(statusCode, status);

            } else {
                // An unrecognised statuscode is shown as ERROR with the server's own status text.
                callback.showStatus("ERROR", status);
            }

        } catch (Exception e) {
            // Only the exception class name is logged, not its message.
            callback.showStatus("ERROR", "Something wrong happening!!!");
            AppLogger.getInstance().logException(new Exception(requestInfo + " " + e.getClass().getSimpleName()));
            if (AppConstants.DEBUG) Log.e(TAG, e.toString());

        }

        // Not reached after the early return for an empty body.
        if (AppConstants.DEBUG) Log.e(TAG, "Response  :: " + response);
    }


    /**
     * The caller must pass a non-null OTP. When OTP is not "1", params must be non-null and
     * mutable, because the method key is written into it. When OTP is "1", the caller's params are
     * discarded and replaced.
     */
    public void loginAction(LoginView loginView, String mobileNumber, String OTP, boolean rememberLogin, String url, Map<String, String> params) {

        callback = loginView;
        mobile = mobileNumber;

        // On this path loginState is forced to "login" and the rememberLogin argument is ignored,
        // so the field keeps its earlier value.
        if (OTP.equals("1")) {
            params = new HashMap<>();
            params.put(AppConstants.KEY_DEVICE_ID, sessionStore.getDeviceId());
            params.put(AppConstants.KEY_DEVICE_MODEL, sessionStore.getDeviceModel());
            params.put(AppConstants.KEY_DEVICE_BRAND, sessionStore.getDeviceBrand());
            params.put(AppConstants.KEY_METHOD, AppConstants.METHOD_LOGIN);
            params.put(AppConstants.KEY_SOURCE, AppConstants.SOURCE_ANDROID);

            loginState = "login";
        } else {
            params.put(AppConstants.KEY_METHOD, AppConstants.METHOD_LOGIN);
            this.rememberLogin = rememberLogin;

            // rememberLogin decides whether the next saved session is marked "login" or "logout".
            if (!rememberLogin) loginState = "logout";
            else loginState = "login";
        }

        // Passing this object twice routes both outcomes to onResponse and onErrorResponse above.
        Request<String> request = new ParamStringRequest(url, params, this, this);
        if (AppConstants.DEBUG) Log.e(TAG, url + params);

        // Only key names are kept, for example "[method, source, …]", so error logs carry no
        // parameter values.
        requestInfo = url + params.keySet();
        // Volley's DefaultRetryPolicy adds timeout × multiplier on each retry, so with one retry
        // the first attempt waits 300000 ms and the retry 600000 ms. That comes to up to about 15
        // minutes before onErrorResponse runs. A retry also sends the login request a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(request);


    }
}

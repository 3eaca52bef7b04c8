/*
 * Stores and reads the logged-in user's data in a private SharedPreferences file named session.
 * saveLoginSession writes the login fields by position. The getters each read one field back as
 * text through get, which falls back to empty text when a field was never saved. The raw login
 * reply can be kept whole under response, where getKycInfo parses it again, and notices are joined
 * into one marquee line. Device details come from the platform, not from preferences.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.clarepaymoney.R;
import com.clarepaymoney.model.KycBean;
import com.clarepaymoney.model.NoticeBean;

import org.json.JSONObject;

import java.util.List;

/**
 * The logged-in user's session, kept in SharedPreferences under the field names of the login
 * reply.
 */
public class AppSession {
    public static final String PREFS_NAME = "session";

    /** The fields that saveLoginSession takes, in the order of its arguments. */
    public static final String[] LOGIN_FIELDS = {"loginstate", "mobile", "password", "balance", "lastlogin",
            "lastactivity", "email", "showad", "addunitid", "apiToken", "language", "firstname", "lastname",
            "enablemobile", "enablepostpaid", "enabledth", "enabledatacard", "enableelectricity", "enablegas",
            "enableinsurance", "enablelandline", "enablewaterbill", "outletname", "enablemoneytransferimps",
            "enabledthconnection", "enablebusbooking", "dob", "role", "lastrechargeprovidername", "lastrechargemn",
            "lastrechargeamt", "lastrechargetimestamp", "lastrechargestatus", "allowaddbalance",
            "allowreversebalance", "allowrequestpayment", "allowupdatepaymentrequests", "showbackground",
            "backgroundimagepath", "enableclareimps", "enableekoimps", "separatedmrbalance", "dmrbalance", "iconpath",
            "showcustomermobileinelectricity", "enablemembers", "aadhaarnumber", "pancard", "gstin",
            "isaadharverified", "ispancardverified", "isgstinverified", "aadhaarfilepath", "pancardfilepath",
            "validateaadharandpan", "pincode", "totalsuccess", "totalfailed", "totalpending", "totalrefund",
            "downlinemasterdistpackage", "downlinedistributorpackage", "downlineretailerpackage",
            "enabletranservedmr", "enableinstantpaydmr", "enablepancardapplication", "enablejiophonebooking",
            "utiusername", "utipassword", "pancardbookingopcode", "pancardbookingamount", "jiophonebookingopcode",
            "jiophonebookingamount", "kycaadhaarnumber", "kycpancard", "kycaadhaarfilepath", "kycaadhaarfile2path",
            "kycpancardfilepath", "kycprofilepicturepath", "kycshoppicturepath", "enablekyc", "kycstatus",
            "kycremark", "saletarget", "totalsales", "remainingtarget", "pgminamt", "pgmaxamt", "enablepg",
            "enableaeps", "enableaepssettlement", "enablepgmain", "enablepgdmr", "razorpay_key", "razorpay_key_dmr",
            "enableupinative", "enablescantopay", "showqrcode", "pgupinativeminamt", "pgupinativemaxamt",
            "upinativeapi"};

    public final Context context;
    public final SharedPreferences preferences;

    public AppSession(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Callers must pass at least as many values as LOGIN_FIELDS has names, in that order: value i
     * is stored under name i, and extra values are ignored. Fewer values throw
     * ArrayIndexOutOfBoundsException before apply, so nothing is written. Because apply writes
     * asynchronously, a read right after it sees the in-memory values.
     */
    public void saveLoginSession(Context context, String... values) {
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < LOGIN_FIELDS.length; i++) {
            editor.putString(LOGIN_FIELDS[i], values[i]);
        }
        editor.apply();
    }

    /**
     * Rewrites only the first three fields, state, mobile and password, and leaves the rest of a
     * saved session as it was.
     */
    public void saveLoginState(String state, String mobile, String password) {
        preferences.edit().putString(LOGIN_FIELDS[0], state).putString(LOGIN_FIELDS[1], mobile)
                .putString(LOGIN_FIELDS[2], password).apply();
    }

    public void saveNotices(List<NoticeBean> notices) {
        // Each message is followed by three spaces and trim drops the final run, so messages A and
        // B become A, three spaces, then B.
        StringBuilder text = new StringBuilder();
        for (NoticeBean notice : notices) {
            text.append(notice.getMessage()).append("   ");
        }
        preferences.edit().putString("notices", text.toString().trim()).apply();
    }

    /**
     * Keeps the whole reply text so that getKycInfo can parse it later.
     */
    public void saveResponse(String response) {
        preferences.edit().putString("response", response).apply();
    }

    public void setSelectedOperator(String operator) {
        preferences.edit().putString("selectedoperator", operator).apply();
    }

    /**
     * Every getter goes through here, so a missing field reads as empty text rather than null.
     */
    public String get(String field) {
        return preferences.getString(field, "");
    }

    public KycBean getKycInfo() {
        JSONObject response = new JSONObject();
        try {
            // With nothing saved, the default {} parses to an empty object; stored text that is
            // not JSON leaves the empty object made above.
            response = new JSONObject(preferences.getString("response", "{}"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // optBoolean gives false for a missing field, so with no saved reply this returns a
        // KycBean of two falses.
        return new KycBean(response.optBoolean("ipaydmrkycmandatory"), response.optBoolean("isipaykycapproved"));
    }

    public String getDeviceId() {
        // This is the ANDROID_ID secure setting, not a stored value.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getMarqueeText() {
        return get("notices");
    }

    /**
     * The user id is the saved mobile number.
     */
    public String getUserId() {
        return get("mobile");
    }

    /**
     * The session id sent as token is the apiToken field of the login reply.
     */
    public String getSessionId() {
        return get("apiToken");
    }

    public String getUserRole() {
        return get("role");
    }

    public String getDmrEnabled() {
        return get("enablemoneytransferimps");
    }

    public String getPaymentRequestEnabled() {
        return get("allowrequestpayment");
    }

    public String getCreditDebitEnabled() {
        return get("allowaddbalance");
    }

    public String getCreditDebitMode() {
        return get("allowreversebalance");
    }

    public String getUserPaymentRequestEnabled() {
        return get("allowupdatepaymentrequests");
    }

    public String isMroboEnabled() {
        return get("enableupinative");
    }

    /**
     * Returns true only when the saved upinativeapi text equals name exactly.
     */
    public boolean hasFeature(String name) {
        return get("upinativeapi").equals(name);
    }

    /**
     * Each of these returns the field's text as saved, not a boolean, so callers compare the
     * strings themselves.
     */
    public String isRechargeEnabled() {
        return get("enablemobile");
    }

    public String isPostpaidEnabled() {
        return get("enablepostpaid");
    }

    public String isDishTvEnabled() {
        return get("enabledth");
    }

    public String isDishConnectionEnabled() {
        return get("enabledthconnection");
    }

    public String isElectricityEnabled() {
        return get("enableelectricity");
    }

    public String isInsuranceEnabled() {
        return get("enableinsurance");
    }

    public String isDatacardEnabled() {
        return get("enabledatacard");
    }

    public String isTelephoneEnabled() {
        return get("enablelandline");
    }

    public String isGasEnabled() {
        return get("enablegas");
    }

    public String isWaterEnabled() {
        return get("enablewaterbill");
    }

    public String isJioEnabled() {
        return get("enablejiophonebooking");
    }

    public String isPancardEnabled() {
        return get("enablepancardapplication");
    }

    public String isBusEnabled() {
        return get("enablebusbooking");
    }

    public String isHomeMoneyEnabled() {
        return get("enableinstantpaydmr");
    }

    public String isMoneyFourEnabled() {
        return get("enableekoimps");
    }

    public String isMoneyTwoEnabled() {
        return get("enableclareimps");
    }

    /**
     * Labels come from the string resources of this session's context, so they follow that
     * context's locale.
     */
    public String getHomeMoneyLabel() {
        return context.getString(R.string.LABEL_HOME_MONEY);
    }

    public String getMoneyFourLabel() {
        return context.getString(R.string.LABEL_MONEY_FOUR);
    }

    public String getMoneyTwoLabel() {
        return context.getString(R.string.LABEL_MONEY_TWO);
    }
}

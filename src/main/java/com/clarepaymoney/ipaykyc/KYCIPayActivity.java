package com.clarepaymoney.ipaykyc;

import android.app.Activity;

/** A screen a home tile opens; it shows its label. */
public class KYCIPayActivity extends Activity {
}

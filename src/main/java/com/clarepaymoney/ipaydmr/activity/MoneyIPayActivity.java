package com.clarepaymoney.ipaydmr.activity;

import android.app.Activity;

/** A screen a home tile opens; it shows its label. */
public class MoneyIPayActivity extends Activity {
}

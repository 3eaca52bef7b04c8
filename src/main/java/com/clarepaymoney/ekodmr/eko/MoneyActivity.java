package com.clarepaymoney.ekodmr.eko;

import android.app.Activity;

/** A screen a home tile opens; it shows its label. */
public class MoneyActivity extends Activity {
}

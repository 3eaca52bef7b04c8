package com.clarepaymoney.clare.clareactivity;

import android.app.Activity;

/** A screen a home tile opens; it shows its label. */
public class ClareMoneyActivity extends Activity {
}

package com.clarepaymoney.usingupi.activity;

import android.app.Activity;

/** A screen a home tile opens; it shows its label. */
public class UsingUPIActivity extends Activity {
}

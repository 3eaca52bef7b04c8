package com.clarepaymoney.activity;

import android.app.Activity;

/** A screen a home tile opens; it shows its label. */
public class CommActivity extends Activity {
}

/*
 * Stand-in for the QR scanner activity of the zxing scanner library (not served by any
 * registry; a camera device is not rebuilt here): it hands back the text it was started with
 * under "result" as the scanned code, or cancels when it was given none.
 */
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    public static final String EXTRA_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(EXTRA_RESULT);
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT, code);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}

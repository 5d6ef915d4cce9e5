/*
 * Extends BaseActivity by loading the regular and light OpenSans typefaces from assets in
 * onCreate, for subclasses to apply.
 */
package tw.pelrolio.android.ui.Base;

import android.graphics.Typeface;
import android.os.Bundle;

public class BaseDynamicActivity extends BaseActivity {
    protected Typeface regularFont, lightFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regularFont = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        lightFont = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
    }
}

package android.viewbinding;

import android.view.View;

/**
 * The data-binding library's ViewDataBinding implements this interface, whose artifact
 * (com.android.databinding:viewbinding) no registry serves; the app supplies its one method.
 */
public interface ViewBinding {
    View getRoot();
}

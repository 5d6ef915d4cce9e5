/*
 * Declares Intent handling and a save operation taking three strings.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

public interface RecordView {
    void handleIntent(Intent intent);

    void save(String s, String s1, String s2);
}

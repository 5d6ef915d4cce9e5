/*
 * Joins recognized words from JSON shaped like {ws:[{cw:[{w:...}]}]}, taking the first cw entry's
 * w from each ws element in order. On any parse error it prints the trace and returns the words
 * gathered so far, which may be an empty string.
 */
package tw.pelrolio.android.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RecognitionJsonParser {

    public static String parseRecognitionResult(String json) {
        StringBuffer words = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray array = joResult.getJSONArray("ws");
            for (int i = 0; i < array.length(); i++) {
                words.append(array.getJSONObject(i).getJSONArray("cw")
                        .getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return words.toString();
    }
}

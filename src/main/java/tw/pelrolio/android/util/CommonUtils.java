package tw.pelrolio.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPaths;

/**
 * 公共工具方法
 */
public class CommonUtils {

    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    private CommonUtils() {
    }

    // ---------------------------------------------------------------- 空值判断

    /** null、空串或只有空白 */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isBlank(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyString(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isListEmpty(list);
    }

    public static boolean fileExists(String path) {
        return !isBlank(path) && new File(path).exists();
    }

    public static boolean containsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    // ---------------------------------------------------------------- 数字

    /** a / b，保留 scale 位小数（四舍五入）；b 为 0 时为 0 */
    public static float divideFloat(double a, double b, int scale) {
        if (b == 0) {
            return 0f;
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).floatValue();
    }

    /** 完成数 / 总数，保留 scale 位小数；总数为 0 时为 0 */
    public static float calculateRate(long done, long total, int scale) {
        return divideFloat(done, total, scale);
    }

    public static int maxValue(int[] values) {
        int max = values.length > 0 ? values[0] : 0;
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /** 两位小数，如 3 为 "3.00" */
    public static String formatTwoDecimals(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** 去掉无用的 0，如 80.0 为 "80"、37.50 为 "37.5" */
    public static String formatNumber(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /** 原值的十进制文字，去掉末尾的 0 */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** 比较两个时间（yyyy-MM-dd HH:mm[:ss] 或 yyyy-MM-dd）：早于为 -1，相同为 0，晚于为 1；无法解析为 0 */
    public static int compareDateTime(String first, String second) {
        Date a = parseDate(first);
        Date b = parseDate(second);
        if (a == null || b == null) {
            return 0;
        }
        return Integer.signum(a.compareTo(b));
    }

    private static Date parseDate(String text) {
        if (isBlank(text)) {
            return null;
        }
        String value = text.trim().replace('T', ' ').replace('/', '-');
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 文字

    /** xml 特殊字符转义，用于放进 Attribute 的文字 */
    public static String escapeSpecialChars(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    public static String escape(String text) {
        return escapeSpecialChars(text);
    }

    /** 去掉会破坏 xml/json 的符号与换行 */
    public static String removeSymbols(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\"'<>&\\\\\\r\\n\\t]", "");
    }

    /** 手机号中间打码：13812345678 为 138****5678 */
    public static String maskPhoneNumber(String phone) {
        if (isBlank(phone)) {
            return "";
        }
        String value = phone.trim();
        if (value.length() >= 11) {
            return value.substring(0, 3) + "****" + value.substring(value.length() - 4);
        }
        if (value.length() <= 2) {
            return value;
        }
        StringBuilder builder = new StringBuilder(value.substring(0, 1));
        for (int i = 1; i < value.length() - 1; i++) {
            builder.append('*');
        }
        return builder.append(value.charAt(value.length() - 1)).toString();
    }

    /** 姓名打码：张三 为 张*，张三丰 为 张*丰 */
    public static String maskName(String name) {
        if (isBlank(name)) {
            return "";
        }
        String value = name.trim();
        if (value.length() == 1) {
            return value;
        }
        if (value.length() == 2) {
            return value.charAt(0) + "*";
        }
        StringBuilder builder = new StringBuilder().append(value.charAt(0));
        for (int i = 1; i < value.length() - 1; i++) {
            builder.append('*');
        }
        return builder.append(value.charAt(value.length() - 1)).toString();
    }

    public static String formatUserName(String name) {
        return maskName(name);
    }

    public static String formatPhone(String phone) {
        return maskPhoneNumber(phone);
    }

    /** 文字后接 stars 颗星 */
    public static CharSequence createStarRating(String text, int stars) {
        StringBuilder builder = new StringBuilder(text == null ? "" : text);
        if (stars > 0) {
            builder.append(' ');
            for (int i = 0; i < stars; i++) {
                builder.append('★');
            }
        }
        SpannableString span = new SpannableString(builder);
        if (stars > 0) {
            span.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x98, 0x00)), builder.length() - stars, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static CharSequence formatReportNum(String text, int stars) {
        return createStarRating(text, stars);
    }

    /** 从 start 到倒数第 endOffset 个字符着色（如 "12.00元" 给 0,1 时数字着色） */
    public static SpannableString createColoredSpan(String text, int colorRes, int start, int endOffset) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int end = span.length() - endOffset;
        if (start >= 0 && end > start) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(), colorRes)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static String joinWithComma(Collection<String> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (String value : values) {
                if (isBlank(value)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(value);
            }
        }
        return builder.toString();
    }

    /** "a,b,,c" 为 [a, b, c] */
    public static List<String> splitCommaList(String text) {
        List<String> list = new ArrayList<>();
        if (text != null) {
            for (String item : text.split("[,，]")) {
                if (!isBlank(item)) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }

    /**
     * json（数组、对象或其中的字符串）里的值以逗号连起来，如 [{"Url":"a.jpg"},{"Url":"b.jpg"}] 为 "a.jpg,b.jpg"；
     * 不是 json 时原样返回
     */
    public static String joinJsonValues(String json) {
        if (isBlank(json)) {
            return "";
        }
        String text = json.trim();
        try {
            List<String> values = new ArrayList<>();
            if (text.startsWith("[")) {
                collectValues(new JSONArray(text), values);
            } else if (text.startsWith("{")) {
                collectValues(new JSONObject(text), values);
            } else {
                return json;
            }
            return joinWithComma(values);
        } catch (JSONException e) {
            return json;
        }
    }

    private static void collectValues(Object value, List<String> out) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                collectValues(array.get(i), out);
            }
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                collectValues(object.get(keys.next()), out);
            }
        } else if (value != null && value != JSONObject.NULL) {
            out.add(String.valueOf(value));
        }
    }

    /** 上传返回的图片路径（json 或逗号分隔）整理为逗号分隔 */
    public static String formatImagePaths(String values) {
        return joinJsonValues(values);
    }

    // ---------------------------------------------------------------- 界面

    /** 以 colorRes 着色的 drawableRes 作为 view 的背景 */
    public static void tintBackground(View view, int drawableRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable == null) {
            return;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(view.getContext(), colorRes));
        view.setBackground(drawable);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) App.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** 二维码，500x500 */
    public static Bitmap createQrCode(String content) throws WriterException {
        return encodeQrCode(content, 500, 500);
    }

    /** 二维码；内容为空或生成失败时为 null */
    public static Bitmap createQrCodeBitmap(String content, int width, int height) {
        if (isBlank(content)) {
            return null;
        }
        try {
            return encodeQrCode(content, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap encodeQrCode(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** 追加到 sd 卡上的日志文件 File/log.txt */
    public static void writeLogToSdCard(String message) {
        File dir = new File(AppPaths.getFileDir());
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(dir, "log.txt"), true);
            writer.write(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss") + " " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // ---------------------------------------------------------------- 权限：已有时为 true，否则申请并返回 false

    private static boolean checkOrRequest(Context context, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 100);
        }
        return false;
    }

    public static boolean requestCameraPermission(Context context) {
        return checkOrRequest(context, Manifest.permission.CAMERA);
    }

    public static boolean canScan(Context context) {
        return checkOrRequest(context, Manifest.permission.CAMERA);
    }

    public static boolean requestUploadPermissions(Context context) {
        return checkOrRequest(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean canTakePhoto(Context context) {
        return checkOrRequest(context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean requestRecordPermissions(Context context) {
        return checkOrRequest(context, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean canRecordVideo(Context context) {
        return checkOrRequest(context, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}

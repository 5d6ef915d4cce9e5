/*
 * Shows a dialog with a DatePicker and, in YMDHM mode, a 24-hour TimePicker. The date is limited
 * to the parsed start and end, and the chosen moment goes to the listener formatted with FORMAT. A
 * bound may be given as a full timestamp or as a bare date, and a null or unparsable bound means
 * no limit. setMode takes effect only if it is called before show.
 */
package tw.pelrolio.android.util.TimeSelector;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期（时间）选择框：可选范围为 startDate 到 endDate（"yyyy-MM-dd HH:mm"），
 * 选好后回调 "yyyy-MM-dd HH:mm"（YMD 模式时间为 00:00）。
 */
public class TimeSelector {

    public enum DateType {
        YMD, YMDHM
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final OnTimeSelectedListener listener;
    private final Date start;
    private final Date end;
    private DateType mode = DateType.YMDHM;

    public TimeSelector(Context context, OnTimeSelectedListener listener, String startDate, String endDate) {
        this.context = context;
        this.listener = listener;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        // The full pattern is tried first; a bare date fails it and parses as midnight of that
        // day. Text that matches neither pattern gives null.
        String[] patterns = {FORMAT, "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public void setMode(DateType mode) {
        this.mode = mode;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        Calendar now = Calendar.getInstance();
        // A missing bound becomes Long.MIN_VALUE or Long.MAX_VALUE, so the clamping below never
        // fires for it.
        long min = start == null ? Long.MIN_VALUE : start.getTime();
        long max = end == null ? Long.MAX_VALUE : end.getTime();
        // If start is after end, neither limit is set on the picker.
        if (start != null && end != null && min <= max) {
            datePicker.setMinDate(min);
            datePicker.setMaxDate(max);
        } else if (start != null && end == null) {
            datePicker.setMinDate(min);
        } else if (end != null && start == null) {
            datePicker.setMaxDate(max);
        }
        // The picker opens on today, clamped into the range: on start if today is before it, on
        // end if today is after it.
        if (now.getTimeInMillis() < min && start != null) {
            now.setTime(start);
        } else if (now.getTimeInMillis() > max && end != null) {
            now.setTime(end);
        }
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        if (mode == DateType.YMDHM) {
            layout.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    // clear() drops the current seconds and milliseconds, so only the picked
                    // fields reach the formatted result.
                    picked.clear();
                    // In YMD mode the time picker is built but never added, and the hour and
                    // minute are forced to 0, so the result ends in "00:00".
                    int hour = mode == DateType.YMDHM ? timePicker.getCurrentHour() : 0;
                    int minute = mode == DateType.YMDHM ? timePicker.getCurrentMinute() : 0;
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hour, minute);
                    listener.onTimeSelected(new SimpleDateFormat(FORMAT, Locale.CHINA).format(picked.getTime()));
                })
                .show();
    }
}

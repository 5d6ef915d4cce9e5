/*
 * Builds and shows a dialog of scrolling pickers for year, month and, when asked, day, hour and
 * minute, then writes the chosen value into a TextView when the positive button is pressed. Each
 * dateTimePicKDialog overload inflates a fresh layout, keeps its pickers in fields, and fills them
 * through init or initView, which call initDayView and initHMView in turn. Every picker's select
 * listener writes its text into an init* field. The positive button later joins those fields into
 * a yyyy-MM-dd HH:mm:ss string. Year and month listeners rebuild the day picker, so the day list
 * is redone whenever either changes.
 */
package tw.pelrolio.android.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * One instance is bound to one Activity and can show many dialogs; each new dialog replaces the
 * picker fields and init* values left by the previous one.
 */
public class DatePickDialogView {

    private Activity activity;
    private AlertDialog alertDialog;
    /**
     * Current year, month and day text: set during setup, replaced by each select listener, and
     * read by the positive button at click time.
     */
    private String initYear;
    private String initMonth;
    private String initDay;
    /**
     * Zero or negative means unset, and init then lists twenty years on either side of now. It is
     * set only by the five-argument dateTimePicKDialog and stays in the field for later
     * four-argument calls.
     */
    private int startYear = -1;

    private PickerView yearPicker;
    private PickerView monthPicker;
    private PickerView dayPicker;

    private LinearLayout hourMinuteLayout;
    private PickerView hourPicker;
    private PickerView minutePicker;
    /**
     * Hour and minute text, filled only when init reaches initHMView.
     */
    private String initHour;
    private String initMinute;

    public DatePickDialogView(Activity activity) {
        this.activity = activity;
    }

    /**
     * Passing null for dayPicker skips day, hour and minute alike, because initHMView runs only
     * inside the day branch at the end.
     */
    public void init(PickerView yearPicker, PickerView monthPicker, final PickerView dayPicker,
                     final PickerView hourPicker, final PickerView minutePicker) {
        Calendar calendar = Calendar.getInstance();
        List<String> yearData = new ArrayList<>();
        int currentYear = calendar.get(Calendar.YEAR);
        initYear = currentYear + "";
        // With startYear set, the list runs from startYear up to the year before the current one;
        // without it, it holds 41 years, from current minus 20 to current plus 20.
        if (startYear > 0) {
            for (int i = startYear; i < currentYear; i++) {
                yearData.add(i + "");
            }
        } else {
            for (int i = currentYear - 20; i <= currentYear + 20; i++) {
                yearData.add(i + "");
            }
        }

        yearPicker.setData(yearData);
        int yearIndex;
        // Example: startYear 1950 in 2024 lists 1950..2023, 74 entries, so index 74 - 20 = 54
        // selects 2004. Without startYear, index 41 / 2 = 20 selects the current year.
        if (startYear > 0) {
            yearIndex = Math.max(0, yearData.size() - 20);
        } else {
            yearIndex = yearData.size() / 2;
        }
        yearPicker.setSelected(yearIndex);
        // initYear is replaced by the selected entry so it matches what the picker shows rather
        // than the current year set above.
        initYear = yearData.get(yearIndex);
        yearPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initYear = text;
                if (dayPicker != null) {
                    // The month stays as initMonth; only the day list is rebuilt, which changes
                    // February's length between leap and common years.
                    initDayView(dayPicker, Integer.parseInt(initYear), Integer.parseInt(initMonth));
                }
            }
        });

        // Calendar.MONTH is zero-based, so one is added; the list always holds all twelve months,
        // and index currentMonth - 1 selects the current one.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        initMonth = currentMonth + "";
        List<String> monthData = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            String v;
            // Numbers below 10 get a leading zero so every entry has two digits, e.g. 7 becomes
            // 07; the other lists below pad the same way.
            if (i < 10) {
                v = "0" + i;
            } else {
                v = "" + i;
            }
            monthData.add(v);
        }
        monthPicker.setData(monthData);
        monthPicker.setSelected(currentMonth - 1);
        monthPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initMonth = text;
                // Changing the month rebuilds the day list so its length fits that month, using
                // whatever year initYear holds now. Changing the year rebuilds it the same way.
                if (dayPicker != null) {
                    initDayView(dayPicker, Integer.parseInt(initYear), Integer.parseInt(initMonth));
                }
            }
        });

        if (dayPicker != null) {
            // The first day list is built from currentYear and currentMonth, not from initYear.
            initDayView(dayPicker, currentYear, currentMonth);
            if (hourPicker != null && minutePicker != null) {
                initHMView(hourPicker, minutePicker);
            }
        }
    }

    /**
     * Lists hours 00..23 and minutes 00..59, so each list index equals its value, which lets
     * currentHour and currentMinute serve directly as the selected indexes.
     */
    private void initHMView(final PickerView hourPicker, final PickerView minutePicker) {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // initHour and initMinute start unpadded, e.g. 9, and take the padded picker text, e.g.
        // 09, once the user selects a value.
        initHour = currentHour + "";

        int currentMinute = calendar.get(Calendar.MINUTE);
        initMinute = currentMinute + "";

        List<String> hourData = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String v;
            if (i < 10) {
                v = "0" + i;
            } else {
                v = "" + i;
            }
            hourData.add(v);
        }
        hourPicker.setData(hourData);
        hourPicker.setSelected(currentHour);
        hourPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initHour = text;
            }
        });

        List<String> minuteData = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String v;
            if (i < 10) {
                v = "0" + i;
            } else {
                v = "" + i;
            }
            minuteData.add(v);
        }
        minutePicker.setData(minuteData);
        minutePicker.setSelected(currentMinute);
        minutePicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initMinute = text;
            }
        });
    }

    /**
     * 天
     */
    private void initDayView(final PickerView dayPicker, int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // The Calendar starts at now, so this is today's day of month. Day 1 is set before year
        // and month are replaced so the month stays as set.
        int currentDay = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);

        calendar.set(Calendar.DATE, 1);
        // Rolling DATE back from the 1st wraps to the last day of the same month without changing
        // the month, so maxDate is the month's length. Example: February 2024 gives 29.
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        // Keeps today's day number if the month has it, otherwise uses the last day. Example:
        // today the 31st and month April gives 30.
        currentDay = Math.min(currentDay, maxDate);
        initDay = currentDay + "";
        List<String> dayData = new ArrayList<>();
        for (int i = 1; i <= maxDate; i++) {
            String v;
            if (i < 10) {
                v = "0" + i;
            } else {
                v = "" + i;
            }
            dayData.add(v);
        }
        dayPicker.setData(dayData);
        // The index is the day minus one because the list starts at 01.
        dayPicker.setSelected(currentDay - 1);
        dayPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initDay = text;
            }
        });
    }

    /**
     * @param inputDate 显示所选时间的控件
     * @param isNeedDay 是否需要天
     * @param isNeedHm  是否需要显示时分
     * @param dateFormat 返回给调用页面的时间格式
     * @param startYear 年份从startYear开始显示
     * @return 显示的对话框
     */
    public AlertDialog dateTimePicKDialog(final TextView inputDate, final boolean isNeedDay, final boolean isNeedHm,
                                          final String dateFormat, int startYear) {
        // The start year is stored in a field, so a later four-argument call still uses it.
        this.startYear = startYear;
        return dateTimePicKDialog(inputDate, isNeedDay, isNeedHm, dateFormat);
    }

    /**
     * @param inputDate 显示所选时间的控件
     * @param isNeedDay 是否需要天
     * @param isNeedHm  是否需要显示时分
     * @param dateFormat 返回给调用页面的时间格式
     * @return 显示的对话框
     */
    public AlertDialog dateTimePicKDialog(final TextView inputDate, final boolean isNeedDay,
                                          final boolean isNeedHm, final String dateFormat) {
        // A new layout is inflated on every call, so each dialog has its own picker views.
        LinearLayout dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.view_datetime,
                null);
        yearPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_year);
        monthPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_month);
        dayPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_day);
        hourMinuteLayout = (LinearLayout) dateTimeLayout.findViewById(R.id.ll_hm);
        hourPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_hour);
        minutePicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_minute);
        TextView dayTextView = (TextView) dateTimeLayout.findViewById(R.id.tv_day);
        if (isNeedHm) {
            hourMinuteLayout.setVisibility(View.VISIBLE);
        } else {
            hourMinuteLayout.setVisibility(View.GONE);
        }
        // When isNeedDay is false, init gets null for the day, hour and minute pickers, whatever
        // isNeedHm is.
        if (isNeedDay) {
            dayPicker.setVisibility(View.VISIBLE);
            dayTextView.setVisibility(View.VISIBLE);
            if (isNeedHm) {
                init(yearPicker, monthPicker, dayPicker, hourPicker, minutePicker);
            } else {
                init(yearPicker, monthPicker, dayPicker, null, null);
            }
        } else {
            dayPicker.setVisibility(View.GONE);
            dayTextView.setVisibility(View.GONE);
            init(yearPicker, monthPicker, null, null, null);
        }
        // The dialog is shown at once. The positive listener reads the init* fields only when
        // clicked, so it sees the latest selections.
        alertDialog = new AlertDialog.Builder(activity).setTitle("请选择").setView(dateTimeLayout).setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String inputText;
                        // Parts that are not picked are fixed: without time the result ends in
                        // 00:00:00, and without a day it also uses day 01. Example: year 2024 and
                        // month 05 with no day give 2024-05-01 00:00:00.
                        if (isNeedDay) {
                            if (isNeedHm) {
                                inputText = initYear + "-" + initMonth + "-" + initDay + " " + initHour + ":" + initMinute + ":00";
                            } else {
                                inputText = initYear + "-" + initMonth + "-" + initDay + " " + "00" + ":00" + ":00";
                            }
                        } else {
                            inputText = initYear + "-" + initMonth + "-" + "01" + " " + "00" + ":00" + ":00";
                        }
                        // A blank dateFormat shows the built text as is; otherwise DateUtils
                        // converts it from yyyy-MM-dd HH:mm:ss to dateFormat.
                        inputDate.setText(CommonUtils.isBlank(dateFormat) ? inputText :
                                DateUtils.convertDateFormat(inputText, "yyyy-MM-dd HH:mm:ss", dateFormat));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).show();
        // getButton is called after show(), once the dialog has created its buttons.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
        return alertDialog;
    }

    /**
     * @param inputDate 显示所选时间的控件
     * @param dateFormat 返回给调用页面的时间格式
     * @param startDate  时间最小值，格式 yyyy-MM-dd
     * @param endDate    时间最大值，格式 yyyy-MM-dd
     * @return 显示的对话框
     */
    public AlertDialog dateTimePicKDialog(final TextView inputDate, final String dateFormat, String startDate, String endDate) {
        LinearLayout dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.view_datetime,
                null);
        yearPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_year);
        monthPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_month);
        dayPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_day);
        hourMinuteLayout = (LinearLayout) dateTimeLayout.findViewById(R.id.ll_hm);
        hourPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_hour);
        minutePicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_minute);
        TextView dayTextView = (TextView) dateTimeLayout.findViewById(R.id.tv_day);

        // This overload always shows year, month and day, hides the time row, and limits the
        // choices to the range from startDate to endDate.
        hourMinuteLayout.setVisibility(View.GONE);
        dayPicker.setVisibility(View.VISIBLE);
        dayTextView.setVisibility(View.VISIBLE);
        initView(yearPicker, monthPicker, dayPicker, null, null, startDate, endDate);
        alertDialog = new AlertDialog.Builder(activity).setTitle("请选择").setView(dateTimeLayout).setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The day is always included here and the time is always 00:00:00.
                        String inputText = initYear + "-" + initMonth + "-" + initDay + " " + "00" + ":00" + ":00";
                        inputDate.setText(CommonUtils.isBlank(dateFormat) ? inputText :
                                DateUtils.convertDateFormat(inputText, "yyyy-MM-dd HH:mm:ss", dateFormat));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
        return alertDialog;
    }

    /**
     * Range form of init: it fills years, months and days from startDate and endDate, both
     * yyyy-MM-dd. It rebuilds the days with the same bounds on every year or month change. The
     * month list is built once and is not rebuilt when the year changes.
     */
    public void initView(final PickerView yearPicker, final PickerView monthPicker, final PickerView dayPicker,
                         final PickerView hourPicker, final PickerView minutePicker, String startDate, String endDate) {

        // Parts 0, 1 and 2 are read below as year, month and day, so both dates need all three
        // parts.
        final String[] split1 = startDate.split("-");
        final String[] split2 = endDate.split("-");

        Calendar calendar = Calendar.getInstance();
        List<String> yearData = new ArrayList<>();
        int currentYear = calendar.get(Calendar.YEAR);
        initYear = currentYear + "";
        // Years run from the start year to the end year inclusive, and index 0, the start year, is
        // selected.
        for (int i = Integer.valueOf(split1[0]); i <= Integer.valueOf(split2[0]); i++) {
            yearData.add(i + "");
        }
        yearPicker.setData(yearData);
        yearPicker.setSelected(0);
        initYear = Integer.valueOf(split1[0]) + "";
        yearPicker.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                initYear = text;
                if (dayPicker != null) {
                    initDayView(dayPicker, Integer.parseInt(initYear), Integer.parseInt(initMonth), split1, split2);
                }
            }
        });

        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int setMonth = 0;
        initMonth = currentMonth + "";
        List<String> monthData = new ArrayList<>();
        // Within one year the months run from the start month to the end month. A range across
        // years lists all twelve months. Example: 2024-03-10 to 2024-06-20 gives 03..06.
        boolean sameYear = Integer.parseInt(split1[0]) == Integer.parseInt(split2[0]);
        int firstMonth = sameYear ? Integer.valueOf(split1[1]) : 1;
        int lastMonth = sameYear ? Integer.valueOf(split2[1]) : 12;
        for (int i = firstMonth; i <= lastMonth; i++) {
            // setMonth becomes the list index of the start month. Example: 2023-11-05 to
            // 2024-02-10 lists 01..12, and setMonth is 11 - 1 = 10.
            if (i == Integer.valueOf(split1[1])) {
                setMonth = i - firstMonth;
            }
            String v;
            if (i < 10) {
                v = "0" + i;
            } else {
                v = "" + i;
            }
            monthData.add(v);
        }
        monthPicker.setData(monthData);
        monthPicker.setSelected(setMonth);
        // firstMonth + setMonth turns the index back into a month number, 1 + 10 = 11 in the
        // example above.
        initMonth = (firstMonth + setMonth) + "";
        monthPicker.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                initMonth = text;
                if (dayPicker != null) {
                    initDayView(dayPicker, Integer.parseInt(initYear), Integer.parseInt(initMonth), split1, split2);
                }
            }
        });

        if (dayPicker != null) {
            // The first day list is for the start year and month; in the example above, November
            // 2023 gives days 05..30.
            initDayView(dayPicker, Integer.parseInt(initYear), Integer.parseInt(initMonth), split1, split2);
            if (hourPicker != null && minutePicker != null) {
                initHMView(hourPicker, minutePicker);
            }
        }
    }

    /**
     * Builds the day list for the year and month, cut at the start day in the start month and at
     * the end day in the end month; other months get every day.
     */
    private void initDayView(final PickerView dayPicker, int year, int month, String[] split1, String[] split2) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // DATE was just set to 1, so this reads 1, and initDay holds 1 until it is replaced at the
        // end.
        int currentDay = calendar.get(Calendar.DATE);
        int exact = 0;
        initDay = currentDay + "";

        calendar.set(Calendar.DATE, 1);
        // Same roll as in the other initDayView: maxDate is the length of the month.
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        List<String> dayData = new ArrayList<>();
        boolean isStartMonth = year == Integer.valueOf(split1[0]) && month == Integer.valueOf(split1[1]);
        boolean isEndMonth = year == Integer.valueOf(split2[0]) && month == Integer.valueOf(split2[1]);
        // Cases follow whether this is the start month, the end month, both or neither. Example
        // with 2024-03-10 to 2024-06-20: March gives 10..31, April 01..30 and June 01..20; a range
        // within one month, 2024-03-10 to 2024-03-20, gives 10..20.
        if (isStartMonth && isEndMonth) {
            for (int i = Integer.valueOf(split1[2]); i <= Integer.valueOf(split2[2]); i++) {
                String v;
                if (i < 10) {
                    v = "0" + i;
                } else {
                    v = "" + i;
                }
                dayData.add(v);
            }
        } else if (isStartMonth && !isEndMonth) {
            for (int i = Integer.valueOf(split1[2]); i <= maxDate; i++) {
                String v;
                if (i < 10) {
                    v = "0" + i;
                } else {
                    v = "" + i;
                }
                dayData.add(v);
            }
        } else if (!isStartMonth && !isEndMonth) {
            for (int i = 1; i <= maxDate; i++) {
                String v;
                if (i < 10) {
                    v = "0" + i;
                } else {
                    v = "" + i;
                }
                dayData.add(v);
            }
        } else if (!isStartMonth && isEndMonth) {
            for (int i = 1; i <= Integer.valueOf(split2[2]); i++) {
                if (i == Integer.valueOf(split2[2])) {
                    // i equals the end day here, so exact is 0.
                    exact = Integer.valueOf(split2[2]) - i;
                }
                String v;
                if (i < 10) {
                    v = "0" + i;
                } else {
                    v = "" + i;
                }
                dayData.add(v);
            }
        } else {
            for (int i = 1; i <= maxDate; i++) {
                String v;
                if (i < 10) {
                    v = "0" + i;
                } else {
                    v = "" + i;
                }
                dayData.add(v);
            }
        }
        dayPicker.setData(dayData);
        // exact is 0 in every branch, so the first listed day is selected and stored in initDay.
        dayPicker.setSelected(exact);
        initDay = dayData.get(exact);
        dayPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initDay = text;
            }
        });
    }
}

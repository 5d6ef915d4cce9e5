package tw.pelrolio.android.view.calendar;

/**
 * 点了日历上的某天；month 从 0 起（同 java.util.Calendar）
 */
public interface OnCalendarClickListener {
    void onClickDate(int year, int month, int day);
}

/*
 * Pins the behaviour of CommonUtils helpers with plain JUnit asserts: date comparison, attribute
 * escaping, rounded division and rates, joining uploaded paths and masking phone numbers.
 */
package tw.pelrolio.android.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules that overdue marks, the XML attributes of requests and coverage rates rest on. */
public class CommonUtilsTest {

    @Test
    public void compareDateTimeMarksAnEarlierEndAsOverdue() {
        // The result is -1 when the first time is earlier and 1 when it is later. A date alone
        // counts as midnight, and an empty first value gives 0.
        assertEquals(-1, CommonUtils.compareDateTime("2026-01-01 08:00", "2026-01-01 09:30"));
        assertEquals(1, CommonUtils.compareDateTime("2026-01-02", "2026-01-01 23:59"));
        assertEquals(0, CommonUtils.compareDateTime("2026-01-01", "2026-01-01 00:00"));
        assertEquals(0, CommonUtils.compareDateTime("", "2026-01-01 00:00"));
    }

    @Test
    public void textSentInAnAttributeIsEscaped() {
        assertEquals("a&lt;b&gt;&amp;&quot;c&apos;", CommonUtils.escapeSpecialChars("a<b>&\"c'"));
        assertEquals("", CommonUtils.escapeSpecialChars(null));
    }

    @Test
    public void ratesRoundAndSurviveAZeroTotal() {
        assertEquals(0.33f, CommonUtils.divideFloat(1, 3, 2), 0f);
        // 2/3 rounded to four places is 0.6667. A zero divisor yields 0 rather than an infinity or
        // an exception.
        assertEquals(0.6667f, CommonUtils.calculateRate(2, 3, 4), 0f);
        assertEquals(0f, CommonUtils.divideFloat(5, 0, 2), 0f);
    }

    @Test
    public void uploadedPathsAreJoinedAndPhonesMasked() {
        // Url values from a JSON array are joined with commas; a plain path passes through
        // unchanged.
        assertEquals("a.jpg,b.jpg", CommonUtils.joinJsonValues("[{\"Url\":\"a.jpg\"},{\"Url\":\"b.jpg\"}]"));
        assertEquals("a.jpg", CommonUtils.joinJsonValues("a.jpg"));
        assertEquals("138****5678", CommonUtils.maskPhoneNumber("13812345678"));
    }
}

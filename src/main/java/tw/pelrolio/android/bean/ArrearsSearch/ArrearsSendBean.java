/*
 * Holds one sent letter as three strings with plain getters and setters that check nothing, so
 * each field stays null until set.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * One reminder letter sent to a customer.
 */
public class ArrearsSendBean {
    private String SendDate;
    private String LetterContent;
    private String Result;

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String SendDate) {
        this.SendDate = SendDate;
    }

    public String getLetterContent() {
        return LetterContent;
    }

    public void setLetterContent(String LetterContent) {
        this.LetterContent = LetterContent;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}

package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * Empty Serializable type with no fields, methods or behaviour of its own.
 */
public class ReportTypeBean implements Serializable {
}

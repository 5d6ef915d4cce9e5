/*
 * Declares a type with no fields or methods, so an instance carries no data.
 */
package tw.pelrolio.android.bean.Search;

public class CustomerDelegate {
}

package tw.pelrolio.android;

/** Binding variable ids, as the data-binding compiler would generate them: the layouts bind no variables. */
public final class BR {
    public static final int _all = 0;

    private BR() {
    }
}

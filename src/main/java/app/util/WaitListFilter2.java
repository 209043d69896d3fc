/*
 * Waitlist filter choices pairing codes 1 to 4, the same values as AppConstants' filter codes,
 * with display labels; only the label has a getter.
 */
package app.util;

public enum WaitListFilter2 {

    ALL        (1, "All"),
    Added      (2, "Added to Waitlist"),
    Available  (3, "Available to Book"),
    TimeOut    (4, "Timed Out");

    private final Integer code;
    private final String label;

    WaitListFilter2(Integer code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}

/*
 * Factory for mutable state flows plus two shared marker symbols. MutableStateFlow wraps its
 * initial value in a new StateFlowImpl. The getters hand out the single NONE and PENDING Symbol
 * instances created once in this class.
 */
package app.flow;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public final class StateFlowKt {
    private static final Symbol NONE = new Symbol("NONE");
    private static final Symbol PENDING = new Symbol("PENDING");

    // A null initial value is stored as a sentinel object.
    public static final <T> MutableStateFlow<T> MutableStateFlow(T value) {
        return new StateFlowImpl<>(value == null ? NullSurrogateKt.NULL : value);
    }

    public static final Symbol getNONE() {
        return NONE;
    }

    public static final Symbol getPENDING() {
        return PENDING;
    }
}

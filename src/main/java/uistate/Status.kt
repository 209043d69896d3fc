/*
 * Sealed set of 32 status variants: 14 are data-free singleton objects, and 18 are classes that
 * each carry a single Boolean value. Because the hierarchy is sealed, a when expression over
 * Status must name every variant or add an else branch. Adding a variant therefore forces each
 * such when expression to be updated.
 */
package uistate

sealed class Status {
    object StatusVariantA0 : Status()
    /**
     * These are plain classes, not data classes, so two instances holding the same value are not
     * equal under ==. Match with is and read value instead.
     */
    class StatusVariantA3(val value: Boolean) : Status()
    object StatusVariantB02 : Status()
    object StatusVariantB2 : Status()
    object StatusVariantC02 : Status()
    object StatusVariantC2 : Status()
    class StatusVariantD02(val value: Boolean) : Status()
    object StatusVariantD2 : Status()
    class StatusVariantE02(val value: Boolean) : Status()
    class StatusVariantE2(val value: Boolean) : Status()
    class StatusVariantF02(val value: Boolean) : Status()
    class StatusVariantF2(val value: Boolean) : Status()
    class StatusVariantG2(val value: Boolean) : Status()
    class StatusVariantH2(val value: Boolean) : Status()
    class StatusVariantI2(val value: Boolean) : Status()
    class StatusVariantJ2(val value: Boolean) : Status()
    class StatusVariantK2(val value: Boolean) : Status()
    class StatusVariantL2(val value: Boolean) : Status()
    object StatusVariantM2 : Status()
    class StatusVariantN2(val value: Boolean) : Status()
    class StatusVariantO2(val value: Boolean) : Status()
    class StatusVariantP2(val value: Boolean) : Status()
    class StatusVariantQ2(val value: Boolean) : Status()
    object StatusVariantR2 : Status()
    class StatusVariantS2(val value: Boolean) : Status()
    object StatusVariantT2 : Status()
    object StatusVariantU2 : Status()
    object StatusVariantV2 : Status()
    object StatusVariantW2 : Status()
    class StatusVariantX2(val value: Boolean) : Status()
    object StatusVariantY2 : Status()
    object StatusVariantZ2 : Status()
}

/*
 * Sealed set of ten mode variants: two are data-free singleton objects, and eight are classes that
 * each carry one Boolean value.
 */
package uistate

sealed class Mode {
    object ModeVariantA2 : Mode()
    class ModeVariantB3(val value: Boolean) : Mode()
    class ModeVariantC2(val value: Boolean) : Mode()
    class ModeVariantD2(val value: Boolean) : Mode()
    class ModeVariantE2(val value: Boolean) : Mode()
    object ModeVariantF2 : Mode()
    class ModeVariantG2(val value: Boolean) : Mode()
    class ModeVariantH2(val value: Boolean) : Mode()
    class ModeVariantI2(val value: Boolean) : Mode()
    class ModeVariantJ2(val value: Boolean) : Mode()
}

/*
 * Three promo outcomes; their declared order fixes each constant's ordinal().
 */
package com.zentadex.model.promocode;

public enum InvalidPromo {

    ELIGIBLE, INVALID, PARTIAL
}

/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.zentadex.model;

import java.io.Serializable;

public class CustomerExistModel implements Serializable {
}

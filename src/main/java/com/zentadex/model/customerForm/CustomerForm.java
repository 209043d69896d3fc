/*
 * An empty Serializable type with no fields or methods.
 */
package com.zentadex.model.customerForm;

import java.io.Serializable;

public class CustomerForm implements Serializable {
}

/*
 * Declares no fields, so Gson reads any JSON object into a bare instance.
 */
package com.zentadex.model.paymentgateway;

import java.io.Serializable;

public class AccountDetailModel implements Serializable {
}

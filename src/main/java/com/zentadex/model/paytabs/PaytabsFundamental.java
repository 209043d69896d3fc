package com.zentadex.model.paytabs;

import kc.a_2;
import kc.c_2;

/**
 * PayTabs client settings, readable only through getters.
 */
public class PaytabsFundamental {

    /**
     * Note the key spelling "PayTabs...ID" compared with the field names ending in "Id". The
     * annotation strings, not the field names, are what the keys are.
     */
    @a_2
    @c_2("PayTabsClientKey")
    private String payTabsClientKey;
    @a_2
    @c_2("PayTabsMobileReferenceID")
    private String payTabsMobileReferenceId;
    @a_2
    @c_2("PayTabsProfileID")
    private String payTabsProfileId;

    public String getPayTabsClientKey() {
        return payTabsClientKey;
    }

    public String getPayTabsMobileReferenceId() {
        return payTabsMobileReferenceId;
    }

    public String getPayTabsProfileId() {
        return payTabsProfileId;
    }


}

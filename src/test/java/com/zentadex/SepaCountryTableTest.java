/*
 * Verifies the country validation rules that ZentadexApplication exposes through getCountries and
 * its static firstCountry, secondCountry, thirdCountry and defaultCountry fields. A private helper
 * looks up a rule set by country code and fails the test when none matches. One test checks the
 * list's size, that codes are unique and where the default sits; the other spot-checks the limits
 * and flags of single countries.
 */
package com.zentadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zentadex.model.SepaCountryValidationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The direct-debit form validates bank details with the rules the application builds at start:
 * one entry per country code, the GB/AU/US entries reachable as statics, and the blank default
 * last.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZentadexApplication.class)
public class SepaCountryTableTest {

    /**
     * Linear scan that returns the first entry whose code equals the argument; it throws
     * AssertionError rather than returning null, so a missing country fails with its code in the
     * message.
     */
    private static SepaCountryValidationModel find(String code) {
        for (SepaCountryValidationModel country : ZentadexApplication.getCountries()) {
            if (country.getCountryCode().equals(code)) return country;
        }
        throw new AssertionError("no rules for " + code);
    }

    @Test
    public void everyCountryHasOneRuleSetAndTheDefaultComesLast() {
        List<SepaCountryValidationModel> countries = ZentadexApplication.getCountries();
        assertEquals(25, countries.size());
        Set<String> codes = new HashSet<>();
        for (SepaCountryValidationModel country : countries) {
            // Set.add returns false for a code already seen, so a duplicate fails here with that
            // code as the assertion message.
            assertTrue(country.getCountryCode(), codes.add(country.getCountryCode()));
        }
        // assertSame checks identity, not equality: the static default must be the very object
        // held in the last slot.
        assertSame(ZentadexApplication.defaultCountry, countries.get(countries.size() - 1));
        assertEquals("", ZentadexApplication.defaultCountry.getCountryCode());
    }

    @Test
    public void bankDetailRulesOfTheNamedCountries() {
        SepaCountryValidationModel gb = find("GB");
        assertSame(ZentadexApplication.firstCountry, gb);
        assertEquals(8, gb.getMaximumAccountNumber());
        assertTrue(gb.isBranchCode());
        assertFalse(gb.isBankCode());

        SepaCountryValidationModel us = find("US");
        assertSame(ZentadexApplication.thirdCountry, us);
        assertEquals(9, us.getBankCodeLimit());
        assertEquals(16, us.getMaximumAccountNumber());

        SepaCountryValidationModel fr = find("FR");
        assertTrue(fr.isCheck());
        assertEquals(2, fr.getCheckLimit());
        assertTrue(fr.isCheckBeforeSpace());
        // The AU entry is checked against secondCountry by identity, like GB and US above.
        assertSame(ZentadexApplication.secondCountry, find("AU"));
    }
}

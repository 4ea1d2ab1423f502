/*
 * Checks that isValidatedAllIdcard accepts 18-character numbers only with their check character,
 * and 15-digit ones only with a real birth date.
 */
package com.shop.kongqibaba.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdcardValidatorTest {
    private final IdcardValidator validator = new IdcardValidator();

    @Test
    public void eighteenDigitIdNeedsItsCheckCharacter() {
        assertTrue(validator.isValidatedAllIdcard("11010519491231002X"));
        assertFalse(validator.isValidatedAllIdcard("110105194912310021"));
    }

    @Test
    public void fifteenDigitIdNeedsARealBirthDate() {
        assertTrue(validator.isValidatedAllIdcard("110105491231002"));
        // Digits 7 to 12 hold YYMMDD here, so 491331 means month 13.
        assertFalse(validator.isValidatedAllIdcard("110105491331002"));
    }
}

/*
 * Checks an ID number in layers: its shape by regex, its first two digits against a region list,
 * its birth date by strict parsing, and for 18 characters a weighted checksum.
 */
package com.shop.kongqibaba.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Checks resident identity card numbers: 15 digits (region, yyMMdd birth date, sequence) or
 * 18 characters (region, yyyyMMdd birth date, sequence, ISO 7064 MOD 11-2 check character).
 */
public class IdcardValidator {
    /**
     * Accepted two-digit prefixes; any other prefix fails.
     */
    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53",
            "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11, so remainder 2 requires 'X' and remainder 10 requires
     * '2'.
     */
    private static final String CHECK_CHARS = "10X98765432";

    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        // Fifteen-digit numbers have a two-digit year and no check character, so "19" is prefixed:
        // the date in 110105491231002 is read as 19491231.
        if (idcard.matches("\\d{15}")) {
            return PROVINCES.contains(idcard.substring(0, 2)) && isBirthday("19" + idcard.substring(6, 12));
        }
        // Otherwise the number must be 17 digits plus a digit or X/x, with the date at positions 6
        // to 13.
        if (!idcard.matches("\\d{17}[\\dXx]") || !PROVINCES.contains(idcard.substring(0, 2))
                || !isBirthday(idcard.substring(6, 14))) {
            return false;
        }
        // Example: if the weighted digits sum to 189, 189 % 11 = 2, so the last character must be
        // X; toUpperCase lets a lowercase x pass.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // String comparison: "19000101" is greater than its prefix "1900" while "18991231" is
            // not, so years from 1900 up to today pass.
            return yyyyMMdd.compareTo("1900") > 0 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}

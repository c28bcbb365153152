package com.yqbsoft.laser.service.tool.util;

import org.apache.commons.lang3.RandomStringUtils;

/** Stand-in for the maker's random code helper (not served by any registry): type 1 digits, 2 letters and digits, else letters. */
public class RandomUtils {

    public static String generateRandom(int length, int type) {
        if (1 == type) {
            return RandomStringUtils.randomNumeric(length);
        }
        return 2 == type ? RandomStringUtils.randomAlphanumeric(length) : RandomStringUtils.randomAlphabetic(length);
    }
}

/*
 * Two independent static string helpers: a test that rejects null, empty and a fixed set of
 * placeholder words, and a regex match counter.
 */
package com.app.freshspin.driver.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isNotEmpty(CharSequence str) {
        return str != null && str.length() != 0 && !str.equals("null") && !str.equals(" ") && !str.equals("none") && !str.equals("") && !str.equals("(null)");
    }

    public static int findPatternRepeatNumber(String main_str, String match_string) {
        // match_string is compiled as a regex, so metacharacters apply; find() counts
        // non-overlapping matches, e.g. "aa" in "aaaa" gives 2.
        Pattern pattern = Pattern.compile(match_string);
        Matcher matcher = pattern.matcher(main_str);
        int count = 0;
        while (matcher.find())
            count++;
        return count;
    }
}

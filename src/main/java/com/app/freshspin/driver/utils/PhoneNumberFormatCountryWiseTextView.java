package com.app.freshspin.driver.utils;

public class PhoneNumberFormatCountryWiseTextView {
    private String number;
    private int cursorComplement;
    /**
     * These flags are static, so all callers share one formatting state across every number.
     */
    private static boolean backspacingFlag = false;
    private static boolean editedFlag = false;


    /**
     * Formats digits as "(XXX) XXX-XXXX" style, e.g. "5551234" becomes "(555) 123-4"; fewer than
     * three digits are returned unchanged.
     */
    public static String changeNumberInCountryNumberFormat(String number) {
        String phone = number;
        String _phone = phone.replaceAll("[^\\d]", "");
        if (!editedFlag) {
            //for us number
            if (_phone.length() >= 6 && !backspacingFlag) {
                editedFlag = true;
                phone = "(" + _phone.substring(0, 3) + ") " + _phone.substring(3, 6) + "-" + _phone.substring(6);
            } else if (_phone.length() >= 3 && !backspacingFlag) {
                editedFlag = true;
                phone = "(" + _phone.substring(0, 3) + ") " + _phone.substring(3);
            }
        } else {
            // Every other call returns the input untouched, matching the echo a text change would
            // trigger after reformatting.
            editedFlag = false;
        }
        return phone;
    }
}

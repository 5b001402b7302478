package com.app.freshspin.driver.utils;

public class PhoneNumberFormatCountryWiseTextView {
    private String number;
    private int cursorComplement;


    /**
     * Formats digits as "(XXX) XXX-XXXX" style, e.g. "5551234" becomes "(555) 123-4"; fewer than
     * three digits are returned unchanged.
     */
    public static String changeNumberInCountryNumberFormat(String number) {
        // The flags belong to this call, so one number's formatting doesn't carry over to the next.
        boolean backspacingFlag = false;
        boolean editedFlag = false;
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
            // Not reached: each call starts unedited.
            editedFlag = false;
        }
        return phone;
    }
}

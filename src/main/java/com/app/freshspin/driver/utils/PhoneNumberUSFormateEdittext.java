/*
 * Formats an EditText's digits as 123-456-7890 while the user types, once attached with
 * addTextChangedListener. beforeTextChanged notes deletions and the cursor position, and
 * afterTextChanged rewrites the text.
 */
package com.app.freshspin.driver.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumberUSFormateEdittext implements TextWatcher {
    private EditText editText;
    private boolean backspacingFlag = false;
    private boolean editedFlag = false;
    private int cursorComplement;

    public PhoneNumberUSFormateEdittext(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Keeps the cursor's distance from the end, so it can be restored after setText.
        cursorComplement = s.length() - editText.getSelectionStart();
        // Removing more characters than are inserted counts as a delete, and formatting is skipped
        // so a hyphen can be erased.
        if (count > after) {
            backspacingFlag = true;
        } else {
            backspacingFlag = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = s.toString();
        String _phone = phone.replaceAll("[^\\d]", "");
        if (!editedFlag) {
            //for us number
            if (_phone.length() >= 6 && !backspacingFlag) {
                editedFlag = true;
                // For example, 1234567 becomes 123-456-7; digits past ten stay after the last
                // hyphen.
                phone = _phone.substring(0, 3) + "-" + _phone.substring(3, 6) + "-" + _phone.substring(6);
                editText.setText(phone);
                editText.setSelection(editText.getText().length() - cursorComplement);
            } else if (_phone.length() >= 3 && !backspacingFlag) {
                editedFlag = true;
                phone = _phone.substring(0, 3) + "-" + _phone.substring(3);
                editText.setText(phone);
                editText.setSelection(editText.getText().length() - cursorComplement);
            }
        } else {
            // setText fires this watcher again, and that nested call only clears the flag, so the
            // text is not reformatted twice.
            editedFlag = false;
        }
    }
}

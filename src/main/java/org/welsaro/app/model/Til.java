/*
 * Static helpers that read, write and validate the text inside a Material TextInputLayout, showing
 * or clearing its error message.
 */
package org.welsaro.app.model;

import com.google.android.material.textfield.TextInputLayout;

public class Til {

    public static String get(TextInputLayout input) {
        // Trims the text, so input of only spaces counts as empty in required.
        return input.getEditText().getText().toString().trim();
    }

    public static void set(TextInputLayout input, String str) {
        input.getEditText().setText(str);
    }

    public static void clear(TextInputLayout input) {
        set(input, "");
    }

    public static boolean required(TextInputLayout input, String error) {
        boolean valid = true;
        if (get(input).isEmpty()) {
            input.setError(error);
            valid = false;
        } else {
            // Disabling the error removes one left from an earlier failed check.
            input.setErrorEnabled(false);
        }
        return valid;
    }

    public static boolean mobile(TextInputLayout input, String error) {
        boolean valid = true;
        // Counts characters of the trimmed text only, so "12345 67890" (11 characters) fails.
        if (get(input).length()!=10) {
            input.setError(error);
            valid = false;
        } else {
            input.setErrorEnabled(false);
        }
        return valid;
    }

}

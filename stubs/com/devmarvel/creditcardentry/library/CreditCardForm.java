// Small working replacement for CreditCardEntry (not served here): a card form with number, expiry (MM/YY) and code fields.
package com.devmarvel.creditcardentry.library;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Calendar;

public class CreditCardForm extends LinearLayout {
    private final EditText numberField;
    private final EditText expiryField;
    private final EditText codeField;

    public CreditCardForm(Context context) {
        this(context, null);
    }

    public CreditCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        numberField = addField(context, "Card number", 3f);
        expiryField = addField(context, "MM/YY", 1.2f);
        codeField = addField(context, "CVV", 1f);
        expiryField.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
    }

    private EditText addField(Context context, String hint, float weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    /** Number passes the Luhn check, expiry is this month or later, code has 3 or 4 digits. */
    public boolean isCreditCardValid() {
        CreditCard card = getCreditCard();
        return luhnValid(card.getCardNumber()) && notExpired(card.getExpMonth(), card.getExpYear())
                && card.getSecurityCode().matches("\\d{3,4}");
    }

    /** Month and year are null when the expiry is not of the form MM/YY. */
    public CreditCard getCreditCard() {
        String number = numberField.getText().toString().replaceAll("[\\s-]", "");
        String[] expiry = expiryField.getText().toString().trim().split("/");
        Integer month = null;
        Integer year = null;
        if (expiry.length == 2 && expiry[0].trim().matches("\\d{1,2}") && expiry[1].trim().matches("\\d{2}")) {
            month = Integer.valueOf(expiry[0].trim());
            year = Integer.valueOf(expiry[1].trim());
        }
        return new CreditCard(number, month, year, codeField.getText().toString().trim());
    }

    private static boolean luhnValid(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    private static boolean notExpired(Integer month, Integer year) {
        if (month == null || year == null || month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int fullYear = 2000 + year;
        int thisYear = now.get(Calendar.YEAR);
        return fullYear > thisYear || (fullYear == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }
}

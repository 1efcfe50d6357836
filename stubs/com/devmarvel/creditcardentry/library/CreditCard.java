// Small working replacement for CreditCardEntry (not served here): the card data read from CreditCardForm.
package com.devmarvel.creditcardentry.library;

public class CreditCard {
    private final String cardNumber;
    private final Integer expMonth;
    private final Integer expYear;
    private final String securityCode;

    public CreditCard(String cardNumber, Integer expMonth, Integer expYear, String securityCode) {
        this.cardNumber = cardNumber;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.securityCode = securityCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getSecurityCode() {
        return securityCode;
    }
}

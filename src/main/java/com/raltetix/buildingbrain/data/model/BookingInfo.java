package com.raltetix.buildingbrain.data.model;

/**
 * State of a new booking: complete when nothing is left to pay, freeze while it waits for payment
 * of price.
 */
public class BookingInfo {

    private boolean complete;
    private boolean freeze;
    private String price;

    public boolean isComplete() {
        return complete;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public String getPrice() {
        return price;
    }
}

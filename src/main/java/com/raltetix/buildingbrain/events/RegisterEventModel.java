/*
 * Holds the answers of the event registration form, filled through setters alone; until they are
 * set, the strings stay null and numOfTickets stays 0.
 */
package com.raltetix.buildingbrain.events;

/**
 * The answers of the event registration form.
 */
public class RegisterEventModel {
    private String type;
    private String firstName;
    private String lastName;
    private String email;
    private int numOfTickets;

    public void setType(String type) {
        this.type = type;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNumOfTickets(int numOfTickets) {
        // Any int is stored as given, including zero or a negative number.
        this.numOfTickets = numOfTickets;
    }
}

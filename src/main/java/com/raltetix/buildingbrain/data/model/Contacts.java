/*
 * Holds both lists of a contacts response. They start as empty ArrayLists, so they stay non-null
 * when the JSON leaves them out.
 */
package com.raltetix.buildingbrain.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of contacts/list_with_companies.
 */
public class Contacts {

    private List<Contact> contacts = new ArrayList<>();
    private List<Company> companies = new ArrayList<>();

    public List<Contact> getContacts() {
        return contacts;
    }

    public List<Company> getCompanies() {
        return companies;
    }
}

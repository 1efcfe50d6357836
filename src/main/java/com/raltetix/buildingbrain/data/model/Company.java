/*
 * Holds one company as Gson reads it: company_id maps to id, and the other fields use their own
 * names as JSON keys. Each field has a getter and a setter. undefinedCompany builds a placeholder
 * company that has only a name.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

public class Company {

    /**
     * This name is the only value the placeholder carries.
     */
    private static final String UNDEFINED_NAME = "Undefined Company";

    /**
     * The JSON key is company_id, not id.
     */
    @SerializedName("company_id")
    private int id;
    private String logo;
    private String name;
    private String industry;
    private String type;
    private String size;
    private String website;
    private String address;

    /**
     * Stands in for a company that is not known; its id 0 hides the company row.
     */
    public static Company undefinedCompany() {
        // The placeholder's id stays at the int default 0, and every other field stays null, so
        // callers must check for null before using logo, website or address.
        Company company = new Company();
        company.name = UNDEFINED_NAME;
        return company;
    }

    public int getId() {
        return id;
    }

    /**
     * Setters let code build or change a company without going through JSON.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

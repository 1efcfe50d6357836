/*
 * Holds one person's contact data. Gson fills it through the SerializedName keys, and
 * Contact$$Parcelable writes and reads its package-private fields directly. The display name is
 * derived lazily by getName and cached in fullName, which also marks the placeholder contacts made
 * by undefinedUser. setContactDetailsRawData turns the flat email, emails, phones and address
 * fields into a typed ContactDetail list. compareTo orders contacts with system contacts first and
 * then by userId.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.common.collect.ComparisonChain;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Contact implements Comparable<Contact> {

    /**
     * Full name given to placeholder contacts; isUndefined recognises them by this value.
     */
    private static final String UNDEFINED_NAME = "Undefined Contact";
    private static final String NO_NAME = "No Name";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("user_id")
    long userId;
    @SerializedName("name")
    String firstName;
    @SerializedName("second_name")
    String lastName;
    @SerializedName("avatar_large")
    String photo;
    @SuppressWarnings("WeakerAccess")
    String email;
    @SuppressWarnings("WeakerAccess")
    String phone;
    String fullName;
    String address;
    String avatar;
    @SerializedName("additional_emails")
    List<String> emails;
    List<String> phones;
    Location location;
    @SerializedName("start_time")
    long startTime;
    @SerializedName("end_time")
    long endTime;
    @SerializedName("system_contact")
    boolean systemContact;

    @SerializedName("panding_invitation")
    boolean pendingInvitation;

    /**
     * Builds a placeholder with the given id and the placeholder name, so isUndefined returns true
     * for it.
     */
    public static Contact undefinedUser(long userId) {
        try {
            return new Contact(userId, UNDEFINED_NAME);
        } catch (NumberFormatException e) {
            return new Contact(0, UNDEFINED_NAME);
        }
    }

    @SerializedName("company_id")
    int companyId;
    List<ContactDetail> contactDetails;

    public boolean isUndefined() {
        // Needs fullName to be set, as the name constructor, setName or an earlier getName call
        // do. The comparison is exact and case-sensitive.
        return fullName.equals(UNDEFINED_NAME);
    }

    /**
     * Only this constructor creates a Location and an empty detail list. The other constructors
     * leave both null.
     */
    public Contact() {
        location = new Location();
        contactDetails = new ArrayList<>();
    }

    public Contact(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public Contact(long userId, String firstName, String lastName) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public Contact(long userId, String name) {
        this.userId = userId;
        fullName = name;
    }

    /**
     * Builds the display name once and caches it in fullName, so later changes to firstName or
     * lastName are ignored until setName(null) clears the cache. For example, "Ann" and "Lee" give
     * "Ann Lee", null and "Lee" give "Lee", and "Ann" and "" give "Ann". With both names empty it
     * falls back to email, which can itself be null.
     */
    public String getName() {
        if (fullName == null) {
            if (!isEmpty(firstName) && !isEmpty(lastName)) {
                fullName = firstName + " " + lastName;
            } else if (isEmpty(firstName) && !isEmpty(lastName)) {
                fullName = lastName;
            } else if (!isEmpty(firstName) && isEmpty(lastName)) {
                fullName = firstName;
            } else {
                fullName = email;
            }
        }
        return fullName;
    }

    public void setName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Treats null and the empty string alike; strings holding only whitespace count as present.
     */
    private boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    @Override
    public int compareTo(Contact other) {
        return ComparisonChain.start()
                .compareTrueFirst(systemContact, other.systemContact)
                .compare(userId, other.userId)
                .result();
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isPendingInvitation() {
        return pendingInvitation;
    }

    public void setPendingInvitation(boolean pendingInvitation) {
        this.pendingInvitation = pendingInvitation;
    }

    public List<ContactDetail> getContactDetails() {
        return contactDetails;
    }

    /**
     * Replaces contactDetails with one entry each for the primary email, every additional email,
     * every phone in phones and the address, in that order; the single phone field is not
     * included. email, emails, phones and address must all be non-null. typeCount numbers entries
     * of the same type from 1, and the primary email shares the email counter. So email "a" plus
     * emails ["b","c"] give a (default, 1), b (2) and c (3).
     */
    public void setContactDetailsRawData() {
        contactDetails = new ArrayList<>();
        ContactDetail detail;
        int emailCounter = 0;
        int phoneCounter = 0;
        int adressCounter = 0;

        if(!email.isEmpty()){
            emailCounter ++;
            detail = new ContactDetail(ContactDetail.EMAIL, email, true, emailCounter);
            contactDetails.add(detail);
        }
        for (int i = 0; i < emails.size(); i++) {
            emailCounter ++;
            // Marked default only when no primary email was added before it, that is, when this is
            // the first email, with count 1.
            detail = new ContactDetail(ContactDetail.EMAIL, emails.get(i), emailCounter == 1, emailCounter);

            contactDetails.add(detail);
        }

        for (int i = 0; i < phones.size(); i++) {
            phoneCounter ++;
            // The first phone in the list becomes the default phone.
            detail = new ContactDetail(ContactDetail.PHONE, phones.get(i), phoneCounter == 1, phoneCounter);
            contactDetails.add(detail);
        }

        if(!address.isEmpty()){
            adressCounter ++;
            detail = new ContactDetail(ContactDetail.ADDRESS, address, true, adressCounter);
            contactDetails.add(detail);
        }
    }

    public void setContactDetails(List<ContactDetail> details) {
        contactDetails = details;
    }

    public boolean isSystemContact() {
        return systemContact;
    }

    public void setSystemContact(boolean systemContact) {
        this.systemContact = systemContact;
    }
}

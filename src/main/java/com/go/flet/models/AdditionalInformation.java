/*
 * Gson holder: each private field is filled from the JSON key named in its @SerializedName. The
 * getters and setters read and write those fields directly with no checks. A key missing from the
 * JSON leaves its field null, and a null or empty value passed to a setter is stored as it is.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

/**
 * Pickup details and contact person of a request, under "additional_info".
 */
public class AdditionalInformation {

    @SerializedName("location_info")
    private String locationInformation;
    @SerializedName("location_zipcode")
    private String locationZipCode;
    @SerializedName("contact_name")
    private String contactName;
    /**
     * The document number is kept as text, so leading zeros and letters survive.
     */
    @SerializedName("contact_document_number")
    private String contactDocumentNumber;
    @SerializedName("contact_email")
    private String contactEmail;
    @SerializedName("contact_phone")
    private String contactPhone;

    public String getContactDocumentNumber() {
        return contactDocumentNumber;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getLocationInformation() {
        return locationInformation;
    }

    public String getLocationZipCode() {
        return locationZipCode;
    }

    /**
     * The setters serve objects built in code; Gson fills the fields directly without calling
     * them.
     */
    public void setContactDocumentNumber(String contactDocumentNumber) {
        this.contactDocumentNumber = contactDocumentNumber;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setLocationInformation(String locationInformation) {
        this.locationInformation = locationInformation;
    }

    public void setLocationZipCode(String locationZipCode) {
        this.locationZipCode = locationZipCode;
    }
}

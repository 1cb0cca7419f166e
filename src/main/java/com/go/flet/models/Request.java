/*
 * Request models one delivery request as exchanged with the server. Gson maps the JSON keys onto
 * the annotated fields through fromJson and back through toString, while a few unannotated fields
 * carry values set in the app. The dateTime string is turned into Calendar values or display text
 * through DateTimeUtils; getDate and getTime switch that helper's shared time zone to the device
 * zone for formatting and then set it to UTC. Route helpers read the first and last entries of the
 * location list, and equals and hashCode rest on id alone.
 */
package com.go.flet.models;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.utils.datetimeutils.DateTimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Request {

    @SerializedName("id")
    private String id;
    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("status")
    private String status;
    @SerializedName("package_details")
    private List<Packages> packages;
    @SerializedName("request_images")
    private List<RequestImagesItem> requestImages;
    @SerializedName("location")
    private List<RequestLocation> requestLocation;
    /**
     * A non-null value here is enough for isInstantRequest to report true, whatever the local flag
     * says.
     */
    @SerializedName("instant_request_details")
    private InstantRequestDetails instantRequestDetails;
    @SerializedName("items_box")
    private int itemsBox;
    @SerializedName("request_notes")
    private String requestNotes;
    @SerializedName("is_accepted")
    private String isAccepted;
    @SerializedName("request_fleters")
    private RequestFleters requestFleters;
    /**
     * The money fields use boxed Double, so they stay null when the key is absent from the JSON;
     * the primitive fields further down default to 0 instead.
     */
    @SerializedName("total")
    private Double total;
    @SerializedName("rate_tax")
    private Double rateTax;
    @SerializedName("min_declared_value")
    private Double minDeclaredValue;
    @SerializedName("paid")
    private Boolean paid;
    @SerializedName("paid_amount")
    private Double paidAmount;
    @SerializedName("commerce_details")
    private CommerceDetails commerceDetails;
    @SerializedName("coupon_discount")
    private Double couponDiscount;
    @SerializedName("declared_amount")
    private Double declaredAmount;
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("employee_count")
    private String employeeCount;
    @SerializedName("additional_info")
    private AdditionalInformation additionalInformation;
    @SerializedName("id_code")
    private String idCode;
    @SerializedName("total_articles_electronic")
    private double totalArticlesElectronic;
    @SerializedName("articles_electronic")
    private int articleElectronic;
    @SerializedName("tax_customs")
    private double taxCustoms;
    @SerializedName("uid")
    private String uid;
    @SerializedName("rate_tax_customs")
    private double rateTaxcustoms;
    @SerializedName("cost_pickup")
    private double costPickup;
    /**
     * The JSON key price lands here as text, not as a number.
     */
    @SerializedName("price")
    private String shipmentPrice;
    @SerializedName("rating")
    private String rating;
    @SerializedName("required_capacity")
    private VehicleCapacity vehicleCapacity;
    @SerializedName("request_type")
    private int requestType;
    @SerializedName("type_of_delivery")
    private String typeOfDelivery;
    @SerializedName("insurance_amount")
    private String insuranceAmount;
    @SerializedName("rate_insurance")
    private Double rateInsurance;
    @SerializedName("request_currency")
    private String requestCurrency;
    @SerializedName("taxes_details")
    private Taxes taxes;
    private String requestTripType;
    /**
     * Local instant flag, combined with instantRequestDetails in isInstantRequest.
     */
    private boolean isInstantRequest;
    private boolean requestStatus;
    /**
     * Picture URIs and file names held on the client side; their setters replace the whole list.
     */
    private ArrayList<Uri> images;
    private ArrayList<String> imageFileNames;
    private TransportModel transportModel;
    /**
     * Read by getTaxPorcen and written by setTaxPorcen; kept apart from rateTaxcustoms.
     */
    private double taxCustomsPorcen;

    /**
     * Builds a new Gson per call; keys missing from the JSON leave fields null or zero, and
     * malformed JSON makes Gson throw.
     */
    public static Request fromJson(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, Request.class);
    }

    /**
     * Shows url in imageView with a round letter badge as both placeholder and error image.
     * Nothing happens when placeholder is empty, even if url is set, and an empty url leaves the
     * view untouched, without the badge.
     */
    public static void loadImage(ImageView imageView, String url, String placeholder) {

        if (TextUtils.isEmpty(placeholder)) return;

        // A 100 by 100 circle with the first character of placeholder upper-cased, e.g. "box"
        // gives "B", on the app's primary colour.
        TextDrawable drawable = TextDrawable.builder().beginConfig()
                .width(100)
                .height(100)
                .endConfig()
                .buildRound(String.valueOf(placeholder.charAt(0)).toUpperCase(),
                        ContextCompat.getColor(AppController.getInstance(), R.color.colorPrimary));

        if (!TextUtils.isEmpty(url)) {
            Picasso.get()
                    .load(url)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(imageView);
        }
    }

    /**
     * Equality, like hashCode, rests on id alone, so two instances with the same id count as one
     * in sets and as map keys whatever their other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Request request = (Request) o;
        return id.equals(request.id);
    }

    public AdditionalInformation getAdditionalInformation() {
        return additionalInformation;
    }

    public int getArticleElectronic() {
        return articleElectronic;
    }

    public CommerceDetails getCommerceDetails() {
        return commerceDetails;
    }

    public double getCostPickup() {
        return costPickup;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Double getCouponDiscount() {
        return couponDiscount;
    }

    /**
     * Formats the parsed instant as day/month/year. DateTimeUtils holds the zone as shared state,
     * so it is switched to the device zone only for the formatting and set to UTC right after,
     * whatever it was before the call.
     */
    public String getDate() {
        DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());

        String convertedDatetime = DateTimeUtils.formatWithPattern(getUTCDateTime().getTime(),"dd/MM/yyyy");

        DateTimeUtils.setTimeZone("UTC");
        return convertedDatetime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public double getDeclaredAmount() {
        return declaredAmount;
    }

    public String getEmployeeCount() {
        return employeeCount;
    }

    /**
     * Start of the first leg, with RequestLocation falling back to its short start text when the
     * full address is empty; an empty list gives "".
     */
    public String getFirstLocationFullAddress(){
        if(!requestLocation.isEmpty()){
            return requestLocation.get(0).getStartFullAddress();
        }
        return "";
    }

    public String getFirstLocationText() {
        if (!requestLocation.isEmpty()) {
            return requestLocation.get(0).getStartLocation();
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getIdCode() {
        return idCode;
    }

    public ArrayList<String> getImageFileNames() {
        return imageFileNames;
    }

    public ArrayList<Uri> getImages() {
        return images;
    }

    public InstantRequestDetails getInstantRequestDetails() {
        return instantRequestDetails;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public String getIsAccepted() {
        return isAccepted;
    }

    public int getItemsBox() {
        return itemsBox;
    }

    /**
     * Reads the end of the last leg, so a route of several legs reports its final drop-off; with
     * one leg, first and last are the same entry.
     */
    public String getLastLocationFullAddress(){
        if (!requestLocation.isEmpty()) {
            return requestLocation.get(requestLocation.size()-1).getEndFullAddress();
        }
        return "";
    }

    public String getLastLocationText() {
        if (!requestLocation.isEmpty()) {
            return requestLocation.get(requestLocation.size()-1).getEndLocation();
        }
        return "";
    }

    /**
     * Parses dateTime with DateTimeUtils.formatDate, then shifts the result through dateFromUTC; a
     * null, empty or blank dateTime gives the current moment instead.
     */
    public Calendar getLocalDateTime() {

        Calendar localDate = Calendar.getInstance();

        if (dateTime != null && !dateTime.trim().isEmpty()) {
            localDate.setTime(DateTimeUtils.formatDate(dateTime));
            Date dateTimeLocal = DateTimeUtils.dateFromUTC(localDate.getTime());
            localDate.setTime(dateTimeLocal);
        }
        return localDate;
    }

    public Double getMinDeclaredValue() {
        return minDeclaredValue;
    }

    public List<Packages> getPackages() {
        return packages;
    }

    public Boolean getPaid() {
        return paid;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public Double getRateInsurance() {
        return rateInsurance;
    }

    public Double getRateTax() {
        return rateTax;
    }

    public Double getRateTaxCustoms() {
        return rateTaxcustoms;
    }

    public String getRating() {
        return rating;
    }

    public String getRequestCurrency() {
        return requestCurrency;
    }

    public RequestFleters getRequestFleters() {
        return requestFleters;
    }

    public List<RequestImagesItem> getRequestImages() {
        return requestImages;
    }

    public List <RequestLocation> getRequestLocation() {
        return requestLocation;
    }

    public String getRequestNotes() {
        return requestNotes;
    }

    public boolean getRequestStatus() {
        return requestStatus;
    }

    public String getRequestTripType() {
        return requestTripType;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * Parses dateTime with a pattern picked from the string itself, in the device zone and with no
     * UTC shift, unlike getLocalDateTime. A null or blank string, a parse failure or a null parse
     * result all return the current moment.
     */
    public Calendar getServerTimeToLocalTime() {

        Calendar localDate = Calendar.getInstance();

        if (dateTime != null && !dateTime.trim().isEmpty()) {

            /**
             * extract Date from Server
             */
            String pattern = DateTimeUtils.getDatePattern(dateTime);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            // Reading in the default zone keeps the wall-clock digits as written: a string reading
            // 18:00 yields 18:00 local.
            sdf.setTimeZone(TimeZone.getDefault());

            try {
                Date date = sdf.parse(dateTime.trim());
                if (date != null) {
                    localDate.setTime(date);
                    return localDate;
                }
            } catch (ParseException e) {
                // Parse errors are only logged; control falls through to return the current time.
                e.printStackTrace();
            }

        }
        return localDate;
    }

    public String getShipmentPrice() {
        return shipmentPrice;
    }

    public String getStatus() {
        return status;
    }

    public double getTaxCustoms() {
        return taxCustoms;
    }

    public double getTaxPorcen() {
        return taxCustomsPorcen;
    }

    public Taxes getTaxes() {
        return taxes;
    }

    /**
     * Same zone switch as getDate, but keeps only hours and minutes on a 24-hour clock, e.g. 18:05
     * rather than 6:05 PM.
     */
    public String getTime() {
        DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());

        String convertedDatetime = DateTimeUtils.formatWithPattern(getUTCDateTime().getTime(),"HH:mm");

        DateTimeUtils.setTimeZone("UTC");

        return convertedDatetime;
    }

    public Double getTotal() {
        return total;
    }

    public double getTotalArticlesElectronic() {
        return totalArticlesElectronic;
    }

    public TransportModel getTransportModel() {
        return transportModel;
    }

    public String getTypeOfDelivery() {
        return typeOfDelivery;
    }

    /**
     * Parses dateTime with no zone shift. Only null is checked, so an empty string still goes to
     * formatDate, unlike in getLocalDateTime; a null dateTime yields the current time.
     */
    public Calendar getUTCDateTime(){
        Calendar utcDate = Calendar.getInstance();
        if (dateTime !=null) {
            utcDate.setTime(DateTimeUtils.formatDate(dateTime));
        }
        return utcDate;
    }

    public String getUid() {
        return uid;
    }

    public VehicleCapacity getVehicleCapacity() {
        return vehicleCapacity;
    }

    /**
     * Hashes only id, matching equals.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Commerce only when the server sent commerce_details.
     */
    public boolean isCommerceRequest() {
        return commerceDetails != null;
    }

    /**
     * True when the app flagged the request as instant or the server sent instant_request_details.
     */
    public boolean isInstantRequest() {
        return isInstantRequest || instantRequestDetails!= null;
    }

    public void setAdditionalInformation(AdditionalInformation additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setArticleElectronic(int articleElectronic) {
        this.articleElectronic = articleElectronic;
    }

    public void setCostPickup(double costPickup) {
        this.costPickup = costPickup;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDiscount(Double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * Stores the Calendar as text in the same field the server fills, as yyyy-MM-dd HH:mm:ss, so
     * the date getters above read it back; which zone the digits reflect depends on the zone
     * DateTimeUtils holds during the call.
     */
    public void setDateTime(Calendar dateTime) {
        this.dateTime = DateTimeUtils.formatWithPattern(dateTime.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    public void setDeclaredAmount(double declaredAmount) {
        this.declaredAmount = declaredAmount;
    }

    public void setEmployeeCount(String employeeCount) {
        this.employeeCount = employeeCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setImageFileNames(ArrayList<String> imageFileNames) {
        this.imageFileNames = imageFileNames;
    }

    public void setImages(ArrayList<Uri> images) {
        this.images = images;
    }

    public void setInstantRequest(boolean instantRequest) {
        this.isInstantRequest = instantRequest;
    }

    public void setInsuranceAmount(String insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public void setIsAccepted(String isAccepted) {
        this.isAccepted = isAccepted;
    }

    public void setItemsBox(int itemsBox) {
        this.itemsBox = itemsBox;
    }

    public void setMinDeclaredValue(double minDeclaredValue) {
        this.minDeclaredValue = minDeclaredValue;
    }

    public void setPackages(List<Packages> packages) {
        this.packages = packages;
    }

    public void setRateInsurance(double rateInsurance) {
        this.rateInsurance = rateInsurance;
    }

    public void setRateTax(Double rateTax) {
        this.rateTax = rateTax;
    }

    public void setRateTaxCustoms(double rateTaxcustoms) {
        this.rateTaxcustoms = rateTaxcustoms;
    }

    public void setRequestFleters(RequestFleters requestFleters) {
        this.requestFleters = requestFleters;
    }

    public void setRequestImages(List<RequestImagesItem> requestImages) {
        this.requestImages = requestImages;
    }

    public void setRequestLocation(List<RequestLocation> requestLocation) {
        this.requestLocation = requestLocation;
    }

    public void setRequestNotes(String requestNotes) {
        this.requestNotes = requestNotes;
    }

    public void setRequestStatus(boolean requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setRequestTripType(String requestTripType) {
        this.requestTripType = requestTripType;
    }

    public void setShipmentPrice(String shipmentPrice) {
        this.shipmentPrice = shipmentPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxPorcen(Double value){
        this.taxCustomsPorcen = value;
    }

    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    public void setTransportModel(TransportModel transportModel) {
        this.transportModel = transportModel;
    }

    public void setTypeOfDelivery(String typeOfDelivery) {
        this.typeOfDelivery = typeOfDelivery;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVehicleCapacity(VehicleCapacity vehicleCapacity) {
        this.vehicleCapacity = vehicleCapacity;
    }

    /**
     * Serializes every non-transient field, the client-only ones included, so the result is JSON
     * rather than a short summary.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

/*
 * Gson model for one package line: name, dimensions, weight, unit price, quantities, image and
 * pricing flags. getPerPackagePrice multiplies the two-decimal unit price by quantity and
 * quantityBox and returns the result as text. loadImage shows a package image with a bundled
 * default.
 */
package com.go.flet.models;

import android.text.TextUtils;
import android.widget.ImageView;

import com.go.flet.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class Packages {
    @Expose
    @SerializedName("id")
    private long id = 0;
    public String getImage() {
        return image;
    }

    public void setImage(String uri) {
        this.image = uri;
    }

    @Expose
    @SerializedName("package_name")
    private String packageName;
    @Expose
    @SerializedName("height")
    private double height;
    @Expose
    @SerializedName("width")
    private double width;
    @Expose
    @SerializedName("length")
    private double length;
    @Expose
    @SerializedName("weight")
    private double weight;
    @Expose
    @SerializedName("price")
    private double  price = 0;
    /**
     * image is set through setImage and image_url comes from the reply; loadImage uses whichever
     * URL the caller passes.
     */
    @SerializedName("image")
    private String image;
    @SerializedName("image_url")
    private String image_url;

    @Expose
    @SerializedName("quantity")
    private long  quantity;
    /**
     * Multiplies into the per-package total along with quantity, so a value of 0 makes that total
     * 0.00.
     */
    @SerializedName("quantity_box")

    private long quantityBox;

    @SerializedName("request_id")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    /**
     * Set by Gson or setPromo; nothing in this class reads it for pricing.
     */
    @Expose
    @SerializedName("promo")
    private int  promo;


    public long getQuantityBox() {
        return quantityBox;
    }

    public void setQuantityBox(long quantityBox) {
        this.quantityBox = quantityBox;
    }

    public void setPromo(int promo) {
        this.promo = promo;
    }

    public int getPromo() {
        return promo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    @Expose
    @SerializedName("unit_package")
    private int  unitPackage;

    public int getUnitPackage() {
        return unitPackage;
    }

    public void setUnitPackage(int unitPackage) {
        this.unitPackage = unitPackage;
    }


    /**
     * getPerPackagePrice reads neither this flag nor additionalBoxApplies nor idRate; they are
     * only stored and exposed here.
     */
    @Expose
    @SerializedName("iva_included")
    private boolean  ivaIncluded = false;

    public boolean getIvaIncluded() {
        return ivaIncluded;
    }

    public void setIvaIncluded(boolean ivaIncluded) {
        this.ivaIncluded = ivaIncluded;
    }

    @Expose
    @SerializedName("additional_box_applies")
    private boolean  additionalBoxApplies = false;

    public boolean getAdditionalBoxApplies() {
        return additionalBoxApplies;
    }

    public void setAdditionalBoxApplies(boolean additionalBoxApplies) {
        this.additionalBoxApplies = additionalBoxApplies;
    }


    @Expose
    @SerializedName("id_rate")
    private int  idRate = 0;

    public int getIdRate() {
        return idRate;
    }

    public void setIdRate(int idRate) {
        this.idRate = idRate;
    }

    /**
     * Gson calls this no-arg constructor, so the field initialisers (id 0, price 0, both flags
     * false, idRate 0) apply whenever a key is absent.
     */
    public Packages(){}

    /**
     * Dimensions, weight and price arrive as long and widen to double, so this constructor cannot
     * set fractional values; the setters can.
     */
    public Packages(long id,
                   String packageName,
                   long height,
                   long width,
                   long length,
                   long weight,
                   long price,
                    String image,
                    String image_url,
                   long quantity,
                   int promo,
                    long quantityBox,
                    int unitPackage,
                    boolean ivaIncluded,
                    boolean additionalBoxApplies,
                    int idRate) {
        this.id = id;
        this.packageName = packageName;
        this.height = height;
        this.width = width;
        this.length = length;
        this.weight = weight;
        this.price = price;
        this.image = image;
        this.image_url = image_url;
        this.quantity = quantity;
        this.quantityBox = quantityBox;
        this.promo = promo;
        this.unitPackage =unitPackage;
        this.ivaIncluded =ivaIncluded;
        this.additionalBoxApplies = additionalBoxApplies;
        this.idRate = idRate;
    }
    /**
     * Returns the unit price rounded to two decimals, times quantity, times quantityBox, formatted
     * with two decimals in the device locale. Example: price 4.999, quantity 3 and quantityBox 2
     * give 5.00, then 30.00 (shown as "30,00" in a comma-decimal locale).
     */
    public String getPerPackagePrice() {
        double total;
        double price = this.price;
        // Round to two decimals first, in US format so that parseDouble reads it whatever the
        // device locale's digits and separator.
        String priceText = String.format(Locale.US,"%.2f", price);
        price = Double.parseDouble(priceText);
        // quantity and quantityBox are longs widened to double here, and only the final format
        // rounds the product.
        total = (price * quantity) * quantityBox ;

        // The output follows the device locale, so it may use a comma separator and cannot be read
        // back reliably with parseDouble.
        return String.format(Locale.getDefault(), "%.2f", total);

    }

    public boolean isCustomized() {
        return isCustomized;
    }

    public void setCustomized(boolean customized) {
        isCustomized = customized;
    }

    /**
     * A primitive boolean, so an absent key reads as false.
     */
    @SerializedName("is_customized")
    private boolean isCustomized;

    /**
     * With a null or empty URL it does nothing, leaving whatever the ImageView already shows.
     * Otherwise the bundled package drawable is shown while loading and on failure.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url))
            Picasso.get().load(url)
                    .placeholder(R.drawable.package_default)
                    .error(R.drawable.package_default)
                    .into(imageView);
    }
}

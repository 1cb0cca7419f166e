/*
 * Taxes describes one tax line: a code, a description, a rate, a computed amount and a numeric id.
 * Gson fills it from the annotated keys, or by field name for description and tax. The
 * four-argument constructor sets everything except idTax, which stays 0.
 */
package com.go.flet.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Taxes {

    /**
     * Explicit no-argument constructor for Gson and other callers, since declaring the
     * four-argument one removes the default.
     */
    public Taxes(){

    }

    public Taxes(String codeTax, String description, double tax, double taxAmount){
        this.codeTax = codeTax;
        this.description = description;
        this.tax = tax;
        this.taxAmount = taxAmount;
    }

    @Expose
    private String description;

    @Expose
    private double tax;

    @SerializedName("id_tax")
    @Expose
    private int idTax;

    @SerializedName("code_tax")
    @Expose
    private String codeTax;

    @SerializedName("tax_amount")
    @Expose
    private double taxAmount;

    public void setCodeTax(String codeTax) {
        this.codeTax = codeTax;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIdTax(int idTax) {
        this.idTax = idTax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getCodeTax() {
        return codeTax;
    }

    public String getDescription() {
        return description;
    }

    public int getIdTax() {
        return idTax;
    }

    public double getTax() {
        return tax;
    }

    public double getTaxAmount() {
        return taxAmount;
    }
}

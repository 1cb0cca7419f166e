/*
 * TransportModel is a plain holder for a transport option: a name, a whole-number price, and an
 * int kept in imageUrl. It has no Gson annotations and is filled only through its setters.
 */
package com.go.flet.models;

public class TransportModel {
    private String transportName;
    private long price;
    private int imageUrl;

    public int getImageUrl() {
        return imageUrl;
    }

    public long getPrice() {
        return price;
    }

    public String getTransportName() {
        return transportName;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }
}

/*
 * Chat message model holding text, an id, a sender flag and a created timestamp string. The
 * timestamp is parsed through DateTimeUtils so it can be shown as a local HH:mm time.
 */
package com.go.flet.models;

import com.go.flet.utils.datetimeutils.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Message {


    @SerializedName("text")
    private String text;
    @SerializedName("id")
    private String id;
    @SerializedName("isSender")
    private String isSender;
    @SerializedName("created")
    private String created;
    /**
     * Set only by the constructor; Gson-built messages from a list reply leave it null, and the
     * getters below parse created again instead.
     */
    Calendar dateTime;

    public Message(String isSender, String created, String text) {
        this.isSender = isSender;
        this.created = created;
        this.text = text;
        dateTime = Calendar.getInstance();
        Date date = DateTimeUtils.formatDate(created);
        date = DateTimeUtils.dateToUTC(date);
        dateTime.setTime(date);
    }

    public String getCreated() {
        // DateTimeUtils keeps one shared zone: switch it to the device zone to format, then set it
        // back to UTC, so other callers keep seeing UTC.
        DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());
        String time = DateTimeUtils.formatWithPattern(getLocalDateTime().getTime(), "HH:mm");
        DateTimeUtils.setTimeZone("UTC");
        return time;
    }

    public String getId() {
        return id;
    }

    public Calendar getLocalDateTime() {
        Calendar calendar = Calendar.getInstance();
        Date date = DateTimeUtils.formatDate(created);
        calendar.setTime(date);
        calendar.setTime(DateTimeUtils.dateFromUTC(calendar.getTime()));
        return calendar;
    }

    public String getText() {
        return text;
    }

    public boolean isSender() {

        // Matches "true" ignoring case, so "TRUE" also counts; a null flag throws.
        return isSender.equalsIgnoreCase("true");
    }
}

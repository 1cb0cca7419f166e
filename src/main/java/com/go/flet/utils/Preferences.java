/*
 * Wraps SharedPreferences with two lazily created singletons, one for the file "localdata" and one
 * for "globalData". Every method opens its file in MODE_PRIVATE through the Context passed in.
 * Writes use apply(), so readers in the same process see them at once while the disk write happens
 * asynchronously.
 */
package com.go.flet.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Es una clase para almacenar datos globales de forma local utilizando el SharedPreferences
 */
public class Preferences {
    /**
     * Each instance holds only a file name, so any two instances with the same name read and write
     * the same data.
     */
    private static Preferences mInstance;
    private static Preferences mGlobalInstance;

    private String FILE_NAME;

    private Preferences(String name) {
        this.FILE_NAME = name;
    }

    public static Preferences getGlobalInstance(){
        if (mGlobalInstance == null)
            mGlobalInstance = new Preferences("globalData");
        return mGlobalInstance;
    }

    public static Preferences getInstance() {
        if (mInstance == null)
            mInstance = new Preferences("localdata");
        return mInstance;
    }

    /**
     * Removes every key in this instance's file only. The other singleton's file is left as it is.
     */
    public void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public String getValue(Context context, String key, String defaultValue) {
        SharedPreferences pr = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        try {
            // getString throws ClassCastException when the key holds a value of another type. That
            // case returns defaultValue instead.
            return pr.getString(key, defaultValue);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    public void put(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null value removes the key rather than storing null.
        editor.putString(key, value);
        editor.apply();
    }

    public void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Uses the same fallback. A flag written with the String put, such as "true", makes getBoolean
     * throw, so with defaultValue false the result is false.
     */
    public boolean getValue(Context context, String key, boolean defaultValue) {
        SharedPreferences pr = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        try {
            return pr.getBoolean(key, defaultValue);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * There is no int getter. A value written with put(int) makes getLong throw, so this returns
     * defaultValue.
     */
    public long getValue(Context context, String key, long defaultValue) {
        SharedPreferences pr = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        try {
            return pr.getLong(key, defaultValue);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    public void put(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Values written here can only be read back as ints, which no getter in this class does.
     */
    public void put(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }
    public void put(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }
}

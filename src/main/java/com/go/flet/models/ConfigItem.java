/*
 * Gson model for one config entry, a key and a value, both strings; it has only getters, so Gson
 * is what fills it.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class ConfigItem  {

    @SerializedName("config_key")
    private String configKey;

    @SerializedName("config_value")
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }
}

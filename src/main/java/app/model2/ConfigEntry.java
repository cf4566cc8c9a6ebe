/*
 * Holds one configuration entry: a SettingKey, its value as text, a description and a type name,
 * with chaining setters. The value is always kept as a String, whatever type valueType names, so
 * readers must convert it themselves.
 */
package app.model2;

import app.model.SettingKey;

/***
 * Model containing information needed
 * To create configuration key values
 */
public class ConfigEntry extends BaseModel {
    /***
     * Config key
     */
    private SettingKey configKey;
    /***
     * Config Value
     */
    private String configValue;
    /***
     * Config entry description
     */
    private String description;
    /***
     * Config data type
     */
    private String valueType;

    public SettingKey getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getDescription() {
        return description;
    }

    public String getValueType() {
        return valueType;
    }

    /**
     * Each setter returns this, so an entry can be built in one chain, e.g. new
     * ConfigEntry().setConfigKey(k).setConfigValue("10").
     */
    public ConfigEntry setConfigKey(SettingKey configKey) {
        this.configKey = configKey;
        return this;
    }

    public ConfigEntry setConfigValue(String configValue) {
        this.configValue = configValue;
        return this;
    }

    public ConfigEntry setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * valueType is a free String, and nothing here checks that it matches configValue.
     */
    public ConfigEntry setValueType(String valueType) {
        this.valueType = valueType;
        return this;
    }
}

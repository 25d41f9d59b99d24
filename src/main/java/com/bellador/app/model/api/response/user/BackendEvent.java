/*
 * Holds one event from the backend, filled by Gson from the Id, Name, ChannelName and Properties
 * keys. Properties is a string-to-string map. getCurrencyAndRevenue reads the currency and revenue
 * entries from that map. It returns them as a pair only when both are usable, so callers get
 * either a complete value or null.
 */
package com.bellador.app.model.api.response.user;

import java.util.HashMap;

import app.validation.FloatValidator;

import com.google.gson.annotations.SerializedName;

public final class BackendEvent {
   @SerializedName("Id")private String id;
   @SerializedName("Name")private String name;
   /**
    * Kept as a plain string rather than a BackendChannelName, so any value from the JSON is stored
    * as-is.
    */
   @SerializedName("ChannelName")private String channelName;
   /**
    * Free-form event attributes. getCurrencyAndRevenue reads it through getProperties and expects
    * it to be non-null.
    */
   @SerializedName("Properties")private HashMap<String,String> properties;

    public BackendEvent(String id, String name, String channelName, HashMap<String, String> properties) {
        this.id = id;
        this.name = name;
        this.channelName = channelName;
        this.properties = properties;
    }

    public String getChannelName() {
        return channelName;
    }


    /**
     * Builds a revenue value from the properties. For example, currency "USD" with revenue "4.99"
     * gives (4.99, "USD"). Note that the constructor takes the revenue first. A missing currency,
     * a missing revenue, or a revenue that fails the float check all give null.
     */
    public CurrencyAndRevenue getCurrencyAndRevenue(){
        String currency = getProperties().get("currency");
        String rev = getProperties().get("revenue");
        Double revValue = null;
        try{
            if (rev!=null){
                // The FloatValidator check is applied before parsing. A string it rejects leaves
                // revValue null instead of throwing.
                revValue = FloatValidator.INSTANCE.isFloat(rev)? Double.parseDouble(rev):null;
            }}catch (NumberFormatException ignored){}

        if (currency!=null && revValue!=null){
            return new CurrencyAndRevenue(revValue,currency);
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public HashMap<String,String> getProperties() {
        return properties;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperties(HashMap<String,String> properties) {
        this.properties = properties;
    }

}

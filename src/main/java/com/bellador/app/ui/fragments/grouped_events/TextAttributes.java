/*
 * Holds the optional styling of one piece of text as Gson reads it from JSON, one field per key,
 * with plain getters and setters and one derived test, isInLineImage, on display. Every field
 * starts as null, so a key missing from the JSON stays null and callers can tell an absent style
 * from an explicit false or zero.
 */
package com.bellador.app.ui.fragments.grouped_events;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

@Keep
public final class TextAttributes {


    @SerializedName("align")
    private String align = null;

    @SerializedName("background")
    private String background = null;

    /**
     * Flags and sizes use boxed Boolean and Integer so that null can mean the key was not sent;
     * unboxing one of them while it is null throws NullPointerException.
     */
    @SerializedName("bold")
    private Boolean bold = null;

    @SerializedName("color")
    private String color = null;

    @SerializedName("display")
    private String display = null;

    @SerializedName("italic")
    private Boolean italic = null;

    @SerializedName("link")
    private String link = null;

    @SerializedName("physicalHeight")
    private Integer physicalHeight = null;

    @SerializedName("physicalWidth")
    private Integer physicalWidth = null;

    /**
     * Gson reads this field from the JSON key width, and the field name plays no part in the
     * mapping. Renaming the field changes nothing, but changing the annotation changes which key
     * is read.
     */
    @SerializedName("width")
    private String percentageWidth = null;

    @SerializedName("size")
    private Integer size = null;

    @SerializedName("strike")
    private Boolean strike = null;

    @SerializedName("underline")
    private Boolean underline = null;


    public String getAlign() {
        return this.align;
    }

    public String getBackground() {
        return this.background;
    }

    public Boolean getBold() {
        return this.bold;
    }

    public String getColor() {
        return this.color;
    }

    public String getDisplay() {
        return this.display;
    }

    public Boolean getItalic() {
        return this.italic;
    }

    public String getLink() {
        return this.link;
    }

    public String getPercentageWidth() {
        return this.percentageWidth;
    }

    public Integer getPhysicalHeight() {
        return this.physicalHeight;
    }

    public Integer getPhysicalWidth() {
        return this.physicalWidth;
    }

    public Integer getSize() {
        return this.size;
    }

    public Boolean getStrike() {
        return this.strike;
    }

    public Boolean getUnderline() {
        return this.underline;
    }

    /**
     * The result depends only on display and the literal "inline". A null display is passed to
     * Intrinsics.areEqual as it is.
     */
    public final boolean isInLineImage() {
        // The comparison is case-sensitive: display "inline" gives true, while "Inline", "block"
        // or null give false.
        return Intrinsics.areEqual(this.display, "inline");
    }

    /**
     * Each setter accepts null, which puts that key back into its absent state.
     */
    public void setAlign(String align) {
        this.align = align;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setItalic(Boolean italic) {
        this.italic = italic;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPercentageWidth(String percentageWidth) {
        this.percentageWidth = percentageWidth;
    }

    public void setPhysicalHeight(Integer physicalHeight) {
        this.physicalHeight = physicalHeight;
    }

    public void setPhysicalWidth(Integer physicalWidth) {
        this.physicalWidth = physicalWidth;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setStrike(Boolean strike) {
        this.strike = strike;
    }

    public void setUnderline(Boolean underline) {
        this.underline = underline;
    }
}

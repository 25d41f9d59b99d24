/*
 * One run of text read by Gson, with its text, an optional image and a TextAttributes holding its
 * style.
 */
package com.bellador.app.ui.fragments.grouped_events;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class TextWithAttributes {

    /**
     * attributes defaults to an empty TextAttributes and text to an empty string, so a run without
     * those keys still gives non-null values. image has no default and stays null when it is
     * absent.
     */
    @SerializedName("attributes")
    private TextAttributes attributes = new TextAttributes();
    @SerializedName("image")
    private String image;
    /**
     * previousText carries no SerializedName key, unlike the other fields.
     */
    private String previousText;
    @SerializedName("text")
    private String text = "";

    public final TextAttributes getAttributes() {
        return this.attributes;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getPreviousText() {
        return this.previousText;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Stores the reference as given; passing null replaces the default TextAttributes with null.
     */
    public final void setAttributes(TextAttributes textAttributes) {
        this.attributes = textAttributes;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setPreviousText(String previousText) {
        this.previousText = previousText;
    }

    public final void setText(String text) {
        this.text = text;
    }
}

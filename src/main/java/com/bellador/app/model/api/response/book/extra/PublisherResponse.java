/*
 * Describes a publisher as id, name and a store flag. It is filled by Gson and is Serializable, so
 * it can be carried inside serialized edition objects.
 */
package com.bellador.app.model.api.response.book.extra;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PublisherResponse implements Serializable {

    @SerializedName("Id")

    private Long id;
    /**
     * A primitive, so it reads as false when the "IsStore" key is missing.
     */
    @SerializedName("IsStore")

    boolean isStore;
    @SerializedName("Name")

    private String name;


    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isStore() {
        return isStore;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Carries one named event with an optional timestamp and a property map, serialized by Gson under
 * the given keys.
 */
package com.bellador.app.model.api.response.contest

import com.google.gson.annotations.SerializedName

class MemberEventRequest(
    @SerializedName("eventName")
    var eventName: String,
    @SerializedName("eventTime")
    var eventTime: Long?,
    @SerializedName("properties")
    var properties: HashMap<String,Any> = hashMapOf()
)

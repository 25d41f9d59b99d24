package com.bellador.app.model.api.response.contest

import xr.c_2

/**
 * properties starts as an empty map when it is omitted.
 */
class MemberEventRequest(
    @c_2("eventName")
    var eventName: String,
    @c_2("eventTime")
    var eventTime: Long?,
    @c_2("properties")
    var properties: HashMap<String,Any> = hashMapOf()
)

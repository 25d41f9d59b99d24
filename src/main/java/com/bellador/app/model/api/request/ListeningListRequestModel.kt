/*
 * Holds the member, list type and paging values for one listening-list request.
 */
package com.bellador.app.model.api.request

data class ListeningListRequestModel(
    val memberId: Long,
    val listType: Int,
    val pageIndex: Int,
    val pageSize: Int
)

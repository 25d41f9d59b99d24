/*
 * Holds the data for one book download request: edition and book ids, title, author, price, cover,
 * publisher and format flags.
 */
package com.bellador.app.model.common.db

data class BookDownloadRequest(
        var bookEditionId :String
        ,var bookId:Long
    ,var title:String
    ,var authorId:String
    ,var author:String
    ,var price:Double?
    ,var isPublicDomain:Boolean
    ,var isZip:Boolean
    ,var cover_url : String
    ,var publisher_name :String
    ,var is_sample :Boolean
)

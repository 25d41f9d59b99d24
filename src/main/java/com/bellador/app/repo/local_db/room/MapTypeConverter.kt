/*
 * Lets Room read a JSON object string as a String-to-String map, turning null or empty input, or a
 * null Gson result, into an empty map.
 */
package com.bellador.app.repo.local_db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object MapTypeConverter {
    @TypeConverter
    @JvmStatic
    fun fromJson(value: String?): Map<String, String> {
        if (value.isNullOrEmpty()) return emptyMap()
        val gson = Gson()
        val type = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson<Map<String, String>>(value, type
        )?:emptyMap()
    }
}

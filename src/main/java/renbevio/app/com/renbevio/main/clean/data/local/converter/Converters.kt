/*
 * Lets Room keep a List<String> in one text column by turning it into JSON text with Gson and
 * reading it back.
 */
package renbevio.app.com.renbevio.main.clean.data.local.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class Converters {

    @TypeConverter
    fun fromString(value: String?): List<String>? {
        // The anonymous TypeToken keeps the element type that erasure would otherwise drop.
        val listType: Type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<String>?): String? {
        return Gson().toJson(list)
    }
}

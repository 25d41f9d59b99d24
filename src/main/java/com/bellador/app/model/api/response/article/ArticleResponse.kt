/*
 * Models an article tree that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. Each article holds nested child articles and buttons, which are written into the
 * parcel depth-first after its three strings and read back in the same order by the nested
 * Creator. A separate check parses the description JSON and renders it to decide whether the
 * article shows any visible text. The expand flag lives only in memory.
 */
package com.bellador.app.model.api.response.article

import android.os.Parcel
import android.os.Parcelable
import com.bellador.app.model.api.response.grouped_events.Buttons
import com.bellador.app.ui.fragments.grouped_events.TextMap
import com.google.gson.Gson
import app.loader.ViewHelper.buildStyledText
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import com.google.gson.annotations.SerializedName

class ArticleResponse(
    @SerializedName("key")
    var key: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("descriptionTextMap")
    var descriptionTextMap: String?,
    @SerializedName("childs")
    var childs: ArrayList<ArticleResponse> = arrayListOf(),
    @SerializedName("buttons")
    var buttons: ArrayList<Buttons> = arrayListOf()
) : Parcelable {

    /**
     * UI-only state that is not parceled, so a copy read from a Parcel always starts collapsed.
     */
    var isExpanded = false

    fun isTextMapEmpty(): Boolean {
        // Any parse or render failure counts as empty.
        return try {
            // Parsing and rendering run before the null check, so any exception they throw is
            // caught below and reported as empty.
            val textMap: TextMap = Gson().fromJson(
                descriptionTextMap, TextMap::class.java
            )
            val text = buildStyledText(
                textMap,
                null,
                ActionSource(ActionSourceScreen.faq, null, 6),
                null
            )
            // A null or empty source counts as empty no matter what was rendered.
            if (descriptionTextMap.isNullOrEmpty()) true else {
                // What the helper builds from U+FEFF is replaced with nothing before trimming, so
                // rendered text holding only that character and whitespace counts as empty.
                val stripped = text.toString().replace(com.bumptech.glide.f_2.Z0('\ufeff'), "")
                stripped.trim().isEmpty()
            }
        } catch (e: Exception) {
            return true
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly: three strings, then a child count
     * followed by each child written recursively, then a button count followed by each button. For
     * example, one child with no children of its own adds 1, that child's three strings, 0 and 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(descriptionTextMap)
        parcel.writeInt(childs.size)
        childs.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(buttons.size)
        buttons.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them; children are rebuilt recursively through
     * CREATOR because they were written inline without a class name.
     */
    class Creator : Parcelable.Creator<ArticleResponse> {
        override fun createFromParcel(parcel: Parcel): ArticleResponse {
            val key = parcel.readString()
            val title = parcel.readString()
            val descriptionTextMap = parcel.readString()
            val childCount = parcel.readInt()
            val childs = ArrayList<ArticleResponse>(childCount)
            repeat(childCount) {
                childs.add(CREATOR.createFromParcel(parcel))
            }
            val buttonCount = parcel.readInt()
            val buttons = ArrayList<Buttons>(buttonCount)
            repeat(buttonCount) {
                buttons.add(Buttons.CREATOR.createFromParcel(parcel))
            }
            return ArticleResponse(key, title, descriptionTextMap, childs, buttons)
        }

        override fun newArray(size: Int): Array<ArticleResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleResponse> = Creator()
    }

}

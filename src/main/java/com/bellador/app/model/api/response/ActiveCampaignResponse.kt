/*
 * Holds a Gson-parsed campaign and answers per-product queries about it. Several fields are typed
 * Any? and are reparsed on every call: each is turned into a string and fed to org.json, and any
 * parse or lookup failure is printed and mapped to a fallback value. Most queries return that
 * fallback when isActive is false. The note and extra-period queries also require type to be
 * "ExtraPeriod". Price lookups are keyed first by the currency code from SubscriptionHelper, then
 * under "Product" by product id.
 */
package com.bellador.app.model.api.response

import app.billing3.SubscriptionHelper
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class ActiveCampaignResponse(
    @field:SerializedName("key") var key: String?, @field:SerializedName(
        "name"
    ) var name: String?, @field:SerializedName(
        "isActive"
    ) var isActive: Boolean, @field:SerializedName(
        "type"
    ) var type: String? = null, @field:SerializedName("hiddenProducts") var hiddenProducts: ArrayList<String>?,
    @field:SerializedName("discardTrials") var discardTrials: ArrayList<String>?, @field:SerializedName(
        "androidOfferTags"
    ) var tags: Any?, @field:SerializedName("productsListTitle") var productsListTitle: String?,
    @field:SerializedName("notes") var notes: HashMap<String, CampaignNote>?,
    @field:SerializedName("extraPeriods") var extraPeriods: HashMap<String, Int>?,
    @field:SerializedName("discountPercentage") var discountPercentage: Any?, @field:SerializedName(
        "discountedPrices"
    ) var discountPricesJson: Any?, @field:SerializedName("originalPrices") var originalPricesJson: Any?,
    @field:SerializedName("discountCode") var discountCode: String?
) {

    fun getTagsFor(tagKey: String?): ArrayList<String> {
        if (!isActive) return ArrayList()
        return try {
            // Null tags becomes the string "null", which fails to parse, as does a missing key or
            // a non-array value; each of these gives an empty list.
            val json = JSONObject(tags.toString())
            val jsonArray = json.getJSONArray(tagKey)
            val tags = ArrayList<String>()
            val s = jsonArray.length()
            for (i in 0 until s)
                tags.add(jsonArray.getString(i))
            tags
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun getDiscountPriceFor(packageName: String?, productId: String?, price: Double): Double {
        // A "Nomination" campaign with a discount percentage for the product returns the passed
        // price unchanged. Otherwise the price is read from discountPricesJson, so
        // {"EUR":{"Product":{"p1":4.99}}} gives 4.99 for p1 when the currency is EUR, and any
        // failure gives 0.0.
        return if (!isActive) 0.0
        else if (getProductDiscountPercentage(productId) != -1 && type == "Nomination") price
        else try {
            val json = JSONObject(discountPricesJson.toString())
            json.getJSONObject(SubscriptionHelper.getCurrencyCode())
                .getJSONObject("Product").getDouble(productId)
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    fun getFakePriceFor(packageName: String?, productId: String?): Double {
        return try {
            // Same lookup as the discounted price but in originalPricesJson, with no isActive
            // check, and -1.0 rather than 0.0 on failure.
            val json = JSONObject(originalPricesJson.toString())
            json.getJSONObject(SubscriptionHelper.getCurrencyCode())
                .getJSONObject("Product").getDouble(productId)
        } catch (e: Exception) {
            e.printStackTrace()
            -1.0
        }
    }

    fun getProductDiscountPercentage(productId: String?): Int {
        return try {
            // A missing or unparsable entry gives -1, the value getDiscountPriceFor tests against.
            JSONObject(discountPercentage.toString()).getInt(productId)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    fun getProductSubNote(product: String): String {
        return if (!isActive) ""
        else if (type != "ExtraPeriod") ""
        else try {
            // A null notes map or a product with no entry throws on !! and is caught, giving an
            // empty string, as does a null subNote.
            notes!![product]!!.subNote ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getProductPeriodNote(product: String): String {
        return if (!isActive) ""
        else if (type != "ExtraPeriod") ""
        else try {
            notes!![product]!!.periodNote ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getExtraPeriod(product: String): Int? {
        return if (!isActive) 0
        else if (type != "ExtraPeriod") 0
        else try {
            // A null map gives 0 through the caught exception, but a product absent from the map
            // gives null.
            extraPeriods!![product]
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}

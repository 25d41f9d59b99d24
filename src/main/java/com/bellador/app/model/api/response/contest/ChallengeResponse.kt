/*
 * Gson fills this class from a challenge JSON object, and computed properties build typed
 * challenge objects from its free-form metaData map. Each of the three properties checks
 * metaData["Type"] and returns null unless it matches, so at most one is non-null for a given map.
 * Each property builds a new object on every read.
 */
package com.bellador.app.model.api.response.contest

import app.contest.challenges.InternalChallenge
import app.contest.challenges.ReadingFromSpecificList
import app.contest.challenges.SocialChallenge
import com.google.gson.annotations.SerializedName

class ChallengeResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("subTitle")
    var subTitle: String?,
    @SerializedName("iconUrl")
    var iconUrl: String,
    @SerializedName("points")
    var points: Int,
    @SerializedName("frequency")
    var frequency: Int,
    @SerializedName("achievementLimit")
    var achievementLimit: Int? = null,
    @SerializedName("achievementEventName")
    var achievementEventName: String?,
    @SerializedName("contestId")
    var contestId: Int,
    @SerializedName("order")
    var order: Int,
    @SerializedName("metaData")
    var metaData: HashMap<String, Any?> = HashMap(),
    @SerializedName("achievedCount")
    var achievedCount: Int,
    @SerializedName("inProgressPercentage")
    var inProgressPercentage: Int,
) {

    val internalChallenge: InternalChallenge?
        get() {
            if (metaData["Type"] != "InternalChallenge") return null

            // The cast throws if DeepLink is missing or is not a String.
            return InternalChallenge(metaData["DeepLink"] as String)

        }

    val socialChallenge: SocialChallenge?
        get() {
            if (metaData["Type"] != "SocialChallenge") return null

            var socialType: Int
            val baseUrl: String
            val endPoint: String

            // Only "Twitter" gives socialType 2 and the tweet endpoint; any other value, or a
            // missing one, gives type 1.
            when (metaData["SocialMedia"]) {

                "Twitter" -> {
                    socialType = 2
                    baseUrl = "https://twitter.com/home"
                    endPoint = "/CreateTweet"
                }
                else -> {
                    socialType = 1
                    baseUrl = "https://www.readers.example/share_success"
                    endPoint = ""
                }
            }

            // A missing SharingLink becomes the text "null" rather than throwing,
            // achievementEventName!! throws when it is null, and HashTag and Quote become null
            // when they are absent or not strings.
            return SocialChallenge(
                socialType,
                metaData["SharingLink"].toString(),
                achievementEventName!!,
                baseUrl,
                endPoint,
                metaData["HashTag"] as? String,
                metaData["Quote"] as? String
            )
        }

    val readingFromSpecificList: ReadingFromSpecificList?
        get() {
            if (metaData["Type"] != "ReadingFromSpecificList") return null

            // If Gson parsed ListId as a JSON number, it is a Double, and this cast throws.
            return ReadingFromSpecificList(
                metaData["ListId"] as String
            )
        }
}

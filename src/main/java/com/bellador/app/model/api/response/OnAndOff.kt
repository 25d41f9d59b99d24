/*
 * Holds two optional on/off flags that Gson reads from a JSON response; a flag stays null when its
 * key is absent.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class OnAndOff(@SerializedName("is_donation_campaign_active") var isDonationCampaignActive: Boolean?,
                    @SerializedName("is_contest_active") var isContestActive: Boolean?)

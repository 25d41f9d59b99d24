/*
 * Fixes the element type of the following list to ProfileFollowingReadersResponse for Gson.
 */
package com.bellador.app.model.api.response.unused;

public class ProfileFollowingReadersResponse2 extends ProfileFollowingResponse<ProfileFollowingReadersResponse> {

}

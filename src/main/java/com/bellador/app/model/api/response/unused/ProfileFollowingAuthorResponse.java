/*
 * Fixes the element type of the following list to AuthorResponse for Gson.
 */
package com.bellador.app.model.api.response.unused;

import com.bellador.app.model.api.response.author.AuthorResponse;

public class ProfileFollowingAuthorResponse extends ProfileFollowingResponse<AuthorResponse> {
}

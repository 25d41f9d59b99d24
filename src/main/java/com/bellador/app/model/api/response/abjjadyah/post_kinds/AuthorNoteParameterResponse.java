/*
 * Gson model of an author note's params: the author's id and name, the note text, and the posting
 * member's id.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AuthorNoteParameterResponse implements Serializable {
    @SerializedName("AuthorId")
    public long authorId;
    @SerializedName("AuthorName")
    public String authorName;
    @SerializedName("NoteText")
    public String noteText;
    @SerializedName("MemberId")
    public long memberId;
}

package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.io.Serializable;

import xr.c_2;

/**
 * Serializable, so it can be passed whole through Java serialization. It carries both the author
 * and the member ids.
 */
public class AuthorNoteParameterResponse implements Serializable {
    @c_2("AuthorId")
    public long authorId;
    @c_2("AuthorName")
    public String authorName;
    @c_2("NoteText")
    public String noteText;
    @c_2("MemberId")
    public long memberId;
}

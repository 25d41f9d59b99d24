package com.bellador.app.model.api.response.unused;

/** The member an entry of a followers or following list is about; nothing reads its fields. */
public class MemberInfoResponse {
}

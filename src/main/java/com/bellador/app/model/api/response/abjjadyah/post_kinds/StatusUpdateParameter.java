package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import xr.c_2;

/**
 * Status post parameters holding only the text, with no template id constant.
 */
public class StatusUpdateParameter {
    @c_2("StatusText")
    public String StatusText;
}

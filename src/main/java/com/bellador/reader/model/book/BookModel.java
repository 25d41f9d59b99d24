/*
 * Holds one book's metadata as a mutable record of public fields, which callers read and write
 * directly. Its only behaviour beyond storage is a single setter and a crash check that tolerates
 * null. The Keep annotation stops a code shrinker from removing or renaming the class, so the
 * field names stay exactly as written for any code that matches them by name.
 */
package com.bellador.reader.model.book;

import androidx.annotation.Keep;

@Keep
public class BookModel {

    public String key;
    public double version;
    public String tool_version;
    public String error;
    public String error_in_footnotes;

    public void setKey(String key) {
        this.key = key;
    }

    public boolean e_t_toc;
    public boolean empty_toc;

    public String edition_id;
    public String file_name;
    public String book_id;
    public String book_uuid;

    public long book_bytes;
    public long book_sample_bytes;
    public String book_image;
    public String book_image_url;
    public String book_name;
    /**
     * Boxed types, here and below, can hold null when no value was set, unlike the primitive
     * fields, which default to 0 or false.
     */
    public Long book_length;
    public String book_writer;
    public String publisher;

    public Integer imagesFolderSize;
    public Integer indexFolderSize;
    public Integer fontFolderSize;
    public Integer textFolderSize;

    public boolean has_sample;
    public boolean s_e_t_toc;
    public boolean sample_empty_toc;
    public boolean sample_crashes;
    public String sample_error;
    public String sample_error_in_footnotes;

    public Integer all;
    public Integer aligned_left;
    public Integer aligned_center;
    public Integer aligned_right;
    public Integer custom_text_size;
    public Integer first_line_indent;
    public Integer full_line_indent;
    public Integer bold;
    public Integer hyperlink;
    public Integer super_script;
    public Integer subscript;
    public Integer bold_italic;
    public Integer italic;
    public Integer strike_through;
    public Integer underline;
    public Integer heading1;
    public Integer heading2;
    public Integer heading3;
    public Integer heading4;
    public Integer heading5;
    public Integer heading6;
    public Integer fixed_font;
    public Integer image;
    public Integer foot_back_notes;
    public Integer colored;
    public String fonts_used;

    public Boolean crashes;
    public Boolean isSample;

    public Boolean isBookFree;

    /**
     * Starts true for every new instance unless a caller clears it.
     */
    public boolean isFromFirebase = true;

    /**
     * Maps a null crashes to false so callers always get a plain boolean; for example, null gives
     * false and Boolean.TRUE gives true.
     */
    public boolean getIfCrashes() {
        if (crashes == null)
            return false;
        else
            return crashes;
    }

}

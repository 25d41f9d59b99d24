/*
 * Names four reader block kinds; the constants carry no data.
 */
package app.reader.settings2;

public enum ReaderBlock {
    reader_bookmark_block,reader_highlight_block,reader_end_of_book, reader_top_banner
}

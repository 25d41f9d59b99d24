package app.reader.drawer;

import app.reader.ReaderPreferences;

/** The reader screen as its table-of-contents drawer reaches it: a chapter, an option row or the home button was tapped. */
public interface DrawerListener {
    int OPTION_HIGHLIGHTS = 1;
    int OPTION_BOOKMARKS = 2;

    void onTocItemSelected(ReaderPreferences item);

    /** kind is OPTION_HIGHLIGHTS or OPTION_BOOKMARKS. */
    void onDrawerOptionSelected(int kind);

    void onDrawerHomeSelected();
}

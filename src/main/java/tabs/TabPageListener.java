package tabs;

/** Told the position of the tab that became selected. */
public interface TabPageListener {
    void onPageSelected(int position);
}

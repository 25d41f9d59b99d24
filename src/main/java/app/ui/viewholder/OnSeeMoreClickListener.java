package app.ui.viewholder;

/** The "see more" target of the home rows (top categories, currently reading); MainFragment is the one the holders cast it to. */
public interface OnSeeMoreClickListener {
}

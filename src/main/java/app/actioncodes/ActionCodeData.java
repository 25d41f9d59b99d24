package app.actioncodes;

/** The data an email action code carries. */
public class ActionCodeData {
}

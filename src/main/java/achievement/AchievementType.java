/*
 * The three achievement kinds, each with an int code matched against the fragment's type argument.
 */
package achievement;

public enum AchievementType {
    BOOKS(0),
    AUTHORS(1),
    CATEGORIES(2);

    public final int code;

    AchievementType(int code) {
        this.code = code;
    }
}

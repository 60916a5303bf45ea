// Stand-in for skin-support's SkinCompatHelper: which resource ids a skin can replace.
package skin.support.widget;

public class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /** Returns the id itself, or INVALID_ID for no id and for framework (android.R) ids. */
    public static int checkResourceId(int resId) {
        return (resId & 0xFF000000) == 0x01000000 ? INVALID_ID : resId;
    }
}

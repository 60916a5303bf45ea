// Stand-in for skin-support's SkinCompatResources: the colour of a resource under the current skin, i.e. the
// app's resource "<name>_<skin>" when the skin provides it, else the resource itself.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import skin.support.SkinCompatManager;

public class SkinCompatResources {
    public static int getColor(Context context, int resId) {
        Resources res = context.getResources();
        SkinCompatManager manager = SkinCompatManager.getInstance();
        String skin = manager == null ? "" : manager.getCurSkinName();
        if (!TextUtils.isEmpty(skin)) {
            int skinned = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin, res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            if (skinned != 0) resId = skinned;
        }
        return res.getColor(resId, context.getTheme());
    }
}

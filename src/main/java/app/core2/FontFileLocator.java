/*
 * Resolves the stored heading and paragraph font paths from the FontManager singleton to existing
 * File objects. Each method returns null when no path is stored, when the file is missing, or when
 * any exception occurs, and it logs which case happened. The two methods differ only in the path
 * getter and the log text.
 */
package app.core2;

import android.content.Context;

import com.obvomex.baselibrary.utils.CommonUtils;

import java.io.File;

public abstract class FontFileLocator {
    public static File getHeadingFontFile(Context context) {
        try {
            String path = FontManager.Companion.getInstance(context).getHeadingFontPath();
            // A null path means no heading font was recorded, which is reported separately from a
            // stale path.
            if (path != null) {
                File file = new File(path);
                // A recorded path can outlive its file, so existence is checked before the File is
                // returned.
                if (file.exists()) {
                    CommonUtils.INSTANCE.showLogs("[DynamicFontManager] \ud83d\udcc1 Found heading font file: " + file.getAbsolutePath());
                    return file;
                }
                CommonUtils.INSTANCE.showLogs("[DynamicFontManager] \u26a0\ufe0f Heading font file doesn't exist: " + path);
                return null;
            }
            CommonUtils.INSTANCE.showLogs("[DynamicFontManager] \u26a0\ufe0f No heading font path found");
            return null;
        } catch (Exception e) {
            CommonUtils.INSTANCE.showLogs("[DynamicFontManager] \u274c Error getting heading font file: " + e.getMessage());
            return null;
        }
    }

    public static File getParagraphFontFile(Context context) {
        try {
            String path = FontManager.Companion.getInstance(context).getParagraphFontPath();
            // The paragraph font follows the same three outcomes as the heading font: found,
            // missing file, or no path.
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    CommonUtils.INSTANCE.showLogs("[DynamicFontManager] \ud83d\udcc1 Found paragraph font file: " + file.getAbsolutePath());
                    return file;
                }
                CommonUtils.INSTANCE.showLogs("[DynamicFontManager] \u26a0\ufe0f Paragraph font file doesn't exist: " + path);
                return null;
            }
            CommonUtils.INSTANCE.showLogs("[DynamicFontManager] \u26a0\ufe0f No paragraph font path found");
            return null;
        } catch (Exception e) {
            CommonUtils.INSTANCE.showLogs("[DynamicFontManager] \u274c Error getting paragraph font file: " + e.getMessage());
            return null;
        }
    }
}

/*
 * Turns a page-relative image address into a Bitmap, or into null when no such file exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.autonavi.minimap.ajx3.context.IAjxContext;

import java.io.File;

/**
 * Decodes an image that a "path://" address names among the page's files.
 */
public class AjxBitmapLoader {
    public static Bitmap load(IAjxContext context, String path) {
        File file = new File(context.getPageDir(), path.substring("path://".length()));
        // A missing path or a directory gives null, with no decode attempted.
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}

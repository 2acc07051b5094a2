/*
 * Passes File.delete's result on: false when nothing was deleted, with no exception thrown.
 */
package unnamed;

import java.io.File;

public class TempFileDeleter {
    public static boolean delete(File file) {
        return file.delete();
    }
}

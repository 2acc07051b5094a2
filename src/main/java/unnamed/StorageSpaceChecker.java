/*
 * Decides whether device storage is too low and can open a warning screen when it is. Storage
 * counts as low when usable space on the data directory is under 50 MB (52428800 = 50 × 1024 ×
 * 1024 bytes), or when writing a 1 KB probe file fails with a "No space left on device" error. The
 * shared instance computes this once when it is created; isLowSpace returns the cached answer
 * until refreshLowSpace runs the check again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.autonavi.utils.io.IOUtil;
import com.bailongma.activity.DataFreeLowActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class StorageSpaceChecker {

    /**
     * Created lazily by getInstance; only the context of the first caller is used for the initial
     * check.
     */
    public static StorageSpaceChecker instance = null;
    public boolean lowSpace = false;

    public StorageSpaceChecker(Context context) {
        lowSpace = checkLowStorage(context);
    }
    
    /**
     * 跳转剩余空间不足的提示Activity
     * @param activity
     */
    public static void startLowStorageActivity(Activity activity) {
        try {
            Intent intent = new Intent(activity, DataFreeLowActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * 写入一个测试文件，根据异常信息判断设备是否已无剩余空间
     */
    public static boolean hasNoSpaceLeft(Context context) {
        // The probe is written into the app's files directory and truncated each time, and is
        // deleted again afterwards.
        File fileToDelete = new File(context.getFilesDir(), "checkNoSpace.txt");
        BufferedOutputStream out = null;

        boolean result = false;
        try {
            if (!fileToDelete.exists() && !fileToDelete.createNewFile()) {
                // If the file cannot be created, this returns false at once and skips the delete
                // step.
                return false;
            }
            out = new BufferedOutputStream(new FileOutputStream(fileToDelete, false));
            out.write(new byte[1024]);
            out.flush();
        } catch (Throwable th) {
            // Only an error whose text contains the out-of-space message counts as no space; any
            // other failure leaves the result false.
            result = th.toString().contains("No space left on device");
        } finally {
            IOUtil.closeQuietly(out);
        }

        try {
            TempFileDeleter.delete(fileToDelete);
        } catch (Throwable th) {
            ErrorLogger.logError(th);
        }

        return result;
    }
    
    /**
     * 检查剩余空间是否不足，不足则跳转到剩余空间不足的提示Activity。
     *
     * @param activity  发起检查的当前Activity
     * @return 如果空间不足，返回true，否则返回false
     */
    public static boolean redirectIfLowStorage(Activity activity) {
        // Uses the cached result, so space freed or used after the first check is not seen without
        // refreshLowSpace.
        StorageSpaceChecker checker = getInstance(activity);
        
        if(checker.isLowSpace()) {
            startLowStorageActivity(activity);
            return true;
        } else {
            return false;
        }
    }

    public static StorageSpaceChecker getInstance(Context context) {
        if (instance == null) {
            // Double-checked locking so concurrent first callers still build only one instance.
            synchronized (StorageSpaceChecker.class) {
                if (instance == null) {
                    instance = new StorageSpaceChecker(context);
                }
            }
        }
        return instance;
    }

    public static boolean checkLowStorage(Context context) {
        /** 默认存储空间 < 50MB需要提醒*/
        boolean hasLowStorage = Environment.getDataDirectory().getUsableSpace() < 52428800L;
        // The cheap free-space check comes first; the probe file is written only when that check
        // passes.
        return hasLowStorage || hasNoSpaceLeft(context);
    }

    public boolean isLowSpace() {
        return lowSpace;
    }

    public boolean refreshLowSpace(Context context) {
        lowSpace = checkLowStorage(context);
        return lowSpace;
    }
}

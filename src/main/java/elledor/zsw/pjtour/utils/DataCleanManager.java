/*
 * Deletes everything inside the app's internal or external cache directory, but keeps the
 * directory itself.
 */
package elledor.zsw.pjtour.utils;

import android.content.Context;

import java.io.File;

/**
 * 清理缓存
 */
public class DataCleanManager {

    /** 清除 /data/data/包名/cache 下的内容 */
    public static void cleanInternalCache(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    /** 清除外部存储 Android/data/包名/cache 下的内容 */
    public static void cleanExternalCache(Context context) {
        deleteFilesIn(context.getExternalCacheDir());
    }

    private static void deleteFilesIn(File dir) {
        // A null directory, as when external storage is unavailable, and a plain file both give a
        // null list, and either one ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty; failed deletes are ignored.
            deleteFilesIn(f);
            f.delete();
        }
    }
}

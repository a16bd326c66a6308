/*
 * Deletes one path; null gives false, and a file that does not exist counts as success without any
 * delete call.
 */
package com.garvalio.basecode.tool;

import java.io.File;

/**
 * 文件操作
 */
public class FileHelper {

    /**
     * 删除文件，成功或文件不存在时返回 true
     */
    public static boolean deleteFile(String absolutePath) {
        if (absolutePath == null) {
            return false;
        }
        File file = new File(absolutePath);
        return !file.exists() || file.delete();
    }
}

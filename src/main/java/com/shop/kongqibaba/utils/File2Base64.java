/*
 * Reads a whole file into memory in 8 KB chunks and encodes the bytes as Base64 text; read errors
 * are printed, not thrown.
 */
package com.shop.kongqibaba.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class File2Base64 {
    /**
     * The file's bytes as one line of Base64, or null when it cannot be read.
     */
    public static String file2Base64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of file, and only the n bytes actually read are written, so a
            // short last chunk adds no stale buffer bytes.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP leaves out the line breaks Base64 would otherwise add every 76 characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Copies the asset database into the app's database directory once: the constructor points DB_PATH
 * at that directory, createDirectory makes it, and copyDatabase streams the asset across in 8 KB
 * chunks unless the file already exists.
 */
package com.fennetra.jqb.db;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled city database (assets/china_city.db) into the app's database directory.
 */
public class DatabaseCopier {

    private static final String DB_NAME = "china_city.db";

    /** The directory that holds the copied database; set from the context. */
    public static String DB_PATH = "/data/data/com.fennetra.jqb/databases";

    private final Context context;

    public DatabaseCopier(Context context) {
        this.context = context;
        // DB_PATH is static, so each new instance overwrites the value that every other user of
        // the field sees.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent();
    }

    public void createDirectory() {
        File dir = new File(DB_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Copies the asset unless the database is already there. */
    public void copyDatabase() {
        File target = new File(DB_PATH, DB_NAME);
        if (target.exists()) {
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(DB_NAME);
            // Throws an IOException when the directory is missing, so createDirectory has to run
            // first.
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("DatabaseCopier", "copy failed", e);
            // The partial file is removed so that the exists check at the top lets a later call
            // copy again.
            target.delete();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}

/*
 * Stores app settings as a java.util.Properties file named "cfg" inside the app-private "cfg"
 * directory, reached through one shared instance. Every read loads the whole file again, and every
 * change does a full read-modify-write: load, change the in-memory Properties, then overwrite the
 * file. Read errors produce an empty Properties object, and write errors are printed and dropped,
 * so callers never get an exception.
 */
package com.fennetra.jqb.app;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class ConfigStore {

    private static ConfigStore instance;
    /**
     * Both paths are built once, when the class loads, from the external storage root, and end
     * with a separator so callers can append a file name, e.g. root + "/jqzs/image/" + "a.png".
     */
    public static final String IMAGE_DIR = Environment
            .getExternalStorageDirectory()
            + File.separator
            + "jqzs"
            + File.separator + "image" + File.separator;
    public static final String DOWNLOAD_DIR = Environment
            .getExternalStorageDirectory()
            + File.separator
            + "jqzs"
            + File.separator + "download" + File.separator;

    private Context context;

    /**
     * Only the first call's context is kept; contexts passed in later calls are ignored once the
     * instance exists.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore();
            instance.context = context;
        }
        return instance;
    }

    /**
     * Replaces the whole file with p, so p must already hold every key that should survive.
     */
    private void saveProperties(Properties p) {
        FileOutputStream fos = null;
        try {
            File dirConf = context.getDir("cfg", Context.MODE_PRIVATE);
            File conf = new File(dirConf, "cfg");
            fos = new FileOutputStream(conf);
            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e2) {
            }
        }
    }

    public String getProperty(String key) {
        Properties props = loadProperties();
        return props != null ? props.getProperty(key) : null;
    }

    /**
     * Never returns null: a missing or unreadable file leaves props empty, which makes a first
     * write start from nothing.
     */
    public Properties loadProperties() {
        Properties props = new Properties();
        FileInputStream fis = null;
        try {
            File dirConf = context.getDir("cfg", Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator
                    + "cfg");
            props.load(fis);
        } catch (Exception e) {
        } finally {
            try {
                fis.close();
            } catch (Exception e2) {
            }
        }
        return props;
    }

    /**
     * Properties rejects a null value with NullPointerException, so value must not be null.
     */
    public void setProperty(String key, String value) {
        Properties props = loadProperties();
        props.setProperty(key, value);
        saveProperties(props);
    }

    public void putAllProperties(Properties properties) {
        Properties props = loadProperties();
        props.putAll(properties);
        saveProperties(props);
    }

    /**
     * Keys that are not present are skipped, and the file is rewritten once after all removals.
     */
    public void removeProperties(String... keys) {
        Properties props = loadProperties();
        for (String key : keys){
            props.remove(key);
        }
        saveProperties(props);
    }

}

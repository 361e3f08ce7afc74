package com.fennetra.jqb.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * A disk cache creates files in a directory on disk.
 *
 * 
 */
public class FileDiskCache implements DiskCache {
    
    /** The directory where files cached on disk. */
    private File directory;
    
    /**
     * Creates an instance that will cache files underneat the provided base
     * directory for en external storage and a sub-directory for a particular
     * context.
     *  
     * @param externalBaseDir
     *            the top level directory where we are storing cached files on
     *            the SD card. e.g. "Android/data"
     * @param subdirectory
     *            the sub-directory relative to the externalBaseDir where files
     *            are stored. e.g. "myimages"
     */
    FileDiskCache(String externalBaseDir, String subdirectory) {
        File baseDir = new File(Environment.getExternalStorageDirectory(), externalBaseDir);
        File storageDirectory = new File(baseDir, subdirectory);
        ensureDirectory(storageDirectory);
        this.directory = storageDirectory;
        
        // Trim files up to limit.
        trimFiles();
    }
    /**
     * Convenience method ensures that a given directory and a .nomedia file are present, creating
     * them if needed, and throwing an exception if that fails.
     *
     * The .nomedia file keeps the cached files out of the Gallery.
     *
     */
    private static final void ensureDirectory(File storageDirectory) {
        if (!storageDirectory.exists()) {
            Log.d("BaseDiskCache", "Trying to create storageDirectory: "
                + storageDirectory.mkdirs());
            //Debug printout
            Log.d("BaseDiskCache", "Exists: " + storageDirectory + " "
                + storageDirectory.exists());
            Log.d("BaseDiskCache", "State: " + Environment.getExternalStorageState());
            Log.d("BaseDiskCache", "Isdir: " + storageDirectory + " "
                + storageDirectory.isDirectory());
            Log.d("BaseDiskCache", "Readable: " + storageDirectory + " "
                + storageDirectory.canRead());
            Log.d("BaseDiskCache", "Writable: " + storageDirectory + " "
                + storageDirectory.canWrite());
            File parent = storageDirectory.getParentFile();
            Log.d("BaseDiskCache", "Exists: " + parent + " "
                + parent.exists());
            Log.d("BaseDiskCache", "Isdir: " + parent + " "
                + parent.isDirectory());
            Log.d("BaseDiskCache", "Readable: " + parent + " "
                + parent.canRead());
            Log.d("BaseDiskCache", "Writable: " + parent + " "
                + parent.canWrite());
            File gparent = parent.getParentFile();
            Log.d("BaseDiskCache", "Exists: " + gparent + " "
                + gparent.exists());
            Log.d("BaseDiskCache", "Isdir: " + gparent + " "
                + gparent.isDirectory());
            Log.d("BaseDiskCache", "Readable: " + gparent + " "
                + gparent.canRead());
            Log.d("BaseDiskCache", "Writable: " + gparent + " "
                + gparent.canWrite());
        }
        final File nomedia = new File(storageDirectory, ".nomedia");
        if (!nomedia.exists()) {
            try {
                Log.d("BaseDiskCache", "Created file: " + nomedia + " "
                    + nomedia.createNewFile());
            } catch (IOException ioe) {
                Log.d("BaseDiskCache", "Unable to create .nomedia file for some reason.", ioe);
                throw new IllegalStateException("Unable to create nomedia file.");
            }
        }
        if (!storageDirectory.isDirectory() || !nomedia.exists()) {
            throw new RuntimeException("Unable to create storage directory and nomedia file.");
        }
    }
    
    @Override
    public void cleanup() {
        String[] children = directory.list();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                File child = new File(directory, children[i]);
                // Don't delete .nomedia.
                File nomedia = new File(directory, ".nomedia");
                if (child.equals(nomedia)) {
                    continue;
                }
                // Delete child files of 100 bytes or less.
                long length = child.length();
                if (length <= 100) {
                    child.delete();
                }
            }
        }
    }
    
    /**
     * Removes the last 50 listed files if the directory holds more than 1000.
     */
    public void trimFiles() {
        String[] children = directory.list();
        // Don't delete if child files don't exceed limit.
        if (children != null && children.length > 1000) {
            int fileBufferLimit = 50;
            for (int i = children.length - 1; i > (children.length - 1 - fileBufferLimit); i--) {
                File child = new File(directory, children[i]);
                child.delete();
            }
        }
    }
    
}

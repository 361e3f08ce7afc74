/*
 * Stores Serializable objects as private files in the app's internal storage, one file per id, and
 * reads them back. save writes them with Java serialization, and load reads the object back and
 * deletes the file when its class no longer matches. isExpired judges freshness from the file's
 * last-modified time, with a shorter limit when NetworkUtil reports network type 1.
 */
package com.fennetra.jqb.cache;

import android.content.Context;

import com.fennetra.jqb.util.NetworkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FileCache {

    private static long shortExpiryMs = 5 * 60 * 1000l;    //网络类型为1时缓存的过期时间，目前的时间是5分钟
    private static long longExpiryMs = 15 * 60 * 1000l;    //其他网络下缓存的过期时间，目前的时间是15分钟

    //判断文件是否存在
    public static boolean exists( Context context , String id) {
        boolean res = false;
        if ( context != null ) {
            // getFileStreamPath resolves the id inside the app's private files directory, the same
            // place openFileOutput writes to.
            File file = context.getFileStreamPath( id );
            res = file.exists();
        } 
        return res;
    }

    //将对象序列化保存至本地
    public static boolean save( Context context , Serializable data , String id) 
    {
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;

        boolean res = false;

        try {
            // MODE_PRIVATE replaces any existing file with this id rather than appending to it.
            fos = context.openFileOutput(id , Context.MODE_PRIVATE); 
            oos = new ObjectOutputStream( fos );          
            oos.writeObject( data );
            oos.flush();
            // res becomes true only after both writeObject and flush succeed; any exception leaves
            // it false.
            res = true;
        } catch ( Exception e ) {
            e.printStackTrace();
            res = false;
        } finally {
            // Each stream is closed in its own try, so a failing close does not skip the other.
            try {
                oos.close();
            } catch ( Exception ignored ) { }
            try {
                fos.close();
            } catch ( Exception ignored ) { }
        }
        return res;
    }

    public static Serializable load( Context context , String id ) {
        Serializable res = null;
        // Returns null when the file is absent, cannot be opened, or holds data that fails to
        // deserialize.
        if ( exists(context , id) ) {
            FileInputStream fis = null;
            ObjectInputStream ois = null;

            try {                                               
                fis = context.openFileInput( id );
                ois = new ObjectInputStream( fis );          
                res = (Serializable) ois.readObject();
            } catch ( FileNotFoundException ignored ) { 
            } catch ( Exception e ) {
                // InvalidClassException means the stored class no longer matches the current one,
                // for example after a changed serialVersionUID, so the file could never load
                // again; other errors keep the file.
                if ( e instanceof InvalidClassException ) {
                    context.getFileStreamPath(id).delete(); // delete invalid cache data
                }
            } finally {
                try {
                    ois.close();
                } catch ( Exception ignored ) { }
                try {
                    fis.close();
                } catch ( Exception ignored ) { }
            }
        } 
        return res;
    }


    public static boolean isExpired( Context context , String id ) {
        // A missing file counts as not expired, so callers need exists as well.
        boolean res = false;
        File file = context.getFileStreamPath(id);
        if ( file.exists() ) {
            long lastModified = file.lastModified();
            long now = System.currentTimeMillis();
            // Example: a file written 6 minutes ago has a span of 360000 ms, which is expired on
            // network type 1 (limit 300000) but not on other types (limit 900000).
            long span = now - lastModified;
            if ( NetworkUtil.getNetworkType() == 1 ) {
                res = span > shortExpiryMs;
            } else {
                res = span > longExpiryMs;
            }
        }
        return res;
    }

    public static boolean delete(Context context, String id) {
        File f = context.getFileStreamPath(id);
        // An id with no file is skipped without error.
        if (f.exists()){
            f.delete();
        }
        return false;
    }
}

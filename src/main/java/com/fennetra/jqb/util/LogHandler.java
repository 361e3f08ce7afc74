/*
 * Bridges java.util.logging to the Android log: publish picks the Android priority from the
 * record's level, uses the logger name as tag, and passes the raw, unformatted message text and
 * any attached throwable along.
 */
package com.fennetra.jqb.util;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Forwards java.util.logging records to android.util.Log.
 */
public class LogHandler extends Handler {

    @Override
    public void publish(LogRecord record) {
        int level = record.getLevel().intValue();
        // String.valueOf turns a null logger name or message into the text "null".
        String tag = String.valueOf(record.getLoggerName());
        String msg = String.valueOf(record.getMessage());
        // Thresholds are checked from highest down: a custom level of 950 goes to Log.w, and
        // CONFIG (700) and FINE go to Log.d.
        if (level >= Level.SEVERE.intValue()) {
            Log.e(tag, msg, record.getThrown());
        } else if (level >= Level.WARNING.intValue()) {
            Log.w(tag, msg, record.getThrown());
        } else if (level >= Level.INFO.intValue()) {
            Log.i(tag, msg, record.getThrown());
        } else {
            Log.d(tag, msg, record.getThrown());
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}

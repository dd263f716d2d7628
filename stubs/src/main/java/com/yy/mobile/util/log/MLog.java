// Stand-in for the app's SDK: logging (MLog) routed to android.util.Log, with a copy of each line in a log file.
package com.yy.mobile.util.log;

import android.content.Context;
import android.util.Log;

import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;

public class MLog {
    public static class LogOptions {
        public String logFileName = "logs.txt";
        public int level = Log.VERBOSE;
    }

    private static final LogOptions sOptions = new LogOptions();
    private static volatile String sLogPath;

    public static LogOptions getOptions() {
        return sOptions;
    }

    /** The folder of the log file: set by {@link #setLogPath}, else "logs" in the app's files folder. */
    public static String getLogPath() {
        if (sLogPath == null) {
            Context context = BasicConfig.getInstance().getAppContext();
            if (context != null) {
                sLogPath = new File(context.getFilesDir(), "logs").getAbsolutePath();
            }
        }
        return sLogPath;
    }

    public static void setLogPath(String path) {
        sLogPath = path;
    }

    public static boolean isLogLevelAboveVerbose() {
        return sOptions.level > Log.VERBOSE;
    }

    public static boolean isLogLevelAboveDebug() {
        return sOptions.level > Log.DEBUG;
    }

    public static void verbose(Object tag, String format, Object... args) {
        log(Log.VERBOSE, tag, format, null, args);
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, null, args);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format, null, args);
    }

    public static void warn(Object tag, String format, Object... args) {
        log(Log.WARN, tag, format, null, args);
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format, null, args);
    }

    public static void error(Object tag, String message, Throwable t) {
        log(Log.ERROR, tag, message, t);
    }

    public static void error(Object tag, Throwable t) {
        log(Log.ERROR, tag, "", t);
    }

    private static void log(int priority, Object tag, String format, Throwable t, Object... args) {
        if (priority < sOptions.level) {
            return;
        }
        String tagText = String.valueOf(tag);
        String message = format(format, args);
        if (t != null) {
            message = message + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tagText, message);
        writeToFile(priority, tagText, message);
    }

    static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(format);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    private static synchronized void writeToFile(int priority, String tag, String message) {
        String path = getLogPath();
        if (path == null) {
            return;
        }
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer w = new FileWriter(new File(dir, sOptions.logFileName), true)) {
            w.write(time + ' ' + "VDIWE".charAt(Math.max(0, Math.min(4, priority - Log.VERBOSE))) + '/' + tag + ": " + message + '\n');
        } catch (IOException ignored) {
            // the log file is a copy; android.util.Log already has the line
        }
    }
}

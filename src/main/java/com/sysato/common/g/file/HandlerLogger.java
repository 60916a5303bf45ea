/*
 * Routes log output through an Android Handler so that file writes happen on that handler's Looper
 * thread, not the caller's. log() puts the priority into Message.what and the text into
 * Message.obj, and drops the tag. For every message it receives, FileWriterHandler opens an hourly
 * log file, appends to it and closes it. The day is appended to the directory name once, at
 * construction, while the hourly file name is worked out again for each message. Constructing the
 * handler also prunes old entries under the base path.
 */
package com.sysato.common.g.file;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.logging.output.LogOutput;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HandlerLogger implements LogOutput {
    private final Handler handler;

    HandlerLogger(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(final int priority, String tag, String message) {
        // obtainMessage reuses a pooled Message; the priority travels as what, but handleMessage
        // reads only obj, so neither the level nor the tag reaches the file.
        Message m = handler.obtainMessage(priority, message);
        handler.sendMessage(m);
    }

    static class FileWriterHandler extends Handler {
        private SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd_HH", Locale.ENGLISH);
        private final static long ONE_WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L;
        private final String basePath;
        private String logName = "Logger";

        FileWriterHandler(Looper looper, String basePath, String logName) {
            super(looper);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String formateStr = formatter.format(new Date());
            // The day is concatenated straight onto the given string with no separator, so
            // basePath must end with one to get a subdirectory; the directory stays fixed for this
            // handler's whole life.
            this.basePath = basePath + formateStr;
            this.logName = logName;
            // Pruning runs on the undated base path rather than the dated one, so it sees the
            // sibling per-day directories.
            deleteExpiredFiles(basePath);
        }

        @Override
        public void handleMessage(Message msg) {
            String logString = (String) (msg.obj);
            File logFile = createLogFile(basePath,logName);
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(logFile, true);
                writeLine(fileWriter, logString);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        try {
                            fileWriter.flush();
                        } finally {
                            fileWriter.close();
                        }
                    } catch (IOException e1) {
                        /* fail silently */
                    }
                }
            }
        }

        private void writeLine(FileWriter fileWriter, String logString) throws IOException {
            // No line separator is added, so each message must carry its own.
            fileWriter.append(logString);
        }

        private File createLogFile(String basePath, String logName) {
            File file = new File(basePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String fileName = hourFormat.format(new Date());
            // With logName "Logger" and an hour stamp in yyyy-MM-dd_HH form, the file is
            // Logger_<day>_<hour>.log, so a new file starts each hour.
            return new File(file,String.format("%s_%s.log",logName,fileName));
        }

        private synchronized void deleteExpiredFiles(String filePath){
            File fileOrDirectory = new File(filePath);
            if (!fileOrDirectory.exists()) return;
            for (File child : fileOrDirectory.listFiles()) {
                long childLastModified = System.currentTimeMillis() - child.lastModified();
                if (childLastModified > ONE_WEEK_MILLIS) {
                    deleteRecursively(child);
                }
            }
        }

        private synchronized  void deleteRecursively(File fileOrDirectory) {
            // Plain files and missing paths return here, so only expired directories are removed;
            // children go first because File.delete() fails on a non-empty directory.
            if (fileOrDirectory == null || !fileOrDirectory.exists() || (!fileOrDirectory.isDirectory())) return;
            for (File child : fileOrDirectory.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(child);
                }
            }
            fileOrDirectory.delete();
        }
    }
}

/*
 * Reads every class name in the dex data of the installed apk at the application's source path,
 * and returns them in the order DexFile enumerates them. If opening the file throws IOException,
 * the trace is printed and an empty list comes back.
 */
package com.sysato.icebox.util;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Lists the names of the classes in the app's apk.
 */
public class MultiDexLister {

    public List<String> listClasses(Context context) {
        List<String> classNames = new ArrayList<>();
        try {
            DexFile dexFile = new DexFile(context.getApplicationInfo().sourceDir);
            for (Enumeration<String> entries = dexFile.entries(); entries.hasMoreElements(); ) {
                classNames.add(entries.nextElement());
            }
            dexFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return classNames;
    }
}

/*
 * Turns a Uri into a file system path. file uris return their path. Document uris from the
 * external-storage, downloads and media providers are mapped by their document id. Other content
 * uris are queried for the media DATA column. Any case it cannot map gives null.
 */
package com.sysato.common.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves file, media-store and document uris to a path on disk.
 */
public class FileUtils {

    /** The file path behind the uri, or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // DocumentsContract exists from KitKat. Document ids have the form "type:rest", which is
        // split on ":".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            String authority = uri.getAuthority();
            // Only the primary volume is mapped: "primary:DCIM/a.jpg" becomes <external
            // storage>/DCIM/a.jpg. Other volumes fall through to null.
            if ("com.android.externalstorage.documents".equals(authority) && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the path itself after the colon.
                if ("raw".equals(split[0])) {
                    return split[1];
                }
                // Otherwise the last part of the id is parsed as a numeric download id and looked
                // up in public_downloads.
                return queryData(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(split[split.length - 1])), null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // The type picks the MediaStore table; any type other than video or audio is
                // treated as an image.
                Uri contentUri = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return queryData(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        // Content uris that are not document uris are asked for their DATA column directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            // Only the first row is read. No cursor, no rows, or any exception (including a
            // missing DATA column) gives null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

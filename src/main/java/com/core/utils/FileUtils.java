/*
 * Resolves content and document URIs to file-system paths and locates the app's cache directory.
 * getPath() tells document URIs apart by provider authority. It then builds a path from the
 * document id or reads the _data column through queryDataColumn(). Other content URIs are queried
 * directly, and file URIs give their own path. The static methods reach the private helpers
 * through the single instance created in the static block.
 */
package com.core.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class FileUtils
{
    public static final FileUtils instance;

    static {
        instance = new FileUtils();
    }

    private FileUtils() {
    }

    public static final File getAppCacheDirectory(Context context) {
        // External cache storage can be unavailable, for example when shared storage is not
        // mounted; the internal cache directory is used then.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        return externalCacheDir;
    }

    public static final String getAppCacheDirectoryPath(Context context) {
        return getAppCacheDirectory(context).getAbsolutePath();
    }

    /**
     * Reads the _data column of the first matching row. A null cursor or an empty result gives
     * null, and any failure, a missing column included, is logged and gives null.
     */
    private final String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = "_data";
        String[] projection = new String[] { column };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
            return null;
        }
        catch (Exception e) {
            Timber.e(e);
            return null;
        }
        finally {
            // The cursor is closed on every path, including the early return and the caught
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static final String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (instance.isExternalStorageDocument(uri)) {
                final String documentId = DocumentsContract.getDocumentId(uri);
                // For "primary:DCIM/a.jpg" the parts are "primary" and "DCIM/a.jpg", and the
                // result is the external storage directory plus "/DCIM/a.jpg"; an id such as
                // "primary:a:b" splits in three and only "a" is kept.
                final List<String> parts = StringsKt.split(documentId, new String[] { ":" }, false, 0);
                if (parts.size() < 2) {
                    return null;
                }
                // Ids of any other volume, whose first part is not "primary" in any letter case,
                // give null.
                if (StringsKt.equals("primary", parts.get(0), true)) {
                    return Environment.getExternalStorageDirectory() + "/" + parts.get(1);
                }
                return null;
            }
            else {
                if (instance.isDownloadsDocument(uri)) {
                    final String documentId = DocumentsContract.getDocumentId(uri);
                    final Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                    // Expects a numeric document id; anything else gives null.
                    try {
                        final Uri contentUri = ContentUris.withAppendedId(downloadsUri, Long.parseLong(documentId));
                        return instance.queryDataColumn(context, contentUri, null, null);
                    }
                    catch (NumberFormatException e) {
                        return null;
                    }
                }
                if (instance.isMediaDocument(uri)) {
                    final String documentId = DocumentsContract.getDocumentId(uri);
                    final List<String> parts = StringsKt.split(documentId, new String[] { ":" }, false, 0);
                    if (parts.size() < 2) {
                        return null;
                    }
                    final String type = parts.get(0);
                    final Uri contentUri;
                    // For "image:42" the Images table is queried for the row with _id 42; any type
                    // other than the three listed gives null.
                    switch (type) {
                        case "video":
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "image":
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "audio":
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            break;
                        default:
                            return null;
                    }
                    final String[] selectionArgs = { parts.get(1) };
                    return instance.queryDataColumn(context, contentUri, "_id=?", selectionArgs);
                }
                return null;
            }
        }
        else {
            if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                // For the two photo-provider authorities, the last path segment is returned as it
                // is, with no query; every other content URI is asked for its _data column.
                return isGooglePhotosUri(uri) ? uri.getLastPathSegment() : instance.queryDataColumn(context, uri, null, null);
            }
            // Any scheme other than content or file, or no scheme at all, gives null.
            return Intrinsics.areEqual(uri.getScheme(), "file") ? uri.getPath() : null;
        }
    }

    public static final boolean isGooglePhotosUri(Uri uri) {
        boolean b = true;
        // A null authority matches neither string and gives false.
        if (!Intrinsics.areEqual("com.google.android.apps.photos.content", uri.getAuthority()))
        {
            if (!Intrinsics.areEqual("com.google.android.apps.photos.contentprovider", uri.getAuthority())) {
                b = false;
            }
        }
        return b;
    }

    public static final boolean isStorageLow(Context context) {
        // Less than 250 MB usable in the cache directory
        return getAppCacheDirectory(context).getUsableSpace() < 262144000;
    }

    private final boolean isDownloadsDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.providers.downloads.documents", uri.getAuthority());
    }

    private final boolean isExternalStorageDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.externalstorage.documents", uri.getAuthority());
    }

    private final boolean isMediaDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.providers.media.documents", uri.getAuthority());
    }
}

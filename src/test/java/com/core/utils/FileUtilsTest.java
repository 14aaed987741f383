/*
 * Registers a downloads document provider in Robolectric's package manager, then checks that
 * FileUtils.getPath returns null for a document URI from that provider.
 */
package com.core.utils;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paths of picked files: a download whose document id is not a number. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Test
    public void aDownloadWithANonNumericIdGivesNoPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo downloads = new ProviderInfo();
        downloads.authority = "com.android.providers.downloads.documents";
        downloads.packageName = "com.android.providers.downloads";
        downloads.name = "DownloadStorageProvider";
        // The provider and its PROVIDER_INTERFACE intent filter let DocumentsContract recognise
        // the built URI as a document URI from this provider.
        shadowOf(app.getPackageManager()).addOrUpdateProvider(downloads);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(
            new ComponentName(downloads.packageName, downloads.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));

        // The id msf:24 has a prefix, so it cannot be read as a plain row number; the expected
        // result is null, not a thrown exception.
        assertNull(FileUtils.getPath(app, DocumentsContract.buildDocumentUri(downloads.authority, "msf:24")));
    }
}

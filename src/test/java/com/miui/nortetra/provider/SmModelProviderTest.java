package com.miui.nortetra.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipFile;

import nortetra.core.CommandKeywords;
import nortetra.core.ResourcePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmModelProviderTest {
    private static final String AUTHORITY = "com.miui.nortetra.SmModelProvider";
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots per authority for the process; each test has its own files
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        Robolectric.buildContentProvider(SmModelProvider.class).create(packages.resolveContentProvider(AUTHORITY, 0));
        Robolectric.buildContentProvider(FileProvider.class)
                .create(packages.resolveContentProvider("com.miui.nortetra.fileprovider", PackageManager.GET_META_DATA));
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void queryGivesARowPerWakeWord() {
        try (Cursor cursor = resolver.query(Uri.parse("content://" + AUTHORITY + "/mode/nortetra"), null, null, null, null)) {
            assertArrayEquals(new String[] {"model", "word", "type", "status", "sensitivity", "command_id", "last_enable"},
                    cursor.getColumnNames());
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("XATX", cursor.getString(0));
            assertEquals(CommandKeywords.getKeyword("XATX"), cursor.getString(1));
            assertEquals("1", cursor.getString(2));
            cursor.moveToNext();
            assertEquals("UDK", cursor.getString(0));
        }
        try (Cursor unknown = resolver.query(Uri.parse("content://" + AUTHORITY + "/mode/other"), null, null, null, null)) {
            assertArrayEquals(new String[] {"none"}, unknown.getColumnNames());
            assertEquals(0, unknown.getCount());
        }
    }

    @Test
    public void callHandsTrainingAudioAsAFileProviderUri() throws Exception {
        File zip = new File(ResourcePaths.getEnrollZipPath("XATX"));
        zip.getParentFile().mkdirs();
        Files.write(zip.toPath(), new byte[] {'P', 'K'});
        Bundle args = new Bundle();
        args.putString("commandId", "XATX");
        Bundle result = resolver.call(Uri.parse("content://" + AUTHORITY), "method_get_training_audio", null, args);
        Uri uri = Uri.parse(result.getString("fileUri"));
        assertEquals("com.miui.nortetra.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/training_audio/xatx/xatx.zip"));

        Bundle value = new Bundle();
        value.putBoolean("value", false);
        assertEquals("Setting updated successfully", resolver.call(Uri.parse("content://" + AUTHORITY),
                "method_debug_set_preference", "pref_key_hidden_group_awake_switch", value).getString("message"));
        assertEquals(null, resolver.call(Uri.parse("content://" + AUTHORITY), "method_unknown", null, null));
    }

    @Test
    public void feedbackZipHoldsTheVendorAudioHalFiles() throws Exception {
        File halLog = new File("/data/vendor/audio/st_lab_sec_xatx.log");
        halLog.getParentFile().mkdirs();
        Files.write(halLog.toPath(), "xatx score 80".getBytes());
        try {
            Bundle result = resolver.call(Uri.parse("content://" + AUTHORITY), "method_get_feedback_url", null, null);
            assertTrue(result.getString("fileUri").endsWith("/feedback.zip"));
            try (ZipFile zip = new ZipFile(new File(ResourcePaths.getCacheDir(), "feedback.zip"))) {
                assertTrue(zip.stream().anyMatch(e -> e.getName().endsWith("/vendor_feedback/st_lab_sec_xatx.log")));
            }
        } finally {
            halLog.delete();
        }
    }
}

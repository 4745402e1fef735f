package statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {
    /** The voice assistant's consent (CTA) status, as its provider answers it. */
    public static class CtaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"cta_status"});
            cursor.addRow(new Object[]{"1"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void eventsAreRecordedOnlyOnceConsentIsGiven() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File events = new File(context.getFilesDir(), "onetrack/events.log");
        Map<String, Object> params = new HashMap<>();
        params.put("voice_wakeup", "on");

        StatisticsManager.INSTANCE.track("setting_switch", params);
        assertFalse(events.exists());

        Robolectric.setupContentProvider(CtaProvider.class, "com.miui.voiceassist.xiaoai.manager.provider");
        StatisticsManager.INSTANCE.track("setting_switch", params);
        List<String> lines = Files.readAllLines(events.toPath());
        assertEquals(1, lines.size());
        JSONObject event = new JSONObject(lines.get(0));
        assertEquals("setting_switch", event.getString("event"));
        assertEquals("on", event.getString("voice_wakeup"));
        assertTrue(event.getString("device_id").length() > 0);
    }
}

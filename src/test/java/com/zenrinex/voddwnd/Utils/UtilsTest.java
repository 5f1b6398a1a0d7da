/*
 * Checks two helpers in the Utils package: how FileUtils takes an extension from a link or file
 * name, and that the two saved-item lookups of SavedItemDatabase close every cursor they open.
 */
package com.zenrinex.voddwnd.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void theExtensionComesFromTheLastPathSegmentWithoutTheQuery() {
        // The query holds a slash and a dot, so the extension must come from the path before the
        // query; "MP4" comes back lower-cased.
        assertEquals("mp4", FileUtils.getFileExtension("http://cdn.example.com/v/clip.MP4?token=a/b.c"));
        // No dot in the last path segment gives an empty string, not the host's ".com".
        assertEquals("", FileUtils.getFileExtension("http://www.example.com/video"));
        assertEquals("3gp", FileUtils.getFileExtension("my clip.3gp"));
    }

    @Test
    public void savedChecksCloseTheirCursors() {
        List<Cursor> cursors = new ArrayList<>();
        SavedItemDatabase db = new SavedItemDatabase(RuntimeEnvironment.getApplication()) {
            @Override
            public SQLiteDatabase getReadableDatabase() {
                // The same database file, opened so that every cursor it makes is kept here.
                return SQLiteDatabase.openOrCreateDatabase(getWritableDatabase().getPath(), (d, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                });
            }
        };
        db.insertItem("a.jpg", "wa_img_1.jpg");
        assertTrue(db.isWaNameSaved("a.jpg"));
        assertTrue(db.isSavedNameExists("wa_img_1.jpg"));
        // One cursor per check: the insert opens none through getReadableDatabase, and each lookup
        // opens exactly one.
        assertEquals(2, cursors.size());
        assertTrue(cursors.get(0).isClosed() && cursors.get(1).isClosed());
    }
}

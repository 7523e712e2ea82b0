package com;

import android.database.Cursor;

/**
 * Reads the media store row that a cursor stands on.
 */
public class CursorPathHelper {

    /**
     * The current row's _id, which is appended to the content URI as the item's id.
     */
    public static String getPath(Cursor cursor) {
        // Throws when the cursor's projection has no _id column; the id is read as text.
        return cursor.getString(cursor.getColumnIndexOrThrow("_id"));
    }
}

package fontprovider;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import fonts.FontResult;

/** Asks a font provider for the font matching a query. */
public final class FontFetcher {
    public final String authority;
    public final String query;

    public FontFetcher(String authority, String query) {
        this.authority = authority;
        this.query = query;
    }

    // The first row gives the font file's id and its result code.
    public FontResult fetch(Context context) {
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{"file_id", "result_code"}, "query = ?", new String[]{query}, null)) {
            cursor.moveToFirst();
            return new FontResult(cursor.getInt(1), ContentUris.withAppendedId(uri, cursor.getLong(0)));
        }
    }
}

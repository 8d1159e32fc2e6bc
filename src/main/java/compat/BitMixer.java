package compat;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import services.EmojiMetadata;

/** Builds typefaces from fetched fonts; subclasses receive the outcome of a font load. */
public class BitMixer {
    // The first font's file is copied to a temporary file, which the typeface is read from.
    public Typeface createTypeface(Context context, FontResult[] fonts, int style) throws IOException {
        File file = File.createTempFile("font", null, context.getCacheDir());
        try {
            try (InputStream in = context.getContentResolver().openInputStream(fonts[0].source);
                    OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return Typeface.create(Typeface.createFromFile(file), style);
        } finally {
            file.delete();
        }
    }

    public void onLoaded(EmojiMetadata metadata) {
    }

    public void onFailed(Throwable error) {
    }
}

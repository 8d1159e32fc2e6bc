/*
 * Maps a font file read-only into memory and pulls the data of one map out of the font's meta
 * table. It walks the offset table's records, then that table's data maps.
 */
package app.keystore;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Maps font files into memory and reads what they hold. */
public final class ShiftHelper {
    // Null when the file cannot be opened.
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = in.getChannel();
            // The mapping stays valid after the channel and descriptor are closed by the try
            // block.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }

    // The bytes of the 'Emji' data map in the font's 'meta' table.
    public static byte[] readMetadata(ByteBuffer buffer) throws IOException {
        // The table count is an unsigned 16-bit value at byte 4 of the font's offset table.
        int numTables = buffer.getShort(4) & 0xffff;
        for (int i = 0; i < numTables; i++) {
            // Table records begin at byte 12 and take 16 bytes each, so record 2 starts at 44; its
            // offset field sits at record + 8.
            int record = 12 + 16 * i;
            if (buffer.getInt(record) != 0x6d657461) {
                continue;
            }
            int table = buffer.getInt(record + 8);
            // The data map count is at byte 12 of the meta table, and its maps follow from byte
            // 16, 12 bytes each: tag, offset from the table's start, and length.
            int dataMapsCount = buffer.getInt(table + 12);
            for (int j = 0; j < dataMapsCount; j++) {
                int map = table + 16 + 12 * j;
                if (buffer.getInt(map) == 0x456d6a69) {
                    byte[] bytes = new byte[buffer.getInt(map + 8)];
                    // Unlike the absolute reads above, this moves the buffer's position, which
                    // stays past the copied bytes afterwards.
                    buffer.position(table + buffer.getInt(map + 4));
                    buffer.get(bytes);
                    return bytes;
                }
            }
        }
        // Reached when no meta table or no matching map is found.
        throw new IOException("Cannot read metadata.");
    }
}

// Stand-in for the AndroidX profile installer: there is no runtime to take a baseline profile here, so it
// keeps the context of each profile write it is asked for.
package androidx.profileinstaller;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ProfileInstallerInitializer {
    public static final List<Context> profilesWritten = new ArrayList<>();

    public static void writeProfile(Context context) {
        profilesWritten.add(context);
    }
}

// Stand-in for the AndroidX profile installer: there is no runtime to take a baseline profile here,
// so writing one does nothing.
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstallerInitializer {
    public static void writeProfile(Context context) {
    }
}

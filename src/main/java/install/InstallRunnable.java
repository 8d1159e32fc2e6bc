package install;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

/** Writes the app's profile when run; kind 0 is the only kind there is. */
public final class InstallRunnable implements Runnable {
    public final Context context;

    public InstallRunnable(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        ProfileInstallerInitializer.writeProfile(context);
    }
}

/*
 * Answers whether the com.google.android.gms package is being installed, or is installed and
 * enabled. Any package-installer session naming it counts first. Otherwise its application info's
 * enabled flag decides.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GmsInstallCheck {

    public static final AtomicBoolean a = new AtomicBoolean();
    public static final AtomicBoolean b = new AtomicBoolean();

    public static boolean isGmsInstallingOrEnabled(Context context) {
        List<PackageInstaller.SessionInfo> allSessions;
        try {
            // Any failure while fetching sessions returns false at once and skips the enabled
            // check below.
            allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception unused2) {
            return false;
        }
        for (PackageInstaller.SessionInfo sessionInfo : allSessions) {
            if ("com.google.android.gms".equals(sessionInfo.getAppPackageName())) {
                return true;
            }
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // MATCH_UNINSTALLED_PACKAGES also finds a package that was uninstalled but kept its
            // data. A missing package throws NameNotFoundException and ends in false.
            return packageManager.getApplicationInfo("com.google.android.gms", PackageManager.MATCH_UNINSTALLED_PACKAGES).enabled;
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return false;
    }
}

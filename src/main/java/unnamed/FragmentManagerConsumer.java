/*
 * Lets a FragmentManager be registered through the androidx Consumer interface. accept casts its
 * argument to the type that the stored kind expects, then passes it with the manager to one static
 * FragmentManager method.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

/**
 * Forwards one kind of callback to the FragmentManager; the kind fixed at construction chooses
 * which.
 */
public final class FragmentManagerConsumer implements Consumer {
    /**
     * Set once in the constructor and read only in accept. Any value other than 0, 1 or 2,
     * negatives included, takes the default branch.
     */
    public final int a;
    public final FragmentManager b;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int kind) {
        this.a = kind;
        this.b = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        // Both fields are final, so every call on one instance takes the same branch. The argument
        // type therefore has to match that branch on every call.
        int kind = this.a;
        FragmentManager fragmentManager = this.b;
        // 0 takes Configuration, 1 Integer, 2 MultiWindowModeChangedInfo; any other kind is
        // treated as picture-in-picture, so a mismatched argument throws ClassCastException.
        switch (kind) {
            case 0:
                FragmentManager.d(fragmentManager, (Configuration) obj);
                break;
            case 1:
                FragmentManager.a(fragmentManager, (Integer) obj);
                break;
            case 2:
                FragmentManager.c(fragmentManager, (MultiWindowModeChangedInfo) obj);
                break;
            default:
                FragmentManager.b(fragmentManager, (PictureInPictureModeChangedInfo) obj);
                break;
        }
    }
}

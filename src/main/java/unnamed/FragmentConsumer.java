/*
 * Adapts a FragmentActivity to a Consumer, with kind picking which static FragmentActivity hook
 * gets each accepted value.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class FragmentConsumer implements Consumer {
    public final int kind;
    public final FragmentActivity activity;

    public FragmentConsumer(FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        FragmentActivity fragmentActivity = this.activity;
        // Kind 0 casts the value to Configuration and every other kind casts it to Intent, so a
        // value of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                FragmentActivity.e(fragmentActivity, (Configuration) obj);
                return;
            default:
                FragmentActivity.d(fragmentActivity, (Intent) obj);
                return;
        }
    }
}

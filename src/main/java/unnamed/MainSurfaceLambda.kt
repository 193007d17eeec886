/*
 * Fills the screen with a Background-colored Surface and renders the activity's content inside it
 * when invoked.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalralia.wallet.MainActivity

class MainSurfaceLambda(private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        Surface(modifier = Modifier.fillMaxSize(), color = Background) { ActivityContent(activity) }
    }
}

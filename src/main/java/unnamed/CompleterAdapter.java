/*
 * Adapts an ExposureControl and an int id to CompleterResolver: attachCompleter hands the id, the
 * control and the completer to ExposureControl.a and returns its result.
 */
package unnamed;

import androidx.camera.camera2.internal.ExposureControl;

public final class CompleterAdapter implements CompleterResolver {
    public final int id;
    public final ExposureControl exposureControl;

    public CompleterAdapter(ExposureControl exposureControl, int id) {
        this.exposureControl = exposureControl;
        this.id = id;
    }

    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        return ExposureControl.a(this.id, this.exposureControl, completer);
    }
}

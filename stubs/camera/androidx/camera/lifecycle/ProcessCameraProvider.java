// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle; the
// registry here serves no CameraX artifact): the process's one camera (stubs.CameraStandIn) bound
// to a lifecycle. While use cases are bound, a camera thread takes a frame of CameraStandIn.scene
// every 100 ms and hands it to each of them; unbindAll() or the owner's destruction ends it.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import stubs.CameraStandIn;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService camera;

    private ProcessCameraProvider() {}

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        // The future is already complete here, whereas CameraX's completes only once camera
        // initialization finishes.
        future.set(INSTANCE);
        return future;
    }

    /**
     * Frames start at once whatever the owner's state, whereas CameraX returns a Camera and runs
     * bound use cases only while the owner is at least STARTED.
     */
    public synchronized void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbindAll();
            }
        });
        if (camera == null) {
            camera = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "camera");
                thread.setDaemon(true);
                return thread;
            });
            camera.scheduleWithFixedDelay(this::takeFrame, 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void unbindAll() {
        bound.clear();
        if (camera != null) {
            camera.shutdownNow();
            camera = null;
        }
    }

    private void takeFrame() {
        Bitmap scene = CameraStandIn.scene;
        if (scene != null) {
            for (UseCase useCase : bound) {
                useCase.onFrame(scene);
            }
        }
    }
}

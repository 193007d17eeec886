/*
 * Given a Context, builds a PreviewView and asks for the process camera provider, which arrives as
 * a future. When that future completes, a CameraBinder receives the future, lifecycle owner,
 * preview, executor and scan callback and runs on the main thread. The preview is returned at
 * once, before any camera is bound.
 */
package unnamed;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ExecutorService;

public final class CameraPreviewFactory extends Lambda<Object> implements ValueCallback {

  public final LifecycleOwner lifecycleOwner;
  public final ExecutorService executor;
  public final ValueCallback onCodeScanned;

  public CameraPreviewFactory(LifecycleOwner lifecycleOwner, ExecutorService executor, ValueCallback onCodeScanned) {
    super(1);
    this.lifecycleOwner = lifecycleOwner;
    this.executor = executor;
    this.onCodeScanned = onCodeScanned;
  }

  @Override
  public final Object invoke(Object obj) {
    Context context2 = (Context) obj;
    Intrinsics.checkNotNullParameter(context2, "ctx");
    PreviewView previewView = new PreviewView(context2);
    ListenableFuture instance = ProcessCameraProvider.getInstance(context2);
    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
    // The main executor makes the binding listener run on the UI thread; the listener gets the
    // future itself so it can read the provider once it is done.
    instance.addListener(new CameraBinder(instance, this.lifecycleOwner, previewView, this.executor, this.onCodeScanned), ContextCompat.getMainExecutor(context2));
    return previewView;
  }
}

/*
 * Folds one barcode detection record and its timestamp into the logger's aggregator for the
 * aggregated barcode event. When the logger's rate check passes, it records the current time and
 * hands an aggregated log task to the ML Kit worker executor. The logger's aggregator map and
 * last-logged map are shared state that this code changes.
 */
package unnamed;

import android.os.SystemClock;

import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.vision.barcode.internal.zzj;

import java.util.HashMap;

public final class BarcodeDetectionReporter implements Runnable {
    public final DetectionLogger logger;
    public final Object detectionInfo;
    public final long timestamp;
    public final zzj listener;

    public BarcodeDetectionReporter(DetectionLogger detectionLogger, DetectionInfo info, long j, zzj zzj) {
        EventName unusedEvent = EventName.UNKNOWN_EVENT;
        this.logger = detectionLogger;
        this.detectionInfo = info;
        this.timestamp = j;
        this.listener = zzj;
    }

    @Override
    public final void run() {
        EventName eventName = EventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
        DetectionLogger detectionLogger = this.logger;
        HashMap aggregators = detectionLogger.aggregators;
        // The aggregator is created on first use, so the cast and add below always find an entry
        // for this event.
        if (!aggregators.containsKey(eventName)) {
            aggregators.put(eventName, new DetectionAggregator());
        }
        EventAggregator aggregator = (EventAggregator) aggregators.get(eventName);
        Long elapsed = this.timestamp;
        aggregator.add(this.detectionInfo, elapsed);
        // Uses the monotonic clock, which keeps counting through sleep and is not affected by
        // wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // log at most as often as the logger allows
        if (detectionLogger.shouldLog(eventName, elapsedRealtime)) {
            // Stored before the task is queued, so the logger's last-logged map already holds this
            // time when the next detection is checked.
            detectionLogger.lastLoggedTimes.put(eventName, elapsedRealtime);
            MLTaskExecutor.workerThreadExecutor().execute(new AggregatedLogTask(detectionLogger, eventName, this.listener));
        }
    }
}

/*
 * Registers an encoder singleton for each of 164 model classes in an EncoderRegistry, and also
 * offers an apply that casts its input to byte[]. configure reads no instance state, so both
 * public instances register the same pairs. The classes fall into families that share a prefix.
 * Most families list fourteen suffixes in one order: Info, Stats, Details, Entry, Data, Payload,
 * Header, Context, Snapshot, Report, Options, Params, Spec, Metadata. The Resource family lists
 * the first nine of these, and AccountSettings sits inside the Session family.
 */
package unnamed;

public final class ProtoEncoderConfig implements Configurator {
    /**
     * The main shared instance; configure gives the same registrations whichever instance is used.
     */
    public static final ProtoEncoderConfig INSTANCE = new ProtoEncoderConfig();
    /**
     * A second instance of the same class that differs from INSTANCE only by identity, so == can
     * tell the two apart while they behave alike.
     */
    public static final ProtoEncoderConfig SECONDARY_INSTANCE = new ProtoEncoderConfig();

    /**
     * Each class is passed with the static INSTANCE of the encoder that shares its name, so
     * repeated configure calls and every configured registry reuse the same encoder objects.
     * Reading an INSTANCE field initializes that encoder class if it has not been initialized yet,
     * which runs its static block, such as the field setup in the encoders that have one.
     */
    public void configure(EncoderRegistry encoderConfig) {
        // Session family: the fourteen Session types in the shared suffix order, with
        // AccountSettings inserted after SessionContext.
        encoderConfig.register(SessionInfo.class, SessionInfoEncoder.INSTANCE);
        encoderConfig.register(SessionStats.class, SessionStatsEncoder.INSTANCE);
        encoderConfig.register(SessionDetails.class, SessionDetailsEncoder.INSTANCE);
        encoderConfig.register(SessionEntry.class, SessionEntryEncoder.INSTANCE);
        encoderConfig.register(SessionData.class, SessionDataEncoder.INSTANCE);
        encoderConfig.register(SessionPayload.class, SessionPayloadEncoder.INSTANCE);
        encoderConfig.register(SessionHeader.class, SessionHeaderEncoder.INSTANCE);
        encoderConfig.register(SessionContext.class, SessionContextEncoder.INSTANCE);
        // The only class here without a family prefix, so it is easy to miss when scanning by
        // prefix; all of its fields are boxed types and may hold null.
        encoderConfig.register(AccountSettings.class, AccountSettingsEncoder.INSTANCE);
        encoderConfig.register(SessionSnapshot.class, SessionSnapshotEncoder.INSTANCE);
        encoderConfig.register(SessionReport.class, SessionReportEncoder.INSTANCE);
        encoderConfig.register(SessionOptions.class, SessionOptionsEncoder.INSTANCE);
        encoderConfig.register(SessionParams.class, SessionParamsEncoder.INSTANCE);
        encoderConfig.register(SessionSpec.class, SessionSpecEncoder.INSTANCE);
        encoderConfig.register(SessionMetadata.class, SessionMetadataEncoder.INSTANCE);
        // Request family: all fourteen suffixes, Info through Metadata, in the same order as
        // Session.
        encoderConfig.register(RequestInfo.class, RequestInfoEncoder.INSTANCE);
        encoderConfig.register(RequestStats.class, RequestStatsEncoder.INSTANCE);
        encoderConfig.register(RequestDetails.class, RequestDetailsEncoder.INSTANCE);
        encoderConfig.register(RequestEntry.class, RequestEntryEncoder.INSTANCE);
        encoderConfig.register(RequestData.class, RequestDataEncoder.INSTANCE);
        encoderConfig.register(RequestPayload.class, RequestPayloadEncoder.INSTANCE);
        encoderConfig.register(RequestHeader.class, RequestHeaderEncoder.INSTANCE);
        encoderConfig.register(RequestContext.class, RequestContextEncoder.INSTANCE);
        encoderConfig.register(RequestSnapshot.class, RequestSnapshotEncoder.INSTANCE);
        encoderConfig.register(RequestReport.class, RequestReportEncoder.INSTANCE);
        encoderConfig.register(RequestOptions.class, RequestOptionsEncoder.INSTANCE);
        encoderConfig.register(RequestParams.class, RequestParamsEncoder.INSTANCE);
        encoderConfig.register(RequestSpec.class, RequestSpecEncoder.INSTANCE);
        encoderConfig.register(RequestMetadata.class, RequestMetadataEncoder.INSTANCE);
        // Task family, same fourteen suffixes; because every family keeps one order, a skipped or
        // doubled registration shows up when families are compared side by side.
        encoderConfig.register(TaskInfo.class, TaskInfoEncoder.INSTANCE);
        encoderConfig.register(TaskStats.class, TaskStatsEncoder.INSTANCE);
        encoderConfig.register(TaskDetails.class, TaskDetailsEncoder.INSTANCE);
        encoderConfig.register(TaskEntry.class, TaskEntryEncoder.INSTANCE);
        encoderConfig.register(TaskData.class, TaskDataEncoder.INSTANCE);
        encoderConfig.register(TaskPayload.class, TaskPayloadEncoder.INSTANCE);
        encoderConfig.register(TaskHeader.class, TaskHeaderEncoder.INSTANCE);
        encoderConfig.register(TaskContext.class, TaskContextEncoder.INSTANCE);
        encoderConfig.register(TaskSnapshot.class, TaskSnapshotEncoder.INSTANCE);
        encoderConfig.register(TaskReport.class, TaskReportEncoder.INSTANCE);
        encoderConfig.register(TaskOptions.class, TaskOptionsEncoder.INSTANCE);
        encoderConfig.register(TaskParams.class, TaskParamsEncoder.INSTANCE);
        encoderConfig.register(TaskSpec.class, TaskSpecEncoder.INSTANCE);
        encoderConfig.register(TaskMetadata.class, TaskMetadataEncoder.INSTANCE);
        // Pipeline family, fourteen entries; each register call pairs a Class literal with the
        // encoder class of the matching name.
        encoderConfig.register(PipelineInfo.class, PipelineInfoEncoder.INSTANCE);
        encoderConfig.register(PipelineStats.class, PipelineStatsEncoder.INSTANCE);
        encoderConfig.register(PipelineDetails.class, PipelineDetailsEncoder.INSTANCE);
        encoderConfig.register(PipelineEntry.class, PipelineEntryEncoder.INSTANCE);
        encoderConfig.register(PipelineData.class, PipelineDataEncoder.INSTANCE);
        encoderConfig.register(PipelinePayload.class, PipelinePayloadEncoder.INSTANCE);
        encoderConfig.register(PipelineHeader.class, PipelineHeaderEncoder.INSTANCE);
        encoderConfig.register(PipelineContext.class, PipelineContextEncoder.INSTANCE);
        encoderConfig.register(PipelineSnapshot.class, PipelineSnapshotEncoder.INSTANCE);
        encoderConfig.register(PipelineReport.class, PipelineReportEncoder.INSTANCE);
        encoderConfig.register(PipelineOptions.class, PipelineOptionsEncoder.INSTANCE);
        encoderConfig.register(PipelineParams.class, PipelineParamsEncoder.INSTANCE);
        encoderConfig.register(PipelineSpec.class, PipelineSpecEncoder.INSTANCE);
        encoderConfig.register(PipelineMetadata.class, PipelineMetadataEncoder.INSTANCE);
        // Stage family, fourteen entries in the shared order.
        encoderConfig.register(StageInfo.class, StageInfoEncoder.INSTANCE);
        encoderConfig.register(StageStats.class, StageStatsEncoder.INSTANCE);
        encoderConfig.register(StageDetails.class, StageDetailsEncoder.INSTANCE);
        encoderConfig.register(StageEntry.class, StageEntryEncoder.INSTANCE);
        encoderConfig.register(StageData.class, StageDataEncoder.INSTANCE);
        encoderConfig.register(StagePayload.class, StagePayloadEncoder.INSTANCE);
        encoderConfig.register(StageHeader.class, StageHeaderEncoder.INSTANCE);
        encoderConfig.register(StageContext.class, StageContextEncoder.INSTANCE);
        encoderConfig.register(StageSnapshot.class, StageSnapshotEncoder.INSTANCE);
        encoderConfig.register(StageReport.class, StageReportEncoder.INSTANCE);
        encoderConfig.register(StageOptions.class, StageOptionsEncoder.INSTANCE);
        encoderConfig.register(StageParams.class, StageParamsEncoder.INSTANCE);
        encoderConfig.register(StageSpec.class, StageSpecEncoder.INSTANCE);
        encoderConfig.register(StageMetadata.class, StageMetadataEncoder.INSTANCE);
        // Metric family, fourteen entries; this configurator never hands the registry a class that
        // is not listed in this method.
        encoderConfig.register(MetricInfo.class, MetricInfoEncoder.INSTANCE);
        encoderConfig.register(MetricStats.class, MetricStatsEncoder.INSTANCE);
        encoderConfig.register(MetricDetails.class, MetricDetailsEncoder.INSTANCE);
        encoderConfig.register(MetricEntry.class, MetricEntryEncoder.INSTANCE);
        encoderConfig.register(MetricData.class, MetricDataEncoder.INSTANCE);
        encoderConfig.register(MetricPayload.class, MetricPayloadEncoder.INSTANCE);
        encoderConfig.register(MetricHeader.class, MetricHeaderEncoder.INSTANCE);
        encoderConfig.register(MetricContext.class, MetricContextEncoder.INSTANCE);
        encoderConfig.register(MetricSnapshot.class, MetricSnapshotEncoder.INSTANCE);
        encoderConfig.register(MetricReport.class, MetricReportEncoder.INSTANCE);
        encoderConfig.register(MetricOptions.class, MetricOptionsEncoder.INSTANCE);
        encoderConfig.register(MetricParams.class, MetricParamsEncoder.INSTANCE);
        encoderConfig.register(MetricSpec.class, MetricSpecEncoder.INSTANCE);
        encoderConfig.register(MetricMetadata.class, MetricMetadataEncoder.INSTANCE);
        // Trace family, fourteen entries in the shared order.
        encoderConfig.register(TraceInfo.class, TraceInfoEncoder.INSTANCE);
        encoderConfig.register(TraceStats.class, TraceStatsEncoder.INSTANCE);
        encoderConfig.register(TraceDetails.class, TraceDetailsEncoder.INSTANCE);
        encoderConfig.register(TraceEntry.class, TraceEntryEncoder.INSTANCE);
        encoderConfig.register(TraceData.class, TraceDataEncoder.INSTANCE);
        encoderConfig.register(TracePayload.class, TracePayloadEncoder.INSTANCE);
        encoderConfig.register(TraceHeader.class, TraceHeaderEncoder.INSTANCE);
        encoderConfig.register(TraceContext.class, TraceContextEncoder.INSTANCE);
        encoderConfig.register(TraceSnapshot.class, TraceSnapshotEncoder.INSTANCE);
        encoderConfig.register(TraceReport.class, TraceReportEncoder.INSTANCE);
        encoderConfig.register(TraceOptions.class, TraceOptionsEncoder.INSTANCE);
        encoderConfig.register(TraceParams.class, TraceParamsEncoder.INSTANCE);
        encoderConfig.register(TraceSpec.class, TraceSpecEncoder.INSTANCE);
        encoderConfig.register(TraceMetadata.class, TraceMetadataEncoder.INSTANCE);
        // Sample family, fourteen entries in the shared order.
        encoderConfig.register(SampleInfo.class, SampleInfoEncoder.INSTANCE);
        encoderConfig.register(SampleStats.class, SampleStatsEncoder.INSTANCE);
        encoderConfig.register(SampleDetails.class, SampleDetailsEncoder.INSTANCE);
        encoderConfig.register(SampleEntry.class, SampleEntryEncoder.INSTANCE);
        encoderConfig.register(SampleData.class, SampleDataEncoder.INSTANCE);
        encoderConfig.register(SamplePayload.class, SamplePayloadEncoder.INSTANCE);
        encoderConfig.register(SampleHeader.class, SampleHeaderEncoder.INSTANCE);
        encoderConfig.register(SampleContext.class, SampleContextEncoder.INSTANCE);
        encoderConfig.register(SampleSnapshot.class, SampleSnapshotEncoder.INSTANCE);
        encoderConfig.register(SampleReport.class, SampleReportEncoder.INSTANCE);
        encoderConfig.register(SampleOptions.class, SampleOptionsEncoder.INSTANCE);
        encoderConfig.register(SampleParams.class, SampleParamsEncoder.INSTANCE);
        encoderConfig.register(SampleSpec.class, SampleSpecEncoder.INSTANCE);
        encoderConfig.register(SampleMetadata.class, SampleMetadataEncoder.INSTANCE);
        // Input family, fourteen entries; the Output family that follows is laid out the same way,
        // which helps when a change has to be mirrored in both.
        encoderConfig.register(InputInfo.class, InputInfoEncoder.INSTANCE);
        encoderConfig.register(InputStats.class, InputStatsEncoder.INSTANCE);
        encoderConfig.register(InputDetails.class, InputDetailsEncoder.INSTANCE);
        encoderConfig.register(InputEntry.class, InputEntryEncoder.INSTANCE);
        encoderConfig.register(InputData.class, InputDataEncoder.INSTANCE);
        encoderConfig.register(InputPayload.class, InputPayloadEncoder.INSTANCE);
        encoderConfig.register(InputHeader.class, InputHeaderEncoder.INSTANCE);
        encoderConfig.register(InputContext.class, InputContextEncoder.INSTANCE);
        encoderConfig.register(InputSnapshot.class, InputSnapshotEncoder.INSTANCE);
        encoderConfig.register(InputReport.class, InputReportEncoder.INSTANCE);
        encoderConfig.register(InputOptions.class, InputOptionsEncoder.INSTANCE);
        encoderConfig.register(InputParams.class, InputParamsEncoder.INSTANCE);
        encoderConfig.register(InputSpec.class, InputSpecEncoder.INSTANCE);
        encoderConfig.register(InputMetadata.class, InputMetadataEncoder.INSTANCE);
        // Output family, fourteen entries, matching the Input family suffix for suffix.
        encoderConfig.register(OutputInfo.class, OutputInfoEncoder.INSTANCE);
        encoderConfig.register(OutputStats.class, OutputStatsEncoder.INSTANCE);
        encoderConfig.register(OutputDetails.class, OutputDetailsEncoder.INSTANCE);
        encoderConfig.register(OutputEntry.class, OutputEntryEncoder.INSTANCE);
        encoderConfig.register(OutputData.class, OutputDataEncoder.INSTANCE);
        encoderConfig.register(OutputPayload.class, OutputPayloadEncoder.INSTANCE);
        encoderConfig.register(OutputHeader.class, OutputHeaderEncoder.INSTANCE);
        encoderConfig.register(OutputContext.class, OutputContextEncoder.INSTANCE);
        encoderConfig.register(OutputSnapshot.class, OutputSnapshotEncoder.INSTANCE);
        encoderConfig.register(OutputReport.class, OutputReportEncoder.INSTANCE);
        encoderConfig.register(OutputOptions.class, OutputOptionsEncoder.INSTANCE);
        encoderConfig.register(OutputParams.class, OutputParamsEncoder.INSTANCE);
        encoderConfig.register(OutputSpec.class, OutputSpecEncoder.INSTANCE);
        encoderConfig.register(OutputMetadata.class, OutputMetadataEncoder.INSTANCE);
        // Runtime family, fourteen entries in the shared order.
        encoderConfig.register(RuntimeInfo.class, RuntimeInfoEncoder.INSTANCE);
        encoderConfig.register(RuntimeStats.class, RuntimeStatsEncoder.INSTANCE);
        encoderConfig.register(RuntimeDetails.class, RuntimeDetailsEncoder.INSTANCE);
        encoderConfig.register(RuntimeEntry.class, RuntimeEntryEncoder.INSTANCE);
        encoderConfig.register(RuntimeData.class, RuntimeDataEncoder.INSTANCE);
        encoderConfig.register(RuntimePayload.class, RuntimePayloadEncoder.INSTANCE);
        encoderConfig.register(RuntimeHeader.class, RuntimeHeaderEncoder.INSTANCE);
        encoderConfig.register(RuntimeContext.class, RuntimeContextEncoder.INSTANCE);
        encoderConfig.register(RuntimeSnapshot.class, RuntimeSnapshotEncoder.INSTANCE);
        encoderConfig.register(RuntimeReport.class, RuntimeReportEncoder.INSTANCE);
        encoderConfig.register(RuntimeOptions.class, RuntimeOptionsEncoder.INSTANCE);
        encoderConfig.register(RuntimeParams.class, RuntimeParamsEncoder.INSTANCE);
        encoderConfig.register(RuntimeSpec.class, RuntimeSpecEncoder.INSTANCE);
        encoderConfig.register(RuntimeMetadata.class, RuntimeMetadataEncoder.INSTANCE);
        // Resource family: nine entries, Info through Snapshot, the last registrations configure
        // makes.
        encoderConfig.register(ResourceInfo.class, ResourceInfoEncoder.INSTANCE);
        encoderConfig.register(ResourceStats.class, ResourceStatsEncoder.INSTANCE);
        encoderConfig.register(ResourceDetails.class, ResourceDetailsEncoder.INSTANCE);
        encoderConfig.register(ResourceEntry.class, ResourceEntryEncoder.INSTANCE);
        encoderConfig.register(ResourceData.class, ResourceDataEncoder.INSTANCE);
        encoderConfig.register(ResourcePayload.class, ResourcePayloadEncoder.INSTANCE);
        encoderConfig.register(ResourceHeader.class, ResourceHeaderEncoder.INSTANCE);
        encoderConfig.register(ResourceContext.class, ResourceContextEncoder.INSTANCE);
        encoderConfig.register(ResourceSnapshot.class, ResourceSnapshotEncoder.INSTANCE);
    }

    @Override
    public Object apply(Object obj) {
        // A byte array is returned as the same object, null comes back as null, and any other type
        // throws ClassCastException.
        return (byte[]) obj;
    }
}

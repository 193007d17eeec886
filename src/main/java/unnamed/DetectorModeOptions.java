/*
 * Encodes detector-mode options. Class setup builds a chain of six numbered field descriptors that
 * starts from the name "detectorMode". encode validates the value with BoxLayouts.checkValue and
 * treats the second argument as a ProtoEncoderContext.
 */
package unnamed;

public final class DetectorModeOptions implements ObjectEncoder {
    public static final DetectorModeOptions INSTANCE = new DetectorModeOptions();

    static {
        FieldName builder = FieldDescriptor2.ofName("detectorMode");
        // The innermost call runs first, so the names pair with numbers in order, all with default
        // encoding: detectorMode 1, multipleObjectsEnabled 2, classificationEnabled 3,
        // maxPerObjectLabelCount 4, classificationConfidenceThreshold 5, customLocalModelOptions
        // 6.
        FieldChain.lastField(6, FieldEncoding.DEFAULT, FieldChain.nextField(5, FieldEncoding.DEFAULT, FieldChain.nextField(4, FieldEncoding.DEFAULT, FieldChain.nextField(3, FieldEncoding.DEFAULT, FieldChain.nextField(2, FieldEncoding.DEFAULT, FieldChain.nextField(1, FieldEncoding.DEFAULT, builder, "multipleObjectsEnabled"), "classificationEnabled"), "maxPerObjectLabelCount"), "classificationConfidenceThreshold"), "customLocalModelOptions"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkValue(obj);
        ProtoEncoderContext context = (ProtoEncoderContext) obj2;
        throw null;
    }
}

package unnamed;

public interface EncoderRegistry {
    EncoderRegistry register(Class cls, Encoder2 encoder2);
}

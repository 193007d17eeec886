package unnamed;

public interface Encoder2 extends BaseEncoder {
}

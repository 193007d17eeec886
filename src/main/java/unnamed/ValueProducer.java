package unnamed;

public interface ValueProducer extends Callback {
  Object invoke();
}

package unnamed;

public final class PairBridge extends BridgeBase {
   /**
    * Adds nothing of its own and passes source and function unchanged to BridgeBase.
    */
   public PairBridge(PairSource source, TypeCastFunction function) {
      super(source, function);
   }
}

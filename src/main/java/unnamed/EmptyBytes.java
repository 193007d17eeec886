package unnamed;

public abstract class EmptyBytes {
   /**
    * A zero-length array has no elements to change, so one instance serves all.
    */
   public static final byte[] EMPTY = new byte[0];
}

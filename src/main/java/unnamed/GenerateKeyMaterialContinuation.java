/*
 * Resumption frame for CipherHelper.generateKeyMaterial. It stores the resumed value, re-enters
 * that method on the owner it was built with, and returns its answer unchanged.
 */
package unnamed;

public final class GenerateKeyMaterialContinuation extends ContinuationImpl {

  public int label;
  public Object result;
  public final CipherHelper owner;

  public GenerateKeyMaterialContinuation(final CipherHelper cipherHelper, final Continuation continuation) {
    super(continuation);
    owner = cipherHelper;
  }

  @Override
  public final Object invokeSuspend(final Object obj) {
    result = obj;
    // Setting the sign bit tells generateKeyMaterial this is a resumption, not a fresh call.
    label |= Integer.MIN_VALUE;
    return owner.generateKeyMaterial(this);
  }
}

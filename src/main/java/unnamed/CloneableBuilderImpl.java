/*
 * Final MessageBuilder that exposes the inherited defaultInstance as its delegate and answers
 * clone by delegating to cloneBuilder.
 */
package unnamed;

public final class CloneableBuilderImpl extends MessageBuilder implements CloneableBuilder {
	@Override
	public final Message getDelegate() {
		return this.defaultInstance;
	}

	public CloneableBuilderImpl(Message message) {
		super(message);
	}

	@Override
	public final Object clone() {
		return this.cloneBuilder();
	}
}

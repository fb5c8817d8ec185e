/*
 * Defines six shared tags numbered 0 to 5, each holding only its int wireType. It also defines
 * five PrimitiveMapping pairs from SourceKey to a primitive class, built once in the static
 * initializer. Tag 4 has no paired mapping.
 */
package unnamed;

public final class WireTypeTag {
	public static final WireTypeTag TAG_0 = new WireTypeTag(0);
	public static final PrimitiveMapping TAG_0_PAIR;
	public static final WireTypeTag TAG_1 = new WireTypeTag(1);
	public static final PrimitiveMapping TAG_1_PAIR;
	public static final WireTypeTag TAG_2 = new WireTypeTag(2);
	public static final PrimitiveMapping TAG_2_PAIR;
	public static final WireTypeTag TAG_3 = new WireTypeTag(3);
	public static final PrimitiveMapping TAG_3_PAIR;
	public static final WireTypeTag TAG_4 = new WireTypeTag(4);
	public static final WireTypeTag TAG_5 = new WireTypeTag(5);
	public static final PrimitiveMapping TAG_5_PAIR;

	/**
	 * Set once at construction and never changed afterwards.
	 */
	public final int wireType;

	static {
		TAG_0_PAIR = new PrimitiveMapping(SourceKey.class,
				AeadPrimitive2.class);

		TAG_1_PAIR = new PrimitiveMapping(SourceKey.class, SivCipher.class);

		TAG_2_PAIR =
				new PrimitiveMapping(SourceKey.class,
						KeyedPrimitive.class);

		TAG_3_PAIR =
				new PrimitiveMapping(SourceKey.class, WrappedPrimitive.class);

		TAG_5_PAIR =
				new PrimitiveMapping(SourceKey.class, TagAeadCipher.class);
	}

	public WireTypeTag(int wireType) {
		this.wireType = wireType;
	}
}

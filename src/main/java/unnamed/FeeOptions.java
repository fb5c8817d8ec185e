/*
 * Holds a fixed set of options read from a FeeOptionsBuilder in the constructor: nine int limits,
 * three flags, eight ListFactory values, an ExpressionSpec, and a value list and map passed
 * through copyOf. toBuilder goes the other way, so a changed instance can be built from an
 * existing one. equals compares all 23 fields. hashCode folds the same fields except spec into a
 * 31-based hash, which keeps equal instances hashing alike.
 */
package unnamed;

public class FeeOptions {
    public final int firstLimit;
    public final int secondLimit;
    public final int thirdLimit;
    public final int fourthLimit;
    public final int fifthLimit;
    public final int sixthLimit;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ListFactory firstList;
    public final ListFactory secondList;
    public final ListFactory thirdList;
    public final ListFactory fourthList;
    public final int seventhLimit;
    public final ListFactory fifthList;
    public final int eighthLimit;
    public final ListFactory sixthList;
    public final ExpressionSpec spec;
    public final ListFactory seventhList;
    public final boolean thirdFlag;
    public final ListFactory eighthList;
    public final int ninthLimit;
    public final ImmutableValueList valueList;
    public final ImmutableValueMap valueMap;

    static {
        // Runs once when the class is first initialized. The FeeOptions built from a default
        // builder and the results of the key calls are all discarded, so this block matters only
        // for whatever effect those calls have. If any of them throws, class initialization fails
        // with ExceptionInInitializerError.
        FeeOptionsBuilder builder = new FeeOptionsBuilder();
        new FeeOptions(builder);
        AudioUtil.intToKey(1);
        AudioUtil.intToKey(2);
        AudioUtil.intToKey(3);
        AudioUtil.intToKey(4);
        KeyUtil.keys(5, 6, 7, 8, 9);
        KeyUtil.keys(10, 11, 12, 13, 14);
        KeyUtil.keys(15, 16, 17, 18, 19);
        KeyUtil.keys(20, 21, 22, 23, 24);
        KeyUtil.keys(25, 26, 27, 28, 29);
        KeyUtil.keys(30, 31, 32, 33, 34);
        AudioUtil.intToKey(35);
        AudioUtil.intToKey(36);
        AudioUtil.intToKey(37);
        AudioUtil.intToKey(38);
    }

    /**
     * Copies the builder field by field, taking object fields as they are. Because equals and
     * hashCode dereference the ListFactory fields, spec and valueMap, those must be non-null.
     */
    public FeeOptions(FeeOptionsBuilder builder) {
        firstLimit = builder.firstLimit;
        secondLimit = builder.secondLimit;
        thirdLimit = builder.thirdLimit;
        fourthLimit = builder.fourthLimit;
        fifthLimit = builder.fifthLimit;
        sixthLimit = builder.sixthLimit;
        firstFlag = builder.firstFlag;
        secondFlag = builder.secondFlag;
        firstList = builder.firstList;
        secondList = builder.secondList;
        thirdList = builder.thirdList;
        fourthList = builder.fourthList;
        seventhLimit = builder.seventhLimit;
        fifthList = builder.fifthList;
        eighthLimit = builder.eighthLimit;
        sixthList = builder.sixthList;
        spec = builder.spec;
        seventhList = builder.seventhList;
        thirdFlag = builder.thirdFlag;
        eighthList = builder.eighthList;
        ninthLimit = builder.ninthLimit;
        valueList = ImmutableValueList.copyOf(builder.valueList);
        valueMap = ImmutableValueMap.copyOf(builder.valueMap);
    }

    /**
     * Returns a new builder filled from this instance by setFrom, so changes made through the
     * builder never touch this object.
     */
    public FeeOptionsBuilder toBuilder() {
        FeeOptionsBuilder builder = new FeeOptionsBuilder(0);
        builder.setFrom(this);
        return builder;
    }

    @Override
    public boolean equals(final Object obj) {
        // The class check uses getClass rather than instanceof, so an instance of a subclass never
        // equals a plain FeeOptions.
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            FeeOptions other = (FeeOptions) obj;
            return
                firstLimit == other.firstLimit &&
                    secondLimit == other.secondLimit &&
                    thirdLimit == other.thirdLimit &&
                    fourthLimit == other.fourthLimit &&
                    secondFlag == other.secondFlag &&
                    fifthLimit == other.fifthLimit &&
                    sixthLimit == other.sixthLimit &&
                    firstFlag == other.firstFlag &&
                    firstList.equals(other.firstList) &&
                    secondList.equals(other.secondList) &&
                    thirdList.equals(other.thirdList) &&
                    fourthList.equals(other.fourthList) &&
                    seventhLimit == other.seventhLimit &&
                    fifthList.equals(other.fifthList) &&
                    eighthLimit == other.eighthLimit &&
                    sixthList.equals(other.sixthList) &&
                    spec.equals(other.spec) &&
                    eighthList.equals(other.eighthList) &&
                    seventhList.equals(other.seventhList) &&
                    thirdFlag == other.thirdFlag &&
                    ninthLimit == other.ninthLimit &&
                    ObjectUtil.areEqual(valueList, other.valueList) &&
                    valueMap.equals(other.valueMap);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The multipliers are powers of 31: 961 is 31², 29791 is 31³ and 28629151 is 31⁵. Int
        // overflow simply wraps. For example, a firstLimit of 1 gives (1 + 31) * 31 = 992 before
        // secondLimit is added.
        int result = ((((((((firstLimit + 31) * 31 + secondLimit) * 31 + thirdLimit) * 31 + fourthLimit) * 28629151
                + (secondFlag ? 1 : 0)) * 31 + fifthLimit) * 31 + sixthLimit) * 31 + (firstFlag ? 1 : 0)) * 31;
        result = (firstList.hashCode() + result) * 31;
        result = (secondList.hashCode() + result) * 31;
        result = (thirdList.hashCode() + result) * 961;
        result = ((fourthList.hashCode() + result) * 961 + seventhLimit) * 31;
        result = ((fifthList.hashCode() + result) * 31 + eighthLimit) * 31;
        result = (sixthList.hashCode() + result) * 31;
        // spec is only dereferenced here, not hashed, so two instances that differ only in spec
        // get the same hash. A null spec still throws.
        spec.getClass();
        result = ((seventhList.hashCode() + (result + 29791) * 961) * 961 + (thirdFlag ? 1 : 0)) * 31;
        result = ((eighthList.hashCode() + result) * 31 + ninthLimit) * 28629151;
        result = (valueList.hashCode() + result) * 31;
        return valueMap.hashCode() + result;
    }
}

// Stand-in for a library internal (Media3 TrackSelectionParameters.Builder). Compiles
// FeeOptions; no job runs it.
package unnamed;

public class FeeOptionsBuilder {
    public int firstLimit, secondLimit, thirdLimit, fourthLimit, fifthLimit, sixthLimit, seventhLimit, eighthLimit,
            ninthLimit;
    public boolean firstFlag, secondFlag, thirdFlag;
    public ListFactory firstList, secondList, thirdList, fourthList, fifthList, sixthList, seventhList, eighthList;
    public ExpressionSpec spec;
    public Object valueList;
    public Object valueMap;

    public FeeOptionsBuilder() {
    }

    public FeeOptionsBuilder(int kind) {
    }

    /**
     * Copies nothing here; Media3's builder copies every parameter field.
     */
    public void setFrom(FeeOptions options) {
    }
}

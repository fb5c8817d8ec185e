/*
 * A failed result carrying output data, which the constructor sets to Data.EMPTY. Equality, hash
 * code and text form all depend only on that data.
 */
package unnamed;

public final class FailureResult extends Result {
    public final Data outputData;

    public FailureResult() {
        super();
        this.outputData = Data.EMPTY;
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || FailureResult.class != object.getClass()) {
            return false;
        } else {
            FailureResult failure = (FailureResult) object;
            return this.outputData.equals(failure.outputData);
        }
    }

    @Override
    public final int hashCode() {
        return this.outputData.hashCode() + (FailureResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        String known = String.valueOf(this.outputData);
        return "Failure {mOutputData=" + known + "}";
    }
}

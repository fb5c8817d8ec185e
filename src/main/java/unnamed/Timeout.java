/*
 * Holds an optional absolute deadline and a separate timeout duration, both in nanoseconds, with
 * chainable setters. throwIfReached checks thread interruption first, then whether the deadline
 * has passed.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
	public static final NoOpTimeout NONE = new NoOpTimeout();

	public boolean hasDeadline;
	/**
	 * Meaningful only while hasDeadline is true, and compared against System.nanoTime() as a point
	 * on that clock.
	 */
	public long deadlineNanos;
	public long timeoutNanos;

	public Timeout timeout(long timeout, TimeUnit unit) {
		// Zero is accepted; only negative durations are rejected.
		if(timeout >= 0L) {
			this.timeoutNanos = unit.toNanos(timeout);
			return this;
		} else {
			PaymentValidator.throwIllegalArgument(TextJoiner.join("timeout < 0: ", timeout));
			return null;
		}
	}

	public long getDeadlineNanos() {
		if(this.hasDeadline) {
			return this.deadlineNanos;
		} else {
			PaymentValidator.fail("No deadline");
			return 0L;
		}
	}

	public boolean hasDeadlineSet() {
		return this.hasDeadline;
	}

	public Timeout deadlineNanos(long deadlineNanoTime) {
		this.hasDeadline = true;
		this.deadlineNanos = deadlineNanoTime;
		return this;
	}

	public Timeout clearDeadline() {
		this.hasDeadline = false;
		return this;
	}

	public Timeout clearTimeout() {
		this.timeoutNanos = 0L;
		return this;
	}

	public void throwIfReached() throws InterruptedIOException {
		if(Thread.currentThread().isInterrupted()) {
			throw new InterruptedIOException("interrupted");
		} else if(this.hasDeadline && this.deadlineNanos - System.nanoTime() <= 0L) {
			throw new InterruptedIOException("deadline reached");
		}
	}
}

/*
 * Continuation that returns the finished task unchanged unless its integer result is 402. In that
 * case it binds to the service again with the stored context, intent and flag, and maps that
 * attempt through a FallbackResult on an InlineExecutor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class RetryOnCodeContinuation implements Continuation {
	public final Context context;
	public final Intent intent;
	public final boolean retry;

	public RetryOnCodeContinuation(Context context, Intent intent, boolean retry) {
		this.context = context;
		this.intent = intent;
		this.retry = retry;
	}

	@Override
	public final Object then(Task task) {
		// Only a 402 result triggers the second attempt.
		if(((Integer) task.getResult()).intValue() != 402) return task;
		return ErrorReporter.bindToService(this.context, this.intent, this.retry)
				.continueWith(new InlineExecutor(2), new FallbackResult(28));
	}
}

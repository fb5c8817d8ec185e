// Stand-in for a Razorpay internal (an obfuscated checkout helper) that no job runs. Compiles DispatchRunnable case 0.
package com.razorpay;

import android.content.Context;

public class $O0Oo$oo0o {
    public static void a($O0Oo$oo0o helper, Context context) {
    }
}

// Stand-in for a library internal (AndroidX lifecycle ClassesInfoCache.MethodReference). Compiles
// ObserverMethodMap; no job runs it.
package unnamed;

import java.lang.reflect.Method;

public class ObserverMethod {
    public Method method;
    public int callType;
}

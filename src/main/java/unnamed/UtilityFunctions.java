/*
 * Unrelated static helpers. Some map small integer codes to stage, download-state and anchor names
 * and back; these throw NullPointerException, or report through an error helper, on codes outside
 * their range. Others build strings with StringBuilder, build small maps, or reject zero arguments
 * with NullPointerException. closeResource releases a resource according to its runtime type.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class UtilityFunctions implements Contract {
    /**
     * Holds 1 to 12 and is the source array for copyPrefix.
     */
    public static final int[] SEQUENCE = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    /**
     * Codes 1 to 6 map to names; any other code returns the string "null", not a null reference.
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /**
     * Maps DOWNLOADING to COMPLETE onto 1 to 6, the inverse of downloadStateName. An unknown name
     * is reported through EnumErrors.noConstant and a null name through NullChecks.fail; each
     * yields 0 if the call returns.
     */
    public static int stageFromName(String name) {
        if (name != null) {
            return switch (name) {
                case "DOWNLOADING" -> 1;
                case "PREPARING" -> 2;
                case "READY" -> 3;
                case "INSTALLING" -> 4;
                default -> switch (name) {
                    case "ERROR" -> 5;
                    case "COMPLETE" -> 6;
                    default -> {
                        EnumErrors.noConstant("No enum constant ixvavex.parentapp.school.helpers.AppUpdateStore.Stage.".concat(name));
                        yield 0;
                    }
                };
            };
        } else {
            NullChecks.fail("Name is null");
            return 0;
        }
    }

    /**
     * copyPrefix(3) returns {1, 2, 3}. A count above 12 makes arraycopy throw
     * IndexOutOfBoundsException, and a negative count throws NegativeArraySizeException.
     */
    public static int[] copyPrefix(int count) {
        int[] retVal = new int[count];
        System.arraycopy(SEQUENCE, 0, retVal, 0, count);
        return retVal;
    }

    /**
     * A zero in either argument throws NullPointerException via throw null; subtractNonZero(5, 2)
     * returns 3.
     */
    public static int subtractNonZero(int minuend, int subtrahend) {
        if (minuend == 0 || subtrahend == 0) {
            throw null;
        }
        return minuend - subtrahend;
    }

    /**
     * Only a is checked for zero; b may be anything.
     */
    public static boolean intEqualsChecked(int a, int b) {
        if (a == 0) throw null;
        return a == b;
    }

    /**
     * The passed builder is changed, and the return holds its whole content, not just the appended
     * part.
     */
    public static String appendIntAndString(int num, String str, StringBuilder builder) {
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    /**
     * The suffix goes between the two numbers: ("a", 1, 2, "-") gives "a1-2".
     */
    public static String concatMixed(String prefix, int num1, int num2, String suffix) {
        return new StringBuilder(prefix)
                .append(num1)
                .append(suffix)
                .append(num2)
                .toString();
    }

    public static String concatWithInt(String str, int num, String suffix) {
        return new StringBuilder(str)
                .append(num)
                .append(suffix)
                .toString();
    }

    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * The passed builder is changed, and the return holds its whole content.
     */
    public static String appendLongAndString(StringBuilder sb, long num, String str) {
        sb.append(num);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendAndClose(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithInt(String prefix, int num, String suffix) {
        return new StringBuilder(prefix)
                .append(num)
                .append(suffix);
    }

    /**
     * The suffix parameter comes before the number, but the output is prefix, number, suffix:
     * ("x", "y", 5) gives "x5y".
     */
    public static StringBuilder newBuilderWithLong(String prefix, String suffix, long num) {
        return new StringBuilder(prefix)
                .append(num)
                .append(suffix);
    }

    public static StringBuilder newBuilderTwo(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Returns a new mutable HashMap that holds only this one entry.
     */
    public static HashMap singletonMap(Class k, MappedValue v) {
        HashMap hashMap = new HashMap();
        hashMap.put(k, v);
        return hashMap;
    }

    /**
     * Copies first, so later changes to map do not show through the unmodifiable view.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * Passes each of the five values to AudioUtil.validate in order a through e.
     */
    public static void checkAllValid(int a, int b, int c, int d, int e) {
        AudioUtil.validate(a);
        AudioUtil.validate(b);
        AudioUtil.validate(c);
        AudioUtil.validate(d);
        AudioUtil.validate(e);
    }

    /**
     * The values are boxed as Integer; if both keys are equal, the second value wins.
     */
    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void registerListener(Listener listener, ListenerRegistry registry) {
        registry.add(new ListenerAdapter(listener));
    }

    /**
     * The first matching branch wins, so an ExecutorService that is also AutoCloseable is closed
     * with close(). The common ForkJoinPool is never shut down.
     */
    public static void closeResource(SqlStatement resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
        } else if (resource instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService) resource;
            if (executor != ForkJoinPool.commonPool()) {
                boolean terminated = executor.isTerminated();
                if (!terminated) {
                    executor.shutdown();
                    boolean interrupted = false;

                    // Waits up to a day per try until the executor terminates. The first interrupt
                    // escalates to shutdownNow(), later interrupts are absorbed, and the thread's
                    // interrupt flag is restored after the loop.
                    while(!terminated) {
                        try {
                            terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                executor.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }

                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        } else if ((Object) resource instanceof MediaDrm) {
            ((MediaDrm) (Object) resource).release();
        } else {
            // Reached for any resource type not handled above.
            ResourceErrors.unsupported();
        }
    }

    public static void logWithInt(String str, int num, String msg) {
        // The message goes to Checks.log first, followed by str and num joined into one string.
        Checks.log(msg, new StringBuilder(str).append(num).toString());
    }

    public static void logConcat(String prefix, String suffix, String msg) {
        Checks.log(msg, new StringBuilder(prefix).append(suffix).toString());
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Codes 1 to 6 map back to the names stageFromName accepts; any other code throws
     * NullPointerException.
     */
    public static String downloadStateName(int state) {
        return switch (state) {
            case 1 -> "DOWNLOADING";
            case 2 -> "PREPARING";
            case 3 -> "READY";
            case 4 -> "INSTALLING";
            case 5 -> "ERROR";
            case 6 -> "COMPLETE";
            default -> throw null;
        };
    }

    /**
     * Codes 1 to 9 map to anchor names; any other code throws NullPointerException.
     */
    public static String anchorName(int anchor) {
        return switch (anchor) {
            case 1 -> "NONE";
            case 2 -> "LEFT";
            case 3 -> "TOP";
            case 4 -> "RIGHT";
            case 5 -> "BOTTOM";
            case 6 -> "BASELINE";
            case 7 -> "CENTER";
            case 8 -> "CENTER_X";
            case 9 -> "CENTER_Y";
            default -> throw null;
        };
    }

    /**
     * Zero throws NullPointerException, and 5 gives 4. Integer.MIN_VALUE wraps around to
     * Integer.MAX_VALUE.
     */
    public static int decrementChecked(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}

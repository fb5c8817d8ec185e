/*
 * Reads the item children of an XML element into parallel arrays: each item's state attributes
 * become a trimmed state spec, and its first styled attribute, if a dimension or fraction, becomes
 * a WidthChange inside a StateValue. Specs and values share an index and grow together, with
 * stateCount marking how many are filled. The parser must sit on the enclosing start tag, and
 * stateSpecs and stateValues must already be allocated; parse returns at that element's end tag or
 * the end of the document.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import ixvavex.parentapp.labbaikenglishschool.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListParser {

    public int[][] stateSpecs;        // array of int[] representing each state's spec
    public StateValue[] stateValues; // corresponding StateValues
    public int stateCount;            // number of states
    public StateValue defaultValue;   // fallback default

    public final void parse(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Items are expected one level below the start tag; deeper elements are skipped, and an
        // end tag above that level closes the list.
        int innerDepth = parser.getDepth() + 1;
        while (true) {
            int type = parser.next();
            if (type == 1) { // END_DOCUMENT
                return;
            }
            int depth = parser.getDepth();
            if (depth < innerDepth && type == 3) { // END_TAG
                break;
            }
            if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] styleable = Styleables.STATE_ITEM_ATTRS;
                TypedArray array;
                // Without a theme, attributes are resolved against resources only, so theme
                // attribute references are not resolved.
                if (theme == null) {
                    array = resources.obtainAttributes(attrs, styleable);
                } else {
                    array = theme.obtainStyledAttributes(attrs, styleable, 0, 0);
                }
                TypedValue typedValue = array.peekValue(0);
                WidthChange change;
                if (typedValue != null) {
                    int valueType = typedValue.type;
                    // A dimension becomes whole pixels for the current display, e.g. 8dp at
                    // density 2 gives 16; a fraction is read with base 1, so 50% becomes 0.5. Any
                    // other type leaves no WidthChange.
                    if (valueType == TypedValue.TYPE_DIMENSION) {
                        change = new WidthChange(2,
                                TypedValue.complexToDimensionPixelSize(typedValue.data,
                                array.getResources().getDisplayMetrics()));
                    } else if (valueType == TypedValue.TYPE_FRACTION) {
                        change = new WidthChange(1, typedValue.getFraction(1.0F, 1.0F));
                    } else {
                        change = null;
                    }
                } else {
                    change = null;
                }
                array.recycle();
                int attrCount = attrs.getAttributeCount();
                int[] states = new int[attrCount];
                int stateIndex = 0;
                for (int i = 0; i < attrCount; i++) {
                    int nameRes = attrs.getAttributeNameResource(i);
                    // Every attribute other than widthChange counts as a state; stateIndex counts
                    // the filled entries of states.
                    if (nameRes != R.attr.widthChange) {
                        int nextIndex = stateIndex + 1;
                        // A false state attribute is stored as a negated id
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            nameRes = -nameRes;
                        }
                        states[stateIndex] = nameRes;
                        stateIndex = nextIndex;
                    }
                }
                // Copies the first stateIndex entries into an exactly sized array.
                int[] trimmed = StateSet.trimStateSet(states, stateIndex);
                StateValue value = new StateValue(5);
                value.value = change;
                int count = this.stateCount;
                // The first item, or any item without state attributes, becomes the default; a
                // later stateless item replaces an earlier default.
                if (count == 0 || trimmed.length == 0) {
                    defaultValue = value;
                }
                int[][] specs = this.stateSpecs;
                // Both arrays grow together by ten, e.g. 4 full slots become 14, copying only the
                // filled entries.
                if (count >= specs.length) {
                    int newSize = count + 10;
                    int[][] grownSpecs = new int[newSize][];
                    System.arraycopy(specs, 0, grownSpecs, 0, count);
                    this.stateSpecs = grownSpecs;
                    StateValue[] grownValues = new StateValue[newSize];
                    System.arraycopy(stateValues, 0, grownValues, 0, count);
                    stateValues = grownValues;
                }
                int[][] currentSpecs = this.stateSpecs;
                int index = this.stateCount;
                currentSpecs[index] = trimmed;
                stateValues[index] = value;
                this.stateCount = index + 1;
            }
        }
    }
}

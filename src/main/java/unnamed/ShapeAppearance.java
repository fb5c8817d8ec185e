/*
 * Describes a Material shape: a corner treatment and a corner size for each of the four corners,
 * plus four edge treatments. The no-arg constructor gives rounded corners of size 0 and plain
 * edges. The static factories read theme attributes into a Builder, where each per-corner value
 * falls back to a shared attribute and that to a default size of 0. To change a shape, copy it
 * with toBuilder, edit the builder and build a new shape. isRoundRect reports whether, for given
 * bounds, the shape is a plain rounded rectangle with one radius.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class ShapeAppearance implements ShapeModel {
    public static final RelativeCornerSize HALF_SIZE = new RelativeCornerSize(0.5f);
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftSize;
    public CornerSize topRightSize;
    public CornerSize bottomRightSize;
    public CornerSize bottomLeftSize;
    public EdgeTreatment topLeftEdge;
    public EdgeTreatment topRightEdge;
    public EdgeTreatment bottomRightEdge;
    public EdgeTreatment bottomLeftEdge;

    public ShapeAppearance() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftSize = new AbsoluteCornerSize(0.0f);
        this.topRightSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftSize = new AbsoluteCornerSize(0.0f);
        this.topLeftEdge = new EdgeTreatment();
        this.topRightEdge = new EdgeTreatment();
        this.bottomRightEdge = new EdgeTreatment();
        this.bottomLeftEdge = new EdgeTreatment();
    }

    public static Builder createFromStyle(Context context, int defStyleRes, int defStyleAttr) {
        // Used as the size when neither a per-corner nor the shared size attribute is set.
        AbsoluteCornerSize absoluteSize = new AbsoluteCornerSize(0.0f);
        Context themedContext = new ContextThemeWrapper(context, defStyleRes);
        if (defStyleAttr != 0) {
            // With force set to true, this style replaces attributes that defStyleRes already set.
            themedContext.getTheme().applyStyle(defStyleAttr, true);
        }
        TypedArray a = themedContext.obtainStyledAttributes(ShapeStyleable.SHAPE_APPEARANCE);
        return createFromTypedArray(a, absoluteSize);
    }

    public static Builder createFromAttributes(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        AbsoluteCornerSize absoluteSize = new AbsoluteCornerSize(0.0f);
        // Only the first two entries are read here: index 0 is the shape appearance style and
        // index 1 is its overlay; a missing entry yields 0.
        TypedArray a = context.obtainStyledAttributes(set, ShapeStyleable.SHAPE_APPEARANCE_OVERLAY, defStyleAttr, defStyleRes);
        int shapeAppearanceRes = a.getResourceId(0, 0);
        int overlayRes = a.getResourceId(1, 0);
        // Recycled as soon as both ids are read; the second read below uses a new TypedArray.
        a.recycle();
        Context themedContext = new ContextThemeWrapper(context, shapeAppearanceRes);
        // An overlay id of 0 means no overlay is applied.
        if (overlayRes != 0) {
            themedContext.getTheme().applyStyle(overlayRes, true);
        }
        TypedArray a2 = themedContext.obtainStyledAttributes(ShapeStyleable.SHAPE_APPEARANCE);
        return createFromTypedArray(a2, absoluteSize);
    }

    public static Builder createFromTypedArray(TypedArray typedArray, CornerSize defaultSize) {
        try {
            // Index 0 is the corner type shared by all corners; each per-corner index (3 top-left,
            // 4 top-right, 2 bottom-right, 1 bottom-left) falls back to it. Example: if only index
            // 0 is set, to 1, all four corners get type 1.
            int shapeTopLeftCornerValue = typedArray.getInt(0, 0);
            int shapeAppearanceTopLeftCorner = typedArray.getInt(3, shapeTopLeftCornerValue);
            int shapeAppearanceTopRightCorner = typedArray.getInt(4, shapeTopLeftCornerValue);
            int shapeAppearanceBottomRightCorner = typedArray.getInt(2, shapeTopLeftCornerValue);
            int shapeAppearanceBottomLeftCorner = typedArray.getInt(1, shapeTopLeftCornerValue);
            // Sizes use the same two-level fallback: index 5 is the shared size, which defaults to
            // defaultSize, and indices 8, 9, 7 and 6 override it per corner.
            CornerSize shapeCornerSize = getSizeValue(typedArray, 5, defaultSize);
            CornerSize shapeAppearanceTopLeftCornerSize = getSizeValue(typedArray, 8, shapeCornerSize);
            CornerSize shapeAppearanceTopRightCornerSize = getSizeValue(typedArray, 9, shapeCornerSize);
            CornerSize shapeAppearanceBottomRightCornerSize = getSizeValue(typedArray, 7, shapeCornerSize);
            CornerSize shapeAppearanceBottomLeftCornerSize = getSizeValue(typedArray, 6, shapeCornerSize);
            // Only corners and sizes are set here; edge treatments keep whatever the Builder
            // starts with.
            Builder builder = new Builder();
            builder.topLeftCorner = MaterialShapeUtils.createCornerTreatment(shapeAppearanceTopLeftCorner);
            builder.topLeftSize = shapeAppearanceTopLeftCornerSize;
            builder.topRightCorner = MaterialShapeUtils.createCornerTreatment(shapeAppearanceTopRightCorner);
            builder.topRightSize = shapeAppearanceTopRightCornerSize;
            builder.bottomRightCorner = MaterialShapeUtils.createCornerTreatment(shapeAppearanceBottomRightCorner);
            builder.bottomRightSize = shapeAppearanceBottomRightCornerSize;
            builder.bottomLeftCorner = MaterialShapeUtils.createCornerTreatment(shapeAppearanceBottomLeftCorner);
            builder.bottomLeftSize = shapeAppearanceBottomLeftCornerSize;
            return builder;
        } finally {
            // The array is recycled on every path, even when a read throws, so callers must not
            // use it afterwards.
            typedArray.recycle();
        }
    }

    @Override
    public final ShapeAppearance withRelativeRadius(RelativeCornerSize radius) {
        // All fields are copied and only the four sizes are replaced, so corner and edge
        // treatments carry over and this instance is unchanged.
        Builder builder = toBuilder();
        builder.topLeftSize = radius;
        builder.topRightSize = radius;
        builder.bottomRightSize = radius;
        builder.bottomLeftSize = radius;
        return builder.build();
    }

    @Override
    public final ShapeAppearance withUniformRadius(float radius) {
        Builder builder = toBuilder();
        builder.setAllCornerSizes(radius);
        return builder.build();
    }

    /**
     * Copies references rather than cloning, so treatment and size objects are shared between this
     * shape and anything built from the builder.
     */
    public final Builder toBuilder() {
        Builder builder = new Builder(false);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftSize = this.topLeftSize;
        builder.topRightSize = this.topRightSize;
        builder.bottomRightSize = this.bottomRightSize;
        builder.bottomLeftSize = this.bottomLeftSize;
        builder.topLeftEdge = this.topLeftEdge;
        builder.topRightEdge = this.topRightEdge;
        builder.bottomRightEdge = this.bottomRightEdge;
        builder.bottomLeftEdge = this.bottomLeftEdge;
        return builder;
    }

    @Override
    public final ShapeAppearance[] asArray() {
        // A single shape always appears as a one-element array and is never empty.
        return new ShapeAppearance[]{this};
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    public static CornerSize getSizeValue(TypedArray attributes, int index, CornerSize defaultValue) {
        // A dimension becomes an absolute size in whole pixels for the current display metrics. A
        // fraction becomes a relative size through getFraction(1, 1), so 50% gives 0.5. A missing
        // value or any other type returns defaultValue.
        TypedValue peekValue = attributes.peekValue(index);
        if (peekValue != null) {
            if (peekValue.type == TypedValue.TYPE_DIMENSION) {
                return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, attributes.getResources().getDisplayMetrics()));
            }
            if (peekValue.type == TypedValue.TYPE_FRACTION) {
                return new RelativeCornerSize(peekValue.getFraction(1.0f, 1.0f));
            }
        }
        return defaultValue;
    }

    @Override
    public final ShapeAppearance normalize() {
        return this;
    }

    @Override
    public final ShapeAppearance withState(int[] array) {
        // The state array is ignored; the same shape is returned for every state set.
        return this;
    }

    public final boolean isRoundRect(RectF bounds) {
        // Edges count as plain only when their class is exactly EdgeTreatment; a subclass fails
        // this check.
        boolean defaultEdges = this.bottomLeftEdge.getClass().equals(EdgeTreatment.class) && this.topRightEdge.getClass().equals(EdgeTreatment.class) && this.topLeftEdge.getClass().equals(EdgeTreatment.class) && this.bottomRightEdge.getClass().equals(EdgeTreatment.class);
        float tl = this.topLeftSize.getCornerSize(bounds);
        // Each size is resolved against bounds and compared with the top-left size by exact float
        // equality, so a relative and an absolute size match only when they give the same value
        // for these bounds.
        boolean sameSize = this.topRightSize.getCornerSize(bounds) == tl && this.bottomLeftSize.getCornerSize(bounds) == tl && this.bottomRightSize.getCornerSize(bounds) == tl;
        // Corners pass as RoundedCornerTreatment or any subclass of it, a looser check than the
        // one on edges.
        return defaultEdges && sameSize && (this.topRightCorner instanceof RoundedCornerTreatment) && (this.topLeftCorner instanceof RoundedCornerTreatment) && (this.bottomRightCorner instanceof RoundedCornerTreatment) && (this.bottomLeftCorner instanceof RoundedCornerTreatment);
    }

    @Override
    public final String toString() {
        // Prints only the four sizes, clockwise from top-left, so shapes that differ only in
        // treatments print the same.
        return "[" + this.topLeftSize + ", " + this.topRightSize + ", " + this.bottomRightSize + ", " + this.bottomLeftSize + "]";
    }

    // Leaves every treatment and size unset.
    public ShapeAppearance(int ignored) {}
}

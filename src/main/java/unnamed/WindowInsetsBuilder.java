/*
 * Builds an InsetsCompat by forwarding each inset setter to a platform WindowInsets.Builder,
 * converting androidx Insets to platform Insets along the way.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsBuilder extends InsetsBuilderBase {
    public final WindowInsets.Builder platformBuilder;

    public WindowInsetsBuilder() {
        this.platformBuilder = PlatformInsetsBuilders.createBuilder();
    }

    public WindowInsetsBuilder(InsetsCompat insets) {
        super(insets);
        WindowInsets platformInsets = insets.toWindowInsets();
        // Starts from the given insets' platform form when one exists, otherwise from an empty
        // platform builder.
        this.platformBuilder = platformInsets != null ? PlatformInsetsBuilders.createBuilderFrom(platformInsets) : PlatformInsetsBuilders.createBuilder();
    }

    @Override
    public InsetsCompat build() {
        // prepareInsets runs before the platform builder is built, so anything it applies there is
        // part of the result.
        prepareInsets();
        InsetsCompat result = InsetsCompat.toInsetsCompat(null, this.platformBuilder.build());
        Insets[] typedInsets = this.typedInsets;
        InsetsImpl impl = result.impl;
        // The per-type overrides, override state and override flags held by InsetsBuilderBase are
        // copied onto the result, and its root window insets are cleared to null.
        impl.setOverriddenInsets(typedInsets);
        impl.setRootWindowInsets(null);
        impl.setOverrideState(this.overrideState);
        impl.setOverrideFlags(this.overrideFlags);
        return result;
    }

    @Override
    public void setStableInsets(Insets insets) {
        PlatformInsetsBuilders.setStableInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(Insets insets) {
        PlatformInsetsBuilders.setSystemGestureInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        PlatformInsetsBuilders.setSystemWindowInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(Insets insets) {
        PlatformInsetsBuilders.setTappableElementInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets insets) {
        PlatformInsetsBuilders.setMandatorySystemGestureInsets(this.platformBuilder, insets.toPlatformInsets());
    }
}

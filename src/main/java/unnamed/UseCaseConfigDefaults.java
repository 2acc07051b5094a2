package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * Utility class that provides static access to option values of {@link UseCaseConfig}.
 */
public final class UseCaseConfigDefaults {
    /** Retrieves the {@link CameraSelector}. */
    @NonNull
    public static CameraSelector getCameraSelector(@NonNull UseCaseConfig<?> config) {
        // The one-argument forms pass no fallback, so CameraX fails the lookup when the option is
        // not set. Use the two-argument form where the option may be absent.
        return config.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR);
    }

    /** Retrieves the {@link CameraSelector}, or {@code valueIfMissing} if it is not set. */
    @Nullable
    public static CameraSelector getCameraSelector(
            @NonNull UseCaseConfig<?> config, @Nullable CameraSelector valueIfMissing) {
        // With a null valueIfMissing the result is null when the option is unset, which is why
        // this overload is marked @Nullable.
        return config.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR, valueIfMissing);
    }

    /** Retrieves the default {@link SessionConfig}. */
    @NonNull
    public static SessionConfig getDefaultSessionConfig(@NonNull UseCaseConfig<?> config) {
        return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG);
    }

    /** Retrieves the default {@link SessionConfig}, or {@code valueIfMissing} if it is not set. */
    @Nullable
    public static SessionConfig getDefaultSessionConfig(
            @NonNull UseCaseConfig<?> config, @Nullable SessionConfig valueIfMissing) {
        // Both SessionConfig overloads read the same key and differ only in how a missing value is
        // handled.
        return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, valueIfMissing);
    }

    /** Retrieves the default {@link CaptureConfig}. */
    @NonNull
    public static CaptureConfig getDefaultCaptureConfig(@NonNull UseCaseConfig<?> config) {
        return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG);
    }

    /** Retrieves the default {@link CaptureConfig}, or {@code valueIfMissing} if it is not set. */
    @Nullable
    public static CaptureConfig getDefaultCaptureConfig(
            @NonNull UseCaseConfig<?> config, @Nullable CaptureConfig valueIfMissing) {
        return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, valueIfMissing);
    }

    /** Retrieves the {@link SessionConfig.OptionUnpacker} for session creation. */
    @NonNull
    public static SessionConfig.OptionUnpacker getSessionOptionUnpacker(
            @NonNull UseCaseConfig<?> config) {
        // Session and capture unpackers are stored under separate keys, so setting one never
        // supplies the other.
        return config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER);
    }

    /** Retrieves the {@link SessionConfig.OptionUnpacker} for session creation, or {@code valueIfMissing}. */
    @Nullable
    public static SessionConfig.OptionUnpacker getSessionOptionUnpacker(
            @NonNull UseCaseConfig<?> config, @Nullable SessionConfig.OptionUnpacker valueIfMissing) {
        return config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, valueIfMissing);
    }

    /** Retrieves the {@link CaptureConfig.OptionUnpacker} for capture requests. */
    @NonNull
    public static CaptureConfig.OptionUnpacker getCaptureOptionUnpacker(
            @NonNull UseCaseConfig<?> config) {
        return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER);
    }

    /** Retrieves the {@link CaptureConfig.OptionUnpacker} for capture requests, or {@code valueIfMissing}. */
    @Nullable
    public static CaptureConfig.OptionUnpacker getCaptureOptionUnpacker(
            @NonNull UseCaseConfig<?> config, @Nullable CaptureConfig.OptionUnpacker valueIfMissing) {
        return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, valueIfMissing);
    }

    /**
     * Retrieves the surface occupancy priority.
     *
     * @return The occupancy priority.
     */
    public static int getSurfaceOccupancyPriority(@NonNull UseCaseConfig<?> config) {
        // The option holds a boxed Integer, which is unboxed on return.
        return config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY);
    }

    /**
     * Retrieves the surface occupancy priority, or {@code valueIfMissing} if it is not set.
     *
     * @return The occupancy priority.
     */
    public static int getSurfaceOccupancyPriority(
            @NonNull UseCaseConfig<?> config, int valueIfMissing) {
        // The int fallback is boxed for the lookup. When the option is unset, the result is that
        // same number, unboxed.
        return config.retrieveOption(
                UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, valueIfMissing);
    }
}

package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeasurementFlags implements FlagResolver, ValueSupplier, MessageInfoSource, PrimitiveConfiguration, PrimitiveCreator {
    public static final MeasurementFlags KIND_1 = new MeasurementFlags(1);
    public static final MeasurementFlags KIND_3 = new MeasurementFlags(3);
    public static final MeasurementFlags KIND_4 = new MeasurementFlags(4);
    public static final MeasurementFlags KIND_5 = new MeasurementFlags(5);
    public static final MeasurementFlags KIND_6 = new MeasurementFlags(6);
    public static final MeasurementFlags KIND_7 = new MeasurementFlags(7);
    public static final MeasurementFlags KIND_8 = new MeasurementFlags(8);
    public static final MeasurementFlags KIND_9 = new MeasurementFlags(9);
    public static final MeasurementFlags KIND_10 = new MeasurementFlags(10);
    public static final MeasurementFlags KIND_12 = new MeasurementFlags(12);
    public static final MeasurementFlags KIND_13 = new MeasurementFlags(13);
    public static final MeasurementFlags KIND_14 = new MeasurementFlags(14);
    public static final MeasurementFlags KIND_15 = new MeasurementFlags(15);
    public static final MeasurementFlags KIND_16 = new MeasurementFlags(16);
    public static final MeasurementFlags KIND_17 = new MeasurementFlags(17);
    public static final MeasurementFlags KIND_18 = new MeasurementFlags(18);
    public static final MeasurementFlags KIND_20 = new MeasurementFlags(20);
    public static final MeasurementFlags KIND_21 = new MeasurementFlags(21);
    public static final MeasurementFlags KIND_22 = new MeasurementFlags(22);
    public static final MeasurementFlags KIND_23 = new MeasurementFlags(23);
    public static final MeasurementFlags KIND_24 = new MeasurementFlags(24);
    public static final MeasurementFlags KIND_25 = new MeasurementFlags(25);
    public static final MeasurementFlags KIND_26 = new MeasurementFlags(26);
    public static final MeasurementFlags KIND_27 = new MeasurementFlags(27);
    public static final MeasurementFlags KIND_28 = new MeasurementFlags(28);
    public static final MeasurementFlags KIND_29 = new MeasurementFlags(29);

    public final int kind;

    public MeasurementFlags(final int kind) {
        this.kind = kind;
    }

    @Override
    public String resolveString(String flagFileName, String key) {
        return null;
    }

    @Override
    public Object createPrimitive(AuthRequestDispatcher keysetHandle, Class primitiveClass) throws GeneralSecurityException {
        if (primitiveClass != AeadPrimitive2.class) {
            Errors.raise("AeadConfigurationV1 can only create AEADs");
            return null;
        }

        KeyPrimitiveFactory manager = new KeyPrimitiveFactory(18);
        Map<OutputPrefix, List<PrimitiveEntry>> aeadEntries =
                new HashMap<>();
        // Populate the primitives from all enabled keys in the keyset.
        for (int i = 0; i < ((List) keysetHandle.entries).size(); ++i) {
            KeyEntry entry = keysetHandle.getAt(i);
            if (entry.status != TinkPrefix.ENABLED) {
                continue;
            }
            OutputPrefix identifier;
            Checks key = entry.key;
            if (key instanceof PrefixedKey) {
                identifier = ((PrefixedKey) key).getOutputPrefix();
            } else if (key instanceof OutputPrefixKey) {
                identifier = ((OutputPrefixKey) key).getOutputPrefix();
            } else {
                throw new GeneralSecurityException(
                        "Cannot get output prefix for key of class "
                                + key.getClass().getName()
                                + " with parameters "
                                + key.getParameters());
            }
            PrimitiveEntry aead = new PrimitiveEntry(
                            (AeadPrimitive2) manager.create(entry), entry.id);
            byte[] copiedPrefix = identifier.bytes;
            if (copiedPrefix.length != 0 && copiedPrefix.length != 5) {
                Errors.raise("PrefixMap only supports 0 and 5 byte prefixes");
                return null;
            }
            List<PrimitiveEntry> aeadEntriesForPrefix;
            if (aeadEntries.containsKey(identifier)) {
                aeadEntriesForPrefix = aeadEntries.get(identifier);
            } else {
                aeadEntriesForPrefix = new ArrayList<>();
                aeadEntries.put(identifier, aeadEntriesForPrefix);
            }
            aeadEntriesForPrefix.add(aead);
        }
        keysetHandle.validate();
        // Wrap as Aead
        return primitiveClass.cast(new WrappedAead(
                        new PrimitiveEntry(
                                (AeadPrimitive2) manager.create(
                                        keysetHandle.getPrimary()),
                                keysetHandle.getPrimary().id),
                        new PrefixMap(aeadEntries)));
    }

    @Override
    public Object getFlagValue() {
        switch (kind) {
            case 3: {
                BooleanConfigFlags flags = (BooleanConfigFlags) BooleanConfigHolder.INSTANCE.supplier.value;
                boolean booleanValue = (Boolean) BooleanConfigFlags.FLAG.get();
                return new Boolean(booleanValue);
            }
            case 4: {
                SecondBooleanConfigFlags flags = (SecondBooleanConfigFlags) SecondBooleanConfigHolder.INSTANCE.supplier.value;
                boolean booleanValue = (Boolean) SecondBooleanConfigFlags.FLAG.get();
                return new Boolean(booleanValue);
            }
            case 5: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (String) MeasurementConfigFlags.FACTORY.createString("measurement.gbraid_campaign.campaign_params_triggering_info_update", 4,
                        "gclid,gbraid,gad_campaignid").get();
            }
            case 6: {
                List registry = FlagRegistry.ALL;
                StringConfigFlags flags = (StringConfigFlags) StringConfigHolder.INSTANCE.supplier.value;
                return (String) StringConfigFlags.FLAG.get();
            }
            case 7: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (int) ((Long) MeasurementConfigFlags.FACTORY.createLong("measurement.upload.max_error_events_per_day", 1000L, 69).get())
                        .longValue();
            }
            case 8: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (int) ((Long) MeasurementConfigFlags.FACTORY.createLong("measurement.upload.max_realtime_events_per_day", 10L, 74).get())
                        .longValue();
            }
            case 9: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (String) MeasurementConfigFlags.FACTORY.createString("measurement.sgtm.google_signal.url", 16, "https://app-measurement.com/s/d")
                        .get();
            }
            case 10: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (Long) MeasurementConfigFlags.FACTORY.createLong("measurement.sgtm.upload.retry_interval", 600000L, 51).get();
            }
            case 12: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (int) ((Long) MeasurementConfigFlags.FACTORY.createLong("measurement.sgtm.batch.retry_max_count", 10L, 42).get()).longValue();
            }
            case 13: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (Long) MeasurementConfigFlags.FACTORY.createLong("measurement.sgtm.upload.min_delay_after_startup", 5000L, 50).get();
            }
            case 14: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (Long) MeasurementConfigFlags.FACTORY.createLong("measurement.sgtm.batch.long_queuing_threshold", 240000L, 40).get();
            }
            case 15: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (Long) MeasurementConfigFlags.FACTORY.createLong("measurement.upload.window_interval", 3600000L, 79).get();
            }
            case 16: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (Long) MeasurementConfigFlags.FACTORY.createLong("measurement.upload.debug_upload_interval", 1000L, 9).get();
            }
            case 17: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (Long) MeasurementConfigFlags.FACTORY.createLong("measurement.upload.stale_data_deletion_interval", 86400000L, 53).get();
            }
            case 18: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (String) MeasurementConfigFlags.FACTORY.createString("measurement.config.url_scheme", 8, "https").get();
            }
            case 20: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (Long) MeasurementConfigFlags.FACTORY.createLong("measurement.upload.google_signal_max_queue_time", 605000L, 15).get();
            }
            case 21: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (Long) MeasurementConfigFlags.FACTORY.createLong("measurement.service_client.idle_disconnect_millis", 5000L, 36).get();
            }
            case 22: {
                List registry = FlagRegistry.ALL;
                TestConfigHolder.INSTANCE.get();
                return (String) TestConfigFlags.FACTORY.createString("measurement.test.string_flag", 5, "---").get();
            }
            case 23: {
                List registry = FlagRegistry.ALL;
                TestConfigHolder.INSTANCE.get();
                return (Long) TestConfigFlags.FACTORY.createLong("measurement.test.cached_long_flag", -1L, 1).get();
            }
            case 24: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (int) ((Long) MeasurementConfigFlags.FACTORY.createLong("measurement.experiment.max_ids", 50L, 21).get()).longValue();
            }
            case 25: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (int) ((Long) MeasurementConfigFlags.FACTORY.createLong("measurement.max_bundles_per_iteration", 100L, 3).get()).longValue();
            }
            case 26: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (int) ((Long) MeasurementConfigFlags.FACTORY.createLong("measurement.upload.max_bundles", 100L, 67).get()).longValue();
            }
            case 27: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (String) MeasurementConfigFlags.FACTORY.createString("measurement.rb.attribution.uri_scheme", 60, "https").get();
            }
            case 28: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (Long) MeasurementConfigFlags.FACTORY.createLong("measurement.session.engagement_interval", 3600000L, 12).get();
            }
            default: {
                List registry = FlagRegistry.ALL;
                MeasurementConfigHolder.INSTANCE.get();
                return (String) MeasurementConfigFlags.FACTORY.createString("measurement.rb.attribution.event_params", 13, "value|currency").get();
            }
        }
    }

    @Override
    public MessageInfo getProvider(Class paramClass) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public boolean isSupported(Class modelClass) {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public RawMessageInfo getRegistry(Class protoInfo) {
        throw new IllegalStateException("This should never be called.");
    }
}

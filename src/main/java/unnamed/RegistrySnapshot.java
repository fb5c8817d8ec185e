package unnamed;

import java.util.HashMap;

/**
 * Snapshot holding copies of a registry's maps.
 */
public final class RegistrySnapshot {

    public final HashMap handlers;
    public final HashMap filters;
    public final HashMap interceptors;
    public final HashMap validators;

    /**
     * Copies each of the registry's maps.
     *
     * @param registry the registry to snapshot
     */
    public RegistrySnapshot(AuthPersistence registry) {
        // Shallow copies: later changes to the registry's maps don't appear here, but shared
        // values do. Each cast fails if the field isn't a HashMap.
        this.handlers = new HashMap<>((HashMap) registry.handlers);
        this.filters = new HashMap<>((HashMap) registry.filters);
        this.interceptors = new HashMap<>((HashMap) registry.interceptors);
        this.validators = new HashMap<>((HashMap) registry.validators);
    }
}

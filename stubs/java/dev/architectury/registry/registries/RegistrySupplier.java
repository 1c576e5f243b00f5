// Stand-in for Architectury API 9's RegistrySupplier; it is not served here.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {
}

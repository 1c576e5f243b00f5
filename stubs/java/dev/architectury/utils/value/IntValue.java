// Stand-in for Architectury API 9's IntValue; it is not served here.
package dev.architectury.utils.value;

import java.util.function.IntSupplier;

public interface IntValue extends IntSupplier {
}

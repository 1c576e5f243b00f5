// Stand-in for Architectury API 9's Platform; it is not served here.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
    /** The game's config folder: config/ under the working directory. */
    public static Path getConfigFolder() { return Path.of("config"); }
}

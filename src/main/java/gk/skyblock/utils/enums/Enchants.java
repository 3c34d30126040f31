package gk.skyblock.utils.enums;

import org.apache.commons.lang.WordUtils;

public enum Enchants {
    SHARPNESS(false), FIRST_STRIKE(false), CRITICAL(false), ULTIMATE_WISE(true), ONE_FOR_ALL(true);

    private final boolean ultimate;

    Enchants(boolean ultimate) {
        this.ultimate = ultimate;
    }

    /** The enchant as players read it, spaces included, e.g. "First Strike". */
    public String getName() {
        // ULTIMATE_WISE gives "Ultimate Wise"; Enchanting removes the space for the tag form.
        return WordUtils.capitalizeFully(name().replace('_', ' '));
    }

    public boolean isUltimate() {
        return ultimate;
    }
}

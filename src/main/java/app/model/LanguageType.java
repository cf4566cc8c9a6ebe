package app.model;

/**
 * Defines the enum class for the language types use in this application
 *
 */
public enum LanguageType {

    DEVICE, ENGLISH, PERSIAN;

    /**
     * Matches the exact, case-sensitive constant name; an unknown or null item returns null.
     */
    public static LanguageType convert(String item) {
        for (LanguageType languageType : LanguageType.values()) {
            if (languageType.toString().equals(item)) {
                return languageType;
            }
        }
        return null;
    }
}

package text;

public final class PackageNames {
    private PackageNames() {
    }

    /** The package name with the suffix appended, as in "com.example.app" + ".action.service". */
    public static String suffixed(String pkgName, String suffix) {
        // No dot is inserted, so the suffix must bring its own.
        return pkgName + suffix;
    }
}

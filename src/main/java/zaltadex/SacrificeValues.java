package zaltadex;

/**
 * LP yields of the built-in schools for both knives. The custom school takes its
 * yields from configuration instead.
 */
public final class SacrificeValues {

    /** Knife schools; CUSTOM takes its names and yields from configuration. */
    public enum School { THAUMIC, BOTANICAL, EVIL, CUSTOM }

    /** The kind of mob a knife sacrificed. */
    public enum Victim { DEFAULT, VILLAGER, SLIME, ENDERMAN, ANIMAL }

    /**
     * LP for a self-sacrifice: 500 for botanical, 250 otherwise, halved when {@code hard},
     * a tenth under Soulfray. {@link School#CUSTOM} returns the given configured amounts as they are.
     */
    public static int self(School school, boolean hard, boolean soulfray, int custom, int soulfrayCustom) {
        // CUSTOM skips halving and the Soulfray tenth; soulfrayCustom replaces custom outright.
        if (school == School.CUSTOM) return soulfray ? soulfrayCustom : custom;
        int lp = school == School.BOTANICAL ? 500 : 250;
        // Integer division truncates. A hard knife under Soulfray gives 500/2/10 = 25 for
        // botanical and 250/2/10 = 12 otherwise, not 12.5.
        if (hard) lp /= 2;
        if (soulfray) lp /= 10;
        return lp;
    }

    /**
     * LP for a mob sacrifice by victim kind; botanical yields more. Not valid for
     * {@link School#CUSTOM}.
     */
    public static int mob(School school, Victim victim) {
        // Callers must route CUSTOM through configuration.
        if (school == School.CUSTOM) throw new IllegalArgumentException("Custom yields come from configuration");
        // This switch has no default, so adding a Victim value without a case here fails to
        // compile.
        return switch (victim) {
            case VILLAGER -> school == School.BOTANICAL ? 4000 : 2250;
            case SLIME -> school == School.BOTANICAL ? 300 : 225;
            case ENDERMAN -> school == School.BOTANICAL ? 400 : 300;
            case ANIMAL -> school == School.BOTANICAL ? 500 : 375;
            case DEFAULT -> school == School.BOTANICAL ? 1000 : 625;
        };
    }

    private SacrificeValues() {
    }
}

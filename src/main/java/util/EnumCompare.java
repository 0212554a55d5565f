package util;

public final class EnumCompare {
    private EnumCompare() {
    }

    /** Whether two enum values, given by their numbers, are the same. */
    public static boolean sameValue(int a, int b) {
        return a == b;
    }
}

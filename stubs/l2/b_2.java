// Stand-in for Google Play services' Play Core update (app update manager holder) (not served by the registries here).
package l2;

public final class b_2 {
    public static e_2 a;

    private b_2() {
    }
}

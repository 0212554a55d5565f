package ui;

/** Marks the screen that shows the interstitial ads. */
public interface AdTrigger {
}

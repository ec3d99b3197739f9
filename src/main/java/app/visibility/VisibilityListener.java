/*
 * Declares one callback that receives a boolean visibility flag.
 */
package app.visibility;

/**
 * Told when the soft keyboard opens (true) or closes (false).
 */
public interface VisibilityListener {
    void animateImageVisibility(boolean z);
}

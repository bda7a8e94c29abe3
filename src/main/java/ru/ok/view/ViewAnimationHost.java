/*
 * Lets callers ask an implementer whether an animation is running.
 */
package ru.ok.view;

public interface ViewAnimationHost {
    boolean isAnimating();
}

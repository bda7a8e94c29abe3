/*
 * Supplies the DiscussionViewBinder that DiscussionViewBinder.Holder reads once through its static
 * provider.
 */
package ru.ok.presentation.discussions.binding;

public interface DiscussionComponent {

    DiscussionViewBinder getDiscussionsComponent();
}

/*
 * Drives a ProfileView from one starting tab. The constructor registers the presenter as the
 * view's selection listener. render shows the content, then the starting tab and its badge, and
 * each selection shows the chosen tab and its badge.
 */
package ru.ok.presentation.myprofile;

public class TabPresenter implements ProfileView.TabSelectListener {

    private final ProfileView view;

    private final int tab;

    public TabPresenter(ProfileView view, int tab) {
        this.view = view;
        this.tab = tab;

        view.onResult(this);
    }

    public void render() {
        view.showContent();
        view.showTab(tab);
        view.showBadge(tab);
    }

    @Override
    public void onTabSelected(int id) {
        view.showTab(id);
        view.showBadge(id);
    }
}

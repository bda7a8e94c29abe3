package ru.ok.view.player.di;

/**
 * Supplies the player component; ComponentHost.Holder asks for it once.
 */
public interface PlayerComponentProvider {
    PlayerComponent getPlayerComponent();
}

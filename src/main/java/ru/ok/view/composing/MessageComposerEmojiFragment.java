/*
 * Extends the composer fragment with an emoji panel placed in a LinearPanelLayout from its own
 * layout. onCreateView builds a PanelHost over that container and the composer's EditText, makes
 * it the container's size listener, and clears the lazily built panel and input handler. The panel
 * and its EmojiInputHandler are first built when clearError shows the panel, and refresh hides it.
 * The remaining interface callbacks do nothing; the two that return values give false and null.
 */
package ru.ok.view.composing;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.presentation.views.Refreshable;
import ru.ok.view.emoji.legacy.EmojiInputHandler;
import ru.ok.view.emoji.legacy.EmojiPanelView;
import ru.ok.view.emoji.legacy.Panel;
import ru.ok.view.emoji.legacy.PanelHost;
import ru.ok.view.emoji.legacy.PendingTargetHolder;
import ru.ok.view.emoji.legacy.StickerViewHolder;
import ru.ok.view.emoji.legacy.container.LinearPanelLayout;
import ru.ok.view.emoji.legacy.model.StickerSet;

public class MessageComposerEmojiFragment extends MessageComposerFragment implements Refreshable,
		EmojiInputHandler.EmojiInputListener, PanelHost.Callback {

	/**
	 * Reports its size changes to emojiController, set up in onCreateView.
	 */
	private LinearPanelLayout panelContainer;

	/**
	 * Replaced on every onCreateView, together with the panel and handler it hosts.
	 */
	private PanelHost emojiController;
	private EmojiPanelView emojiPanel;
	private EmojiInputHandler emojiPopup;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The super call inflates getLayoutId(), which this class overrides, so the inflated view
		// contains panel_container.
		panelContainer = view.findViewById(R.id.panel_container);
		// Must come after the super call, which is what assigns composerView.
		emojiController = new PanelHost(getActivity(), panelContainer, composerView.getEditText(), this);
		// A new view gets a new controller and EditText, so the panel and handler are rebuilt for them.
		emojiPanel = null;
		emojiPopup = null;
		panelContainer.setSizeListener(emojiController);
		return view;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_message_composer_emoji;
	}

	/**
	 * Lazily builds the panel, building the input handler first, and adds it to the current
	 * controller once. After onCreateView clears the field, the next call adds a fresh panel to
	 * the new controller.
	 */
	private EmojiPanelView getEmojiPanel(Activity activity) {
		if (emojiPanel == null) {
			emojiPanel = new EmojiPanelView(activity, getEmojiPopup(activity), false, false);
			emojiController.addPanel(emojiPanel);
		}
		return emojiPanel;
	}

	/**
	 * Binds the handler to the composer's EditText, with this fragment receiving its callbacks.
	 */
	private EmojiInputHandler getEmojiPopup(Activity activity) {
		if (emojiPopup == null) {
			emojiPopup = new EmojiInputHandler(activity, composerView.getEditText(), null, null, this);
			emojiPopup.setOptions(new EmojiInputHandler.EmojiInputOptions(true));
		}
		return emojiPopup;
	}

	@Override
	public void refresh() {
		FragmentActivity activity = getActivity();
		// With no activity the fragment is detached, so the call does nothing.
		if (activity != null)
			emojiController.hidePanel();
	}

	@Override
	public void clearError() {
		FragmentActivity activity = getActivity();
		// The panel is built from the activity, so nothing is built or shown while detached.
		if (activity != null)
			emojiController.showPanel((Panel) getEmojiPanel(activity));
	}

	@Override
	public void onStickerClick(String countryFlagUrl, String emoji) {
	}

	@Override
	public void onAttached() {
	}

	@Override
	public void onDetached() {
	}

	@Override
	public void onKeyboardVisibilityChanged(boolean visible) {
	}

	@Override
	public void onStickerSetSelected(Integer stickerSetId, String stickerSetName, String prevSectionTitle) {
	}

	@Override
	public void onViewClick(View view) {
	}

	@Override
	public boolean onStickerLoad(StickerViewHolder holder, String stickerImageUrl, int width, int height) {
		// Returning false leaves sticker loading unhandled here.
		return false;
	}

	@Override
	public PendingTargetHolder findSticker(String strUrl) {
		return null;
	}

	@Override
	public void onStickerPriorityChanged(String stickerImageUrl, int width, String purpose) {
	}

	@Override
	public void onStickerSetActivated(StickerSet stickerSet) {
	}
}

/*
 * Declares what a recent-chats screen must do: show a list of chats, an empty result, one chat's
 * screen or an error message.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Chat;

import java.util.List;

/**
 * Contract the recent-chats list implements for ChatListPresenter.
 */
public interface ChatListView extends MvpView {
    void showChats(List<Chat> chats);

    void showEmptyResult();

    void showRelatedUi(Chat chat);

    void showError(String message);
}

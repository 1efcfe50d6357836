/*
 * Presenter for the chat list. obtainChats loads chats from the repo on the io scheduler and
 * delivers the result or the error on the main thread. Every load is held in one
 * CompositeSubscription, which detachView clears so that no result reaches a gone view.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Chat;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the newest message of each chat. Showing the list counts as seeing the new messages, so the
 * notification count starts again from zero.
 */
public class ChatListPresenter extends BasePresenter<ChatListView> {

    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    private final BbRepo repo;
    private final IncomingMessageListener incomingMessageListener;

    @Inject
    public ChatListPresenter(BbRepo repo, IncomingMessageListener incomingMessageListener) {
        this.repo = repo;
        this.incomingMessageListener = incomingMessageListener;
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear, unlike unsubscribe, leaves the composite usable, so a view attached again can
        // load through the same presenter.
        compositeSubscription.clear();
    }

    public void obtainChats() {
        // The reset happens before the load starts, so it happens even if the load fails.
        incomingMessageListener.clearMessagesAmount();
        compositeSubscription.add(repo.obtainChats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Chat>>() {
                    @Override
                    public void call(List<Chat> chats) {
                        if (isViewAttached()) {
                            // An empty list goes to showEmptyResult, never to showChats, so the
                            // view never receives an empty list.
                            if (chats.isEmpty()) {
                                getMvpView().showEmptyResult();
                            } else {
                                getMvpView().showChats(chats);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().showError(throwable.getMessage());
                        }
                    }
                }));
    }

    public void onChatClick(Chat chat) {
        // Unlike the load callbacks, this has no attached check, so it must be called only while a
        // view is attached.
        getMvpView().showRelatedUi(chat);
    }
}

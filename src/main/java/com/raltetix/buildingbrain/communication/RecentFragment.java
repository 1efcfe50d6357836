/*
 * Lists recent chats in a RecyclerView and opens the chat screen for the contact of a tapped chat.
 * The adapter and presenter are injected when the view is created, and the presenter stays
 * attached from then until onDestroy. The presenter is asked for chats on every resume and answers
 * with showChats, showEmptyResult or showError. A tapped item goes to the presenter through the
 * click listener, and showRelatedUi starts ChatActivity for that chat's contact.
 */
package com.raltetix.buildingbrain.communication;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Chat;
import com.raltetix.buildingbrain.databinding.ContentListBinding;
import com.raltetix.buildingbrain.databinding.ItemChatBinding;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class RecentFragment extends BaseFragment implements ChatListView {
    @Inject
    ChatAdapter adapter;
    @Inject
    ChatListPresenter presenter;

    private ContentListBinding binding;

    public static RecentFragment newInstance() {
        return new RecentFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ContentListBinding.inflate(inflater, container, false);

        // Injection must happen before the adapter and presenter are used in the lines below.
        getFragmentComponent().inject(this);
        presenter.attachView(this);

        // chatClickListener is a field initializer, so it is already set when the fragment is
        // constructed, before this runs.
        adapter.setItemClickListener(chatClickListener);
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(getContext()));
        binding.itemsRecyclerView.setAdapter(adapter);
        binding.emptyView.setText(R.string.no_chats);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Chats are reloaded on every resume, so returning from a chat screen shows a refreshed
        // list.
        presenter.obtainChats();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showChats(List<Chat> chats) {
        // The adapter's whole item list is replaced and every row is redrawn.
        binding.emptyView.setVisibility(View.GONE);
        adapter.setItems(chats);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyResult() {
        // The padding of 32 is in pixels. The drawable is placed above the empty-view text, in the
        // top slot.
        binding.emptyView.setCompoundDrawablePadding(32);
        binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.ic_messages_empty_170dp, 0, 0);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRelatedUi(Chat chat) {
        ChatActivity.start(getContext(), chat.getContact());
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Adapter for the chat list, provided by Dagger; the fragment assigns
     * its click listener.
     */
    public static class ChatAdapter extends GenericAdapter<Chat> {

        @Inject
        public ChatAdapter() {}

        @Override
        protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return ItemChatBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((ItemChatBinding) holder.binding).setChat(items.get(position));
        }
    }

    /**
     * The presenter is read when a tap happens, so injection in onCreateView has already set it.
     */
    private final GenericAdapter.ItemClickListener<Chat> chatClickListener =
            new GenericAdapter.ItemClickListener<Chat>() {
        @Override
        public void onClick(Chat item, int position) {
            presenter.onChatClick(item);
        }
    };
}

/*
 * Fills a chat row from one Chat: the contact's avatar goes into a CircularImageView, along with
 * the contact's name, a date text built from the update time, the last message, and the visibility
 * of an unread mark. setChat, or setVariable with id 2, stores the chat, sets dirty bit 0x1 and
 * requests a rebind. executeBindings reads every value first and then writes all five views
 * together. The contact is read from the chat and null-checked separately, so a chat with no
 * contact still fills its date, message and mark.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Chat;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.util.Utils;

/**
 * Shows a Chat in item_chat: the contact avatar and name, the date, the last message and a mark
 * while it is unread.
 */
public class ItemChatBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @Nullable
    private Chat mChat;

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircularImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * A plain View rather than text, because it is only shown or hidden according to the unread
     * state.
     */
    @NonNull
    private final View mboundView5;

    public ItemChatBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots in layout order: 0 row, 1 avatar, 2 name, 3 date, 4 last message, 5 unread
        // mark.
        final Object[] bindings = mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircularImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit, so the next pass refreshes every view
            // even if no chat was set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 carries the chat. Other ids return false, and a value that is not a Chat fails
            // the cast.
            case 2:
                setChat((Chat) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setChat(@Nullable Chat Chat) {
        this.mChat = Chat;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public Chat getChat() {
        return mChat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setChat during the pass raises bit 0x1 again, and its
            // own requestRebind brings another pass.
            mDirtyFlags = 0;
        }
        Chat chat = mChat;
        Contact chatContact = null;
        java.lang.String chatLastMessage = null;
        // These defaults apply when the chat is null: update time 0 and unread false. The date
        // text then comes from Utils.chatDate(0), and the mark is hidden.
        long chatUpdateTime = 0L;
        boolean chatUnread = false;
        java.lang.String chatContactAvatar = null;
        java.lang.String chatContactName = null;
        java.lang.String utilsChatDateChatUpdateTime = null;
        int chatUnreadVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (chat != null) {
                    chatContact = chat.getContact();
                    chatLastMessage = chat.getLastMessage();
                    chatUpdateTime = chat.getUpdateTime();
                    chatUnread = chat.getUnread();
                }
                // Checked separately from the chat, so a chat whose getContact returns null leaves
                // the avatar and name null instead of failing.
                if (chatContact != null) {
                    chatContactAvatar = chatContact.getAvatar();
                    chatContactName = chatContact.getName();
                }
                utilsChatDateChatUpdateTime = Utils.chatDate(chatUpdateTime);
                // Example: unread true gives VISIBLE, while false gives GONE, which also frees the
                // mark's space in the row.
                chatUnreadVisibility = ((chatUnread) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are written in one pass whenever bit 0x1 or 0x2 is set, even if only
            // one value changed.
            Utils.loadImage(this.mboundView1, chatContactAvatar, DynamicUtil.getDrawableFromResource(mboundView1, R.drawable.avatar_placeholder_72dp));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chatContactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, utilsChatDateChatUpdateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, chatLastMessage);
            this.mboundView5.setVisibility(chatUnreadVisibility);
        }
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemChatBinding)DataBindingUtil.<ItemChatBinding>inflate(inflater, R.layout.item_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_chat_0 is accepted; anything else throws with the tag it
        // found.
        if (!"layout/item_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
    flag mapping end*/
}

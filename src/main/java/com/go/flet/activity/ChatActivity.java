/*
 * Shows one chat thread with the user passed as JSON in the launching intent's "user" extra, for
 * the thread identified by its "request_id" extra. On creation it loads the message history and a
 * set of canned suggestions over the network, and fills two RecyclerViews with them. Tapping a
 * suggestion appends a sent message locally, redraws the list, scrolls to it and posts it to the
 * server. While the activity is started, a receiver reloads the history when a chat broadcast
 * names the same user. Both adapters read messageList and suggestionList directly, so any change
 * to those lists must be followed by setting or notifying the adapter.
 */
package com.go.flet.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.go.flet.databinding.ActivityChatBinding;
import com.go.flet.databinding.ListItemChatReceivedBinding;
import com.go.flet.databinding.ListItemChatSentBinding;
import com.go.flet.databinding.ListItemChatSuggessionBinding;
import com.go.flet.models.ChatSuggestion;
import com.go.flet.models.Message;
import com.go.flet.models.User;
import com.go.flet.utils.datetimeutils.DateTimeUtils;
import com.go.flet.web.FleteNetworkHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatActivity extends BaseActivity {

    ActivityChatBinding binding;
    /**
     * Null until a non-empty history arrives or the first message is sent, which is why
     * getItemCount checks for null.
     */
    List<Message> messageList;
    /**
     * Assigned only when the suggestion response is non-empty; otherwise no adapter is set and no
     * chips appear.
     */
    List<ChatSuggestion> suggestionList;
    private MessageAdapter adapter;
    private User selectedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.chatToolbar);
        enableBack();

        // Must run before getMessages, which reads the user's id; a missing or unparsable extra is
        // not handled here.
        selectedUser = User.fromJson(getIntent().getStringExtra("user"));
        binding.setUser(selectedUser);
        // The two requests run independently, and their responses may arrive in either order.
        getMessages();
        getChatSuggestions();
    }

    private void getChatSuggestions() {
        FleteNetworkHelper.getInstance(this).getSuggestionList(new ParsedRequestListener<List<ChatSuggestion>>() {
            @Override
            public void onResponse(List<ChatSuggestion> data) {
                if (data != null && !data.isEmpty()) {
                    suggestionList = data;
                    // Three vertical spans, so the chips fill rows of up to three.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    // Lets the grid shift chips of uneven width to fill gaps.
                    staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                    binding.rvSuggessions.setLayoutManager(staggeredGridLayoutManager);
                    binding.rvSuggessions.setAdapter(new SuggestionAdapter());
                }
            }

            // Failures are ignored, so the suggestion area simply stays empty.
            @Override
            public void onError(ANError networkError) {


            }
        });
    }

    private void getMessages() {
        // The same user id and request_id pair is used by sendMessage, so reads and writes go to
        // the same thread.
        FleteNetworkHelper.getInstanceWithoutDialog(this).getMessageList(selectedUser.getId(), getIntent().getStringExtra("request_id"), new ParsedRequestListener<List<Message>>() {
            @Override
            public void onResponse(List<Message> messages) {
                if (messages != null && !messages.isEmpty()) {
                    // A non-empty response replaces the whole list and gets a fresh adapter, so
                    // messages added locally by sendMessage are shown only if the server returns
                    // them. An empty or null response keeps whatever is already on screen.
                    ChatActivity.this.messageList = messages;
                    ChatActivity.this.adapter = new MessageAdapter();
                    binding.rvMessages.setAdapter(adapter);
                    // The list has at least one entry here, so the index is valid; with 5 messages
                    // it scrolls to position 4.
                    binding.rvMessages.scrollToPosition(messageList.size() - 1);
                }
            }

            @Override
            public void onError(ANError networkError) {

            }
        });
    }

    private void sendMessage(String message) {
        // Lazy setup covers sending before the history has loaded or when the history was empty.
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        if (this.adapter == null) {
            this.adapter = new MessageAdapter();
            binding.rvMessages.setAdapter(adapter);
        }
        // The timestamp for the local entry is formatted in UTC with the pattern on the next line.
        DateTimeUtils.setTimeZone("UTC");
        // Added and shown before the network call, so the message appears whether or not the send
        // succeeds.
        messageList.add(new Message("true", DateTimeUtils.formatWithPatternWithTimezone(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss"), message));
        adapter.notifyDataSetChanged();
        binding.rvMessages.scrollToPosition(messageList.size() - 1);
        // No listener is passed, so the result of the send is not checked.
        FleteNetworkHelper.getInstanceWithoutDialog(this).sendMessage(selectedUser.getId(), getIntent().getStringExtra("request_id"), message);
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * SENT_ITEM and RECEIVED_ITEM are the two view types that connect getItemViewType to
         * onCreateViewHolder.
         */
        private static final int SENT_ITEM = 1;
        private static final int RECEIVED_ITEM = 2;

        @Override
        public int getItemCount() {
            if (messageList != null) {
                return messageList.size();
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            Message message = messageList.get(position);
            // If isSender is true the row uses SENT_ITEM (1); any other message uses RECEIVED_ITEM
            // (2).
            if (message.isSender()) {
                return SENT_ITEM;
            }
            return RECEIVED_ITEM;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            Message message = messageList.get(position);

            // onCreateViewHolder makes only these two holder types, so any holder that is not a
            // sent holder is a received one.
            if (holder instanceof ChatSentViewHolder) {
                ((ChatSentViewHolder) holder).bind(message);
            } else {
                ((ChatReceivedViewHolder) holder).bind(message);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Any viewType other than SENT_ITEM gets the received layout.
            if (viewType == SENT_ITEM) {
                ListItemChatSentBinding chatSentBinding = ListItemChatSentBinding.inflate(inflater, parent, false);
                return new ChatSentViewHolder(chatSentBinding);
            } else {
                ListItemChatReceivedBinding chatReceivedBinding = ListItemChatReceivedBinding.inflate(inflater, parent, false);
                return new ChatReceivedViewHolder(chatReceivedBinding);
            }
        }
    }

    private class SuggestionAdapter extends RecyclerView.Adapter<SuggestionViewHolder> {

        @Override
        public int getItemCount() {
            if (suggestionList != null) {
                return suggestionList.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
            final ChatSuggestion suggestion = suggestionList.get(position);
            holder.bind(suggestion);
            // The listener is set again on every bind, so a recycled row sends the suggestion it
            // now shows and not the one it held before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage(suggestion.getMessage());
                }
            });
        }

        @NonNull
        @Override
        public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListItemChatSuggessionBinding binding = ListItemChatSuggessionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SuggestionViewHolder(binding);
        }
    }

    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        ListItemChatSuggessionBinding binding;

        SuggestionViewHolder(ListItemChatSuggessionBinding itemChatSuggessionBinding) {
            super(itemChatSuggessionBinding.getRoot());
            this.binding = itemChatSuggessionBinding;
        }

        void bind(ChatSuggestion suggestion) {
            binding.setSuggestion(suggestion);
            // Applies the binding at once, so a recycled row does not briefly show the previous
            // item's data.
            binding.executePendingBindings();
        }
    }

    static class ChatSentViewHolder extends RecyclerView.ViewHolder {
        ListItemChatSentBinding binding;

        ChatSentViewHolder(ListItemChatSentBinding itemChatSentBinding) {
            super(itemChatSentBinding.getRoot());
            this.binding = itemChatSentBinding;
        }

        void bind(Message message) {
            binding.setMessage(message);
            // Same immediate binding as in the suggestion holder.
            binding.executePendingBindings();
        }
    }

    static class ChatReceivedViewHolder extends RecyclerView.ViewHolder {
        ListItemChatReceivedBinding binding;

        ChatReceivedViewHolder(ListItemChatReceivedBinding chatReceivedBinding) {
            super(chatReceivedBinding.getRoot());
            this.binding = chatReceivedBinding;
        }

        void bind(Message message) {
            binding.setMessage(message);
            // Same immediate binding as in the suggestion holder.
            binding.executePendingBindings();
        }
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without a "user" extra are ignored.
            if (intent.hasExtra("user")) {
                User user = User.fromJson(intent.getStringExtra("user"));
                // A matching id reloads the full history, which replaces the current list.
                if (selectedUser.getId().equals(user.getId())) {
                    getMessages();
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registered in onStart and removed in onStop, so updates arrive only while the
            // activity is started. RECEIVER_NOT_EXPORTED keeps other apps from reaching this
            // receiver. A registration error is reported to Crashlytics rather than crashing the
            // activity.
            ContextCompat.registerReceiver(this, mMessageReceiver, new IntentFilter("com.cargonam.user.chat"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, for example when registration in onStart failed. That error is caught
            // here and reported.
            unregisterReceiver(mMessageReceiver);
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
